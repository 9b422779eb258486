/*
 * Builds a large graph of provider objects in the constructor and stores each in a final field,
 * wiring ad configuration, request timing, listener sets, string-keyed handler maps, 36 signal
 * sources, named renderer maps, native-ad pieces and per-event listener groups. The inputs are the
 * module, the environment, the consent store and the other constructor arguments. Statements run
 * in dependency order: each provider is created only after every field it reads has been assigned.
 * The four overridden methods are the outward face: a() and b() read values from the main renderer
 * and event listener providers, while c() and d() build fresh objects that receive the module and
 * this component.
 */
package app.component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Renderer/ad component.
 */
public final class RendererComponent extends sp0 {
    /**
     * Set by its field initializer, which runs before the constructor body, so the reference is
     * already non-null when the constructor hands it to r72.b for ownerProvider. c() and d() pass
     * this same reference to every object they create.
     */
    public final RendererComponent owner = this;
    /**
     * Kept as a field because the signal-source list reads this.module directly and c() and d()
     * pass it on. Elsewhere the constructor reads the module through its fields, such as module.j,
     * or through the static nd0 accessors, such as nd0.M(module).
     */
    public final nd0 module;
    /**
     * Stored as given. The constructor also wraps the argument twice, in rp0 for
     * environmentInfoProvider and in qp0 for environmentConfigProvider, so two providers are built
     * over the same environment object.
     */
    public final op0 environment;
    /**
     * Nearly every later group takes this provider: sizes, rendering options, signals, request
     * ids, native ads, impressions and viewability. That is why it is the first field the
     * constructor assigns.
     */
    public final z72 adConfigProvider;
    public final z72 renderingSettingsProvider;
    public final z72 backgroundTaskProvider;
    public final z72 adRequestProvider;
    public final z72 clockProvider;
    public final z72 requestTimerProvider;
    /**
     * Consumed only by mainRendererProvider among the providers built here.
     */
    public final z72 adLoaderTaskProvider;
    public final z72 adSizeProvider;
    public final z72 defaultValueProvider;
    public final z72 adFormatProvider;
    public final z72 signalsHandlerProvider;
    public final z72 rendererHandlerProvider;
    /**
     * Maps the two zh1 keys, SIGNALS and RENDERER, to their shared handler providers.
     */
    public final z72 handlerMapProvider;
    public final z72 handlerSelectorProvider;
    public final z72 handlerListenerSetProvider;
    public final z72 defaultListenerSetProvider;
    public final z72 listenerRegistryProvider;
    public final z72 staticListenerSetProvider;
    public final z72 adPositionProvider;
    public final z72 positionListenerProvider;
    public final z72 loadListenerProvider;
    public final z72 adUnitProvider;
    public final z72 adUnitListenerSetProvider;
    public final z72 clickTimeProvider;
    public final z72 clickTrackerProvider;
    public final z72 clickListenerProvider;
    public final z72 adListenerSetProvider;
    public final z72 adListenerAggregatorProvider;
    public final z72 adListenerEmitterProvider;
    public final z72 appMeasurementNpaHandlerProvider;
    public final z72 measurementHandlerMapProvider;
    public final z72 renderingOptionsProvider;
    public final z72 cookieHandlerProvider;
    public final z72 renderInBrowserHandlerProvider;
    public final z72 contentSettingsProvider;
    public final z72 contentUrlOptOutHandlerProvider;
    public final z72 contentVerticalOptOutHandlerProvider;
    public final z72 measurementConsentHandlerProvider;
    public final z72 inspectorGestureHandlerProvider;
    public final z72 testModeHandlerProvider;
    public final z72 policyViolationsHandlerProvider;
    public final z72 settingsHandlerMapProvider;
    public final z72 jsHandlerRegistryProvider;
    public final z72 webViewFactoryProvider;
    public final z72 webViewSettingsProvider;
    public final z72 webViewProvider;
    public final z72 requestInfoProvider;
    public final z72 eventReporterProvider;
    public final z72 optionalConfigProvider;
    public final z72 formatConfigProvider;
    public final z72 formatConfigListenerProvider;
    public final z72 timingProvider;
    public final z72 positionRequestProvider;
    public final z72 timingListenerProvider;
    public final z72 adUnitEventListenerProvider;
    public final z72 webViewListenerProvider;
    public final z72 inspectorProvider;
    public final z72 inspectorListenerProvider;
    public final z72 renderingConfigProvider;
    public final z72 renderingStateProvider;
    public final z72 adEventDispatcherProvider;
    public final z72 renderingSignalProvider;
    public final z72 adViewProvider;
    public final z72 environmentInfoProvider;
    public final z72 environmentSignalSetProvider;
    public final z72 environmentSignalsProvider;
    public final z72 adViewSignalProvider;
    public final z72 requestSettingsProvider;
    public final z72 requestParametersProvider;
    public final z72 renderingParametersProvider;
    public final z72 parameterSignalProvider;
    public final z72 configurationSignalProvider;
    public final z72 settingsSignalProvider;
    public final z72 environmentSignalProvider;
    public final z72 deviceSignalProvider;
    public final z72 renderingOptionsSignalProvider;
    public final z72 environmentSummarySignalProvider;
    public final z72 rendererInfoProvider;
    public final z72 rendererInfoSignalProvider;
    public final z72 adConfigSignalProvider;
    public final z72 renderingStateSignalProvider;
    public final z72 optionalConfigSignalProvider;
    public final z72 requestSignalProvider;
    public final z72 adConfigExtrasSignalProvider;
    public final z72 cachedConfigProvider;
    public final z72 cachedConfigSignalProvider;
    public final z72 adUnitSignalProvider;
    public final z72 formatSignalProvider;
    public final z72 timestampSignalProvider;
    public final z72 networkSignalProvider;
    public final z72 sdkVersionSignalProvider;
    public final z72 browserSignalProvider;
    public final z72 contentSettingsSignalProvider;
    public final z72 deviceInfoProvider;
    public final z72 webViewSignalProvider;
    public final z72 layoutSignalProvider;
    public final z72 optionalSettingsProvider;
    public final z72 optionalSettingsSignalProvider;
    public final z72 timeSignalProvider;
    public final z72 appStateSignalProvider;
    public final z72 debugSignalProvider;
    public final z72 rendererCapabilitySignalProvider;
    public final z72 renderingSettingsSignalProvider;
    public final z72 consentSignalProvider;
    public final z72 measurementSignalProvider;
    public final z72 adConfigIdSignalProvider;
    /**
     * Holds the 36 signal sources in list order and has no nested-set entries.
     */
    public final z72 signalSourceSetProvider;
    public final z72 signalCollectorProvider;
    public final z72 adRequestBuilderProvider;
    public final z72 requestIdProvider;
    public final z72 requestIdSignalProvider;
    public final z72 requestDispatcherProvider;
    public final z72 loadRequestProvider;
    public final z72 loadRequestListenerProvider;
    public final z72 eventListenerSetProvider;
    /**
     * The provider b() reads, casting its value to cl0.
     */
    public final z72 eventListenerProvider;
    public final z72 rendererOptionsProvider;
    public final z72 webViewRendererProvider;
    public final z72 environmentConfigProvider;
    public final z72 rendererSettingsProvider;
    public final z72 webViewConfigProvider;
    public final z72 recursiveRendererNativeProvider;
    public final z72 recursiveRendererMapProvider;
    public final z72 ownerProvider;
    public final z72 thirdPartyAdapterProvider;
    public final z72 thirdPartyRendererProvider;
    public final z72 rtbAdapterProvider;
    public final z72 rtbRendererConfigProvider;
    public final z72 rtbRendererNativeProvider;
    public final z72 mediationRendererMapProvider;
    public final z72 firstPartyConfigProvider;
    public final z72 firstPartyLoaderProvider;
    public final z72 firstPartyRequestProvider;
    public final z72 firstPartyTimingProvider;
    public final z72 firstPartyAdapterProvider;
    public final z72 firstPartyStateProvider;
    public final z72 firstPartyViewProvider;
    public final z72 firstPartyRendererHelperProvider;
    public final z72 firstPartyBannerRendererProvider;
    public final z72 firstPartyNativeRendererProvider;
    public final z72 firstPartyRendererProvider;
    public final z72 firstPartyRendererMapProvider;
    public final z72 rendererConfigurationProvider;
    public final z72 rendererRegistryProvider;
    public final z72 adRendererProvider;
    public final z72 renderEventListenerProvider;
    public final z72 formatRenderListenerProvider;
    public final z72 renderListenerSetProvider;
    public final z72 renderListenerAggregatorProvider;
    /**
     * Built by r72.c from null and handed to mainRendererProvider.
     */
    public final z72 absentValueProvider;
    public final z72 nativeAdAssetsProvider;
    public final z72 nativeAdLoaderProvider;
    public final z72 nativeAdProvider;
    public final z72 nativeRenderingOptionsProvider;
    public final z72 nativeAdMapperProvider;
    public final z72 nativeAdFactoryProvider;
    public final z72 nativeAdFactorySetProvider;
    public final z72 impressionListenerProvider;
    public final z72 formatImpressionListenerProvider;
    public final z72 impressionTrackerProvider;
    public final z72 impressionReporterProvider;
    public final z72 timingImpressionListenerProvider;
    public final z72 adUnitImpressionListenerProvider;
    public final z72 webViewImpressionListenerProvider;
    public final z72 inspectorImpressionListenerProvider;
    public final z72 viewabilityCheckerProvider;
    public final z72 viewabilityListenerProvider;
    public final z72 impressionListenerSetProvider;
    public final z72 impressionListenerAggregatorProvider;
    public final z72 nativeAdLoadListenerProvider;
    /**
     * The provider a() reads. Its value comes from a gj0 that takes twelve providers, covering
     * loading, the ad renderer, listener aggregators, native-ad pieces and the request builder.
     */
    public final z72 mainRendererProvider;
    public final z72 adUnitClickListenerProvider;
    public final z72 webViewClickListenerProvider;
    public final z72 clickEventListenerProvider;
    public final z72 adUnitCloseListenerProvider;
    public final z72 webViewCloseListenerProvider;
    public final z72 closeEventListenerProvider;
    public final z72 formatCloseListenerProvider;
    public final z72 adUnitOpenListenerProvider;
    public final z72 webViewOpenListenerProvider;
    public final z72 openEventListenerProvider;
    public final z72 formatOpenListenerProvider;
    public final z72 adUnitLeaveListenerProvider;
    public final z72 webViewLeaveListenerProvider;
    public final z72 webViewResumeListenerProvider;
    public final z72 webViewPauseListenerProvider;
    public final z72 webViewStopListenerProvider;
    public final z72 renderCompleteListenerProvider;
    public final z72 formatRenderCompleteListenerProvider;
    public final z72 timingRenderCompleteListenerProvider;
    public final z72 adUnitRewardListenerProvider;
    public final z72 webViewRewardListenerProvider;
    public final z72 webViewVideoListenerProvider;
    public final z72 loadRequestCompleteListenerProvider;
    public final z72 adUnitAppEventListenerProvider;
    public final z72 webViewAppEventListenerProvider;
    public final z72 appEventListenerSetProvider;
    public final z72 appEventListenerProvider;
    public final z72 webViewSizeListenerProvider;
    public final z72 webViewAdMetadataListenerProvider;
    public final z72 webViewUnloadListenerProvider;
    public final z72 webViewFailureListenerProvider;
    public final z72 webViewDestroyListenerProvider;
    public final z72 inspectorEventListenerProvider;
    public final z72 webViewSwipeListenerProvider;
    public final z72 webViewMetadataListenerProvider;
    public final z72 metadataListenerSetProvider;
    public final z72 metadataListenerProvider;

    /**
     * Every provider field is wired here in one pass. adView is used only to build adViewProvider.
     * consentStore feeds webViewProvider, the event listener aggregator and the many webView*
     * listeners. optionalConfig and optionalSettings enter through r72.c. The order of statements
     * is a dependency order: a final field read by simple name before it is definitely assigned
     * does not compile, so moving a line above a provider it reads fails the build.
     */
    public RendererComponent(nd0 module,
                             og0 adView,
                             op0 environment,
                             d8.i0_2 presentationControllerProvider,
                             e9.e_2 adPresentationStateProvider,
                             d8.a0_2 adPresentationCloseProvider,
                             d8.x0_2 adPresentationOpenProvider,
                             kn0 consentStore,
                             rk0 rendererModule,
                             d8.p0_2 rendererFactoryProvider,
                             pf1 optionsModule,
                             me1 optionalConfig,
                             qd1 optionalSettings) {
        // Assigned before any provider is built, because later statements read this.module and the
        // final field must be definitely assigned before that read.
        this.module = module;
        this.environment = environment;
        // Shared providers are wrapped in p72 unless they already are one.
        z72 created;
        // Neither this provider nor renderingSettingsProvider is wrapped in p72; later providers
        // receive these objects directly.
        this.adConfigProvider = new kg1(rendererFactoryProvider, module.i);
        this.renderingSettingsProvider = new vk0(rendererModule);
        // created is a scratch variable. Each new value is placed here first, then checked for p72
        // before it is stored in its field.
        created = new um0(module.G, 3);
        // The instanceof test wraps created in a new p72 only when it is not one already, so a
        // value never ends up inside two p72 layers. The same check repeats below for every value
        // that goes through created.
        this.backgroundTaskProvider = !(created instanceof p72) ? new p72(created) : created;
        this.adRequestProvider = new lg1(rendererFactoryProvider, module.d0);
        // Static instances such as wg0.u go through the same check; one that is already a p72 is
        // stored unchanged.
        created = wg0.u;
        this.clockProvider = !(created instanceof p72) ? new p72(created) : created;
        // The request timer combines module.A with the request, rendering-settings and clock
        // providers, which is why those three are built just above.
        created = new uv0(module.A, adRequestProvider, renderingSettingsProvider, clockProvider, 0);
        this.requestTimerProvider = !(created instanceof p72) ? new p72(created) : created;
        // These two are kept in locals, not fields. executorProvider is passed to most listener
        // and signal providers below. sharedSignalProvider appears in the environment signals and
        // in several signal providers.
        de0 executorProvider = d8.s0_2.x;
        he0 sharedSignalProvider = d8.s0_2.w;
        // Takes backgroundTaskProvider and requestTimerProvider, so both must already be assigned
        // at this point.
        this.adLoaderTaskProvider = new ky0(module.R, adConfigProvider, module.j, renderingSettingsProvider,
                executorProvider, sharedSignalProvider, backgroundTaskProvider, requestTimerProvider);
        this.adSizeProvider = new yx0(adConfigProvider);
        created = s7.b_2.x;
        this.defaultValueProvider = !(created instanceof p72) ? new p72(created) : created;
        // adFormatProvider later feeds the handler selector, formatConfigProvider and the
        // first-party adapter and helper.
        created = new hv0(module.i, adSizeProvider, module.j, d8.r0_2.v, defaultValueProvider, 0);
        this.adFormatProvider = !(created instanceof p72) ? new p72(created) : created;
        created = d8.e1_2.C;
        this.signalsHandlerProvider = !(created instanceof p72) ? new p72(created) : created;
        created = d8.f1_2.w;
        this.rendererHandlerProvider = !(created instanceof p72) ? new p72(created) : created;
        // LinkedHashMap keeps insertion order, so iteration sees SIGNALS before RENDERER. The
        // initial capacity comes from b0.b_2.i called with the entry count, 2.
        LinkedHashMap handlers = new LinkedHashMap<>(b0.b_2.i(2));
        handlers.put(zh1.SIGNALS, signalsHandlerProvider);
        handlers.put(zh1.RENDERER, rendererHandlerProvider);
        this.handlerMapProvider = new t72(handlers);
        // Pairs the format provider with the two-entry handler map, so both must exist first.
        this.handlerSelectorProvider = new nv0(adFormatProvider, handlerMapProvider);
        created = new kj0(executorProvider, handlerSelectorProvider, 1);
        this.handlerListenerSetProvider = !(created instanceof p72) ? new p72(created) : created;
        // The two-list form of x72 appears throughout. The first argument holds entries added one
        // by one, and the second holds entries the code gathers in a separate list, such as
        // handlerListenerSetProvider. Here the first list has two static instances and the second
        // is empty.
        ArrayList defaultListeners = new ArrayList<>(2);
        defaultListeners.add(d8.n1_2.v);
        defaultListeners.add(x9.a_2.x);
        this.defaultListenerSetProvider = new x72(defaultListeners, Collections.emptyList());
        // Combines the request timer with the default listener set and module.s; the result feeds
        // loadListenerProvider.
        created = new zv0(requestTimerProvider, defaultListenerSetProvider, module.s, 0);
        this.listenerRegistryProvider = !(created instanceof p72) ? new p72(created) : created;
        ArrayList staticListeners = new ArrayList<>(1);
        staticListeners.add(st1.u);
        this.staticListenerSetProvider = new x72(staticListeners, Collections.emptyList());
        created = new ay0(defaultValueProvider, 0);
        this.adPositionProvider = !(created instanceof p72) ? new p72(created) : created;
        created = new rj0(staticListenerSetProvider, adPositionProvider, 4);
        this.positionListenerProvider = !(created instanceof p72) ? new p72(created) : created;
        created = new rv0(listenerRegistryProvider, executorProvider, positionListenerProvider);
        this.loadListenerProvider = !(created instanceof p72) ? new p72(created) : created;
        // adUnitProvider is shared by every adUnit* listener below, each built together with
        // adPresentationOpenProvider and executorProvider.
        created = new yj0(module.e0, module.R, 3);
        this.adUnitProvider = !(created instanceof p72) ? new p72(created) : created;
        // Not wrapped in p72; it becomes the second entry of adListenerSets.
        this.adUnitListenerSetProvider = new xf0(adPresentationOpenProvider, adUnitProvider, executorProvider);
        created = gw1.u;
        this.clickTimeProvider = !(created instanceof p72) ? new p72(created) : created;
        this.clickTrackerProvider = new m01(clickTimeProvider);
        created = new tj0(clickTrackerProvider, executorProvider, 3);
        this.clickListenerProvider = !(created instanceof p72) ? new p72(created) : created;
        // The adds below interleave the two lists, but each list keeps its own order. adListeners
        // ends as loadListenerProvider then clickListenerProvider, and adListenerSets as
        // handlerListenerSetProvider then adUnitListenerSetProvider. Both capacities equal the
        // final size, 2.
        List adListeners = new ArrayList<>(2);
        List adListenerSets = new ArrayList<>(2);
        adListenerSets.add(handlerListenerSetProvider);
        adListeners.add(loadListenerProvider);
        adListenerSets.add(adUnitListenerSetProvider);
        adListeners.add(clickListenerProvider);
        this.adListenerSetProvider = new x72(adListeners, adListenerSets);
        // di1 aggregates the combined set. The emitter built next adds executorProvider and
        // module.o and is shared by the event dispatcher, the request builder, the third-party and
        // RTB renderers, the ad renderer and the main renderer.
        this.adListenerAggregatorProvider = new di1(adListenerSetProvider);
        created = new a41(executorProvider, module.o, adListenerAggregatorProvider, 1);
        this.adListenerEmitterProvider = !(created instanceof p72) ? new p72(created) : created;
        this.appMeasurementNpaHandlerProvider = new yd0(module.m0, 1);
        // A one-entry map keyed by the string setAppMeasurementNPA, with a capacity hint computed
        // for exactly 1 entry.
        LinkedHashMap measurementHandlers = new LinkedHashMap<>(b0.b_2.i(1));
        measurementHandlers.put("setAppMeasurementNPA", appMeasurementNpaHandlerProvider);
        this.measurementHandlerMapProvider = new t72(measurementHandlers);
        created = new hj0(rendererModule, adConfigProvider, 2);
        this.renderingOptionsProvider = !(created instanceof p72) ? new p72(created) : created;
        this.cookieHandlerProvider = new af0(renderingOptionsProvider, 0);
        this.renderInBrowserHandlerProvider = new xe0(module.l0, 0);
        this.contentSettingsProvider = new jg1(rendererFactoryProvider, module.d0);
        created = new b7.s(contentSettingsProvider, 1);
        this.contentUrlOptOutHandlerProvider = !(created instanceof p72) ? new p72(created) : created;
        this.contentVerticalOptOutHandlerProvider = new oe0(contentSettingsProvider, 0);
        this.measurementConsentHandlerProvider = new ue0(adConfigProvider, 0);
        this.inspectorGestureHandlerProvider = new qe0(module.O, 0);
        this.testModeHandlerProvider = new cf0(module.O, 0);
        this.policyViolationsHandlerProvider = new se0(module.O, 0);
        // Eight string-keyed handlers, matching the hint of 8, kept in insertion order. Five of
        // them read module.O or module.l0 directly, and the rest read rendering options, content
        // settings or ad config.
        LinkedHashMap settingsHandlers = new LinkedHashMap<>(b0.b_2.i(8));
        settingsHandlers.put("setCookie", cookieHandlerProvider);
        settingsHandlers.put("setRenderInBrowser", renderInBrowserHandlerProvider);
        settingsHandlers.put("contentUrlOptedOutSetting", contentUrlOptOutHandlerProvider);
        settingsHandlers.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandlerProvider);
        settingsHandlers.put("setAppMeasurementConsentConfig", measurementConsentHandlerProvider);
        settingsHandlers.put("setInspectorGesture", inspectorGestureHandlerProvider);
        settingsHandlers.put("setTestMode", testModeHandlerProvider);
        settingsHandlers.put("setPolicyViolations", policyViolationsHandlerProvider);
        this.settingsHandlerMapProvider = new t72(settingsHandlers);
        // je0 receives the measurement map and the settings map as two separate arguments; they
        // are not merged into one map.
        this.jsHandlerRegistryProvider = new je0(measurementHandlerMapProvider, settingsHandlerMapProvider);
        this.webViewFactoryProvider = new v31(module.n0, module.u, module.W, module.p);
        created = d8.n1_2.w;
        this.webViewSettingsProvider = !(created instanceof p72) ? new p72(created) : created;
        // Combines consentStore, module.s, the web-view factory, the settings instance and
        // module.V. The result is shared by webViewRendererProvider and adRendererProvider.
        created = new sn0(consentStore, module.s, webViewFactoryProvider, webViewSettingsProvider, module.V);
        this.webViewProvider = !(created instanceof p72) ? new p72(created) : created;
        created = new r40(adConfigProvider, adRequestProvider, 3);
        this.requestInfoProvider = !(created instanceof p72) ? new p72(created) : created;
        this.eventReporterProvider = new yo0(adPresentationStateProvider, requestInfoProvider, 1);
        // The constructor's optionalConfig argument enters the graph here through r72.c rather
        // than through a constructed provider; optionalSettings does the same later.
        this.optionalConfigProvider = r72.c(optionalConfig);
        created = new yi0(adFormatProvider, optionalConfigProvider, 2);
        this.formatConfigProvider = !(created instanceof p72) ? new p72(created) : created;
        created = new xj0(formatConfigProvider, executorProvider, 1);
        this.formatConfigListenerProvider = !(created instanceof p72) ? new p72(created) : created;
        created = new tj0(requestTimerProvider, module.A, 2);
        this.timingProvider = !(created instanceof p72) ? new p72(created) : created;
        created = new ku0(adPositionProvider, module.p, adRequestProvider, 1);
        this.positionRequestProvider = !(created instanceof p72) ? new p72(created) : created;
        created = new wf0(timingProvider, executorProvider, positionRequestProvider, 1);
        this.timingListenerProvider = !(created instanceof p72) ? new p72(created) : created;
        this.adUnitEventListenerProvider = new a40(adPresentationOpenProvider, adUnitProvider, executorProvider);
        this.webViewListenerProvider = new se0(consentStore, 4);
        // inspectorProvider is shared by three listeners built with executorProvider: one for
        // events, one for impressions and one more near the end of the constructor.
        created = new fm0(module.O, renderingSettingsProvider, 2);
        this.inspectorProvider = !(created instanceof p72) ? new p72(created) : created;
        this.inspectorListenerProvider = new yj0(inspectorProvider, executorProvider, 4);
        this.renderingConfigProvider = new wx0(renderingOptionsProvider);
        created = new xj0(renderingOptionsProvider, renderingConfigProvider, 3);
        this.renderingStateProvider = !(created instanceof p72) ? new p72(created) : created;
        created = new rj0(adListenerEmitterProvider, renderingOptionsProvider, 3);
        this.adEventDispatcherProvider = !(created instanceof p72) ? new p72(created) : created;
        // This is the first of the 36 signal sources; it combines rendering settings, rendering
        // state and content settings.
        this.renderingSignalProvider = new f71(executorProvider, renderingSettingsProvider, renderingStateProvider,
                contentSettingsProvider, 1);
        this.adViewProvider = new pg0(adView);
        this.environmentInfoProvider = new rp0(environment);
        this.environmentSignalSetProvider = new tp0(environmentInfoProvider, 0);
        // Holds one entry added individually, sharedSignalProvider, and one set entry,
        // environmentSignalSetProvider. The resulting x72 is read by the ad-view, environment and
        // environment-summary signal providers.
        List environmentSignals = new ArrayList<>(1);
        List environmentSignalSets = new ArrayList<>(1);
        environmentSignalSets.add(environmentSignalSetProvider);
        environmentSignals.add(sharedSignalProvider);
        this.environmentSignalsProvider = new x72(environmentSignals, environmentSignalSets);
        this.adViewSignalProvider = new t81(executorProvider, adViewProvider, renderingOptionsProvider,
                environmentSignalsProvider);
        // The chain goes request settings, then request parameters, then rendering parameters.
        // requestParametersProvider is also given to the render, impression, click, close, open
        // and render-complete listeners built from presentationControllerProvider.
        created = new ij0(module.s, adRequestProvider, renderingSettingsProvider, 0);
        this.requestSettingsProvider = !(created instanceof p72) ? new p72(created) : created;
        created = new kj0(module.s, requestSettingsProvider, 0);
        this.requestParametersProvider = !(created instanceof p72) ? new p72(created) : created;
        this.renderingParametersProvider = new tk0(rendererModule, requestParametersProvider);
        this.parameterSignalProvider = new q71(renderingParametersProvider, module.z, requestParametersProvider,
                requestInfoProvider, renderingSettingsProvider);
        this.configurationSignalProvider = new lt0(module.h0, renderingSettingsProvider, adConfigProvider,
                module.d0, 1);
        this.settingsSignalProvider = new xb0(module.s, renderingSettingsProvider, 1);
        this.environmentSignalProvider = new zj0(executorProvider, adConfigProvider, environmentSignalsProvider, 1);
        this.deviceSignalProvider = new uf0(executorProvider, module.v, module.H, module.i0, 1);
        this.renderingOptionsSignalProvider = new iv0(renderingOptionsProvider, executorProvider, 2);
        this.environmentSummarySignalProvider = new lu0(environmentSignalsProvider, 2);
        this.rendererInfoProvider = new sk0(rendererModule);
        this.rendererInfoSignalProvider = new lj0(executorProvider, rendererInfoProvider, 3);
        this.adConfigSignalProvider = new zd0(adConfigProvider, executorProvider, 3);
        this.renderingStateSignalProvider = new xb0(renderingConfigProvider, renderingStateProvider, 2);
        this.optionalConfigSignalProvider = new b7.f_2(optionalConfigProvider, 2);
        this.requestSignalProvider = new f71(executorProvider, renderingSettingsProvider, module.j,
                adRequestProvider, 0);
        this.adConfigExtrasSignalProvider = new ec0(executorProvider, adConfigProvider, 5);
        created = new c40(module.S, adConfigProvider, executorProvider, 1);
        this.cachedConfigProvider = !(created instanceof p72) ? new p72(created) : created;
        this.cachedConfigSignalProvider = new ec0(cachedConfigProvider, executorProvider, 4);
        this.adUnitSignalProvider = new ak0(executorProvider, adConfigProvider, module.j, 1);
        this.formatSignalProvider = new zi0(executorProvider, adConfigProvider, 3);
        this.timestampSignalProvider = new lk0(executorProvider, 2);
        this.networkSignalProvider = new xf0(module.I, executorProvider, adConfigProvider, 3);
        this.sdkVersionSignalProvider = new tp0(executorProvider, 2);
        this.browserSignalProvider = new sj0(executorProvider, module.l0, 3);
        this.contentSettingsSignalProvider = new yj0(executorProvider, module.d0, 5);
        created = new vq0(module.v, 2);
        this.deviceInfoProvider = !(created instanceof p72) ? new p72(created) : created;
        this.webViewSignalProvider = new w91(executorProvider, module.o, sharedSignalProvider, module.x,
                renderingOptionsProvider, renderingSettingsProvider, deviceInfoProvider, module.v);
        this.layoutSignalProvider = new lj0(executorProvider, adConfigProvider, 4);
        this.optionalSettingsProvider = r72.c(optionalSettings);
        this.optionalSettingsSignalProvider = new oe0(optionalSettingsProvider, 2);
        this.timeSignalProvider = new r40(defaultValueProvider, clockProvider, 2);
        this.appStateSignalProvider = new wh0(executorProvider, module.J, renderingSettingsProvider,
                sharedSignalProvider, 3);
        this.debugSignalProvider = new of0(executorProvider, module.O, 2);
        this.rendererCapabilitySignalProvider = new ca1(executorProvider, module.o, sharedSignalProvider,
                renderingOptionsProvider, renderingSettingsProvider, module.R);
        this.renderingSettingsSignalProvider = new mj0(executorProvider, renderingSettingsProvider, 1);
        this.consentSignalProvider = new uv0(adConfigProvider, module.d0, module.o, executorProvider, 1);
        this.measurementSignalProvider = new b7.i_2(executorProvider, renderingSettingsProvider, module.c0, 2);
        this.adConfigIdSignalProvider = new xe0(adConfigProvider, 4);
        // The capacity 36 equals the number of adds that follow. module.h0 and module.k0 come
        // straight from the module rather than being built here, and module.h0 is also an input to
        // configurationSignalProvider. Adding or removing a source changes the list length;
        // updating the capacity keeps the hint exact.
        List signalSources = new ArrayList<>(36);
        signalSources.add(renderingSignalProvider);
        signalSources.add(adViewSignalProvider);
        signalSources.add(parameterSignalProvider);
        signalSources.add(configurationSignalProvider);
        signalSources.add(settingsSignalProvider);
        signalSources.add(environmentSignalProvider);
        signalSources.add(deviceSignalProvider);
        signalSources.add(renderingOptionsSignalProvider);
        signalSources.add(environmentSummarySignalProvider);
        signalSources.add(rendererInfoSignalProvider);
        signalSources.add(adConfigSignalProvider);
        signalSources.add(renderingStateSignalProvider);
        signalSources.add(optionalConfigSignalProvider);
        signalSources.add(requestSignalProvider);
        signalSources.add(adConfigExtrasSignalProvider);
        signalSources.add(cachedConfigSignalProvider);
        signalSources.add(adUnitSignalProvider);
        signalSources.add(this.module.h0);
        signalSources.add(formatSignalProvider);
        signalSources.add(this.module.k0);
        signalSources.add(timestampSignalProvider);
        signalSources.add(networkSignalProvider);
        signalSources.add(sdkVersionSignalProvider);
        signalSources.add(browserSignalProvider);
        signalSources.add(contentSettingsSignalProvider);
        signalSources.add(webViewSignalProvider);
        signalSources.add(layoutSignalProvider);
        signalSources.add(optionalSettingsSignalProvider);
        signalSources.add(timeSignalProvider);
        signalSources.add(appStateSignalProvider);
        signalSources.add(debugSignalProvider);
        signalSources.add(rendererCapabilitySignalProvider);
        signalSources.add(renderingSettingsSignalProvider);
        signalSources.add(consentSignalProvider);
        signalSources.add(measurementSignalProvider);
        signalSources.add(adConfigIdSignalProvider);
        this.signalSourceSetProvider = new x72(signalSources, Collections.emptyList());
        // pa1 receives the whole source set along with module.i, executorProvider,
        // backgroundTaskProvider and module.W. The request builder then takes this collector, so
        // the signal list must be complete before this statement.
        this.signalCollectorProvider = new pa1(module.i, executorProvider, signalSourceSetProvider,
                backgroundTaskProvider, module.W);
        this.adRequestBuilderProvider = new ok0(adListenerEmitterProvider, module.j, renderingConfigProvider,
                adSizeProvider, d8.f0_2.w, renderingStateProvider, adEventDispatcherProvider, contentSettingsProvider,
                defaultValueProvider, signalCollectorProvider);
        // The request path runs from request id to request-id signal, then dispatcher, load
        // request and load-request listener. loadRequestProvider is also reused by
        // loadRequestCompleteListenerProvider.
        this.requestIdProvider = new f01(adConfigProvider);
        this.requestIdSignalProvider = new i01(requestIdProvider, module.r);
        this.requestDispatcherProvider = new q01(adConfigProvider, adRequestBuilderProvider, clickTimeProvider,
                requestIdSignalProvider, contentSettingsProvider);
        created = new xj0(requestDispatcherProvider, contentSettingsProvider, 4);
        this.loadRequestProvider = !(created instanceof p72) ? new p72(created) : created;
        created = new gq0(loadRequestProvider, executorProvider, 2);
        this.loadRequestListenerProvider = !(created instanceof p72) ? new p72(created) : created;
        // Capacities 5 and 2 equal the final sizes. eventListeners holds the reporter,
        // format-config, timing, inspector and load-request listeners in that order, and
        // eventListenerSets holds the ad-unit and webView listeners.
        List eventListeners = new ArrayList<>(5);
        List eventListenerSets = new ArrayList<>(2);
        eventListeners.add(eventReporterProvider);
        eventListeners.add(formatConfigListenerProvider);
        eventListeners.add(timingListenerProvider);
        eventListenerSets.add(adUnitEventListenerProvider);
        eventListenerSets.add(webViewListenerProvider);
        eventListeners.add(inspectorListenerProvider);
        eventListeners.add(loadRequestListenerProvider);
        this.eventListenerSetProvider = new x72(eventListeners, eventListenerSets);
        // Uses p72.c directly instead of the inline instanceof check; b() returns this provider's
        // value cast to cl0.
        this.eventListenerProvider = p72.c(new ln0(consentStore, eventListenerSetProvider, 0));
        this.rendererOptionsProvider = new uk0(rendererModule);
        // Mixes field reads such as module.j with static nd0 accessors such as nd0.V(module); both
        // draw values from the same module.
        this.webViewRendererProvider = p72.c(new gj1(webViewProvider, module.j, renderingParametersProvider,
                nd0.V(module), renderingOptionsProvider, rendererOptionsProvider, nd0.I(module), nd0.M(module)));
        this.environmentConfigProvider = new qp0(environment);
        this.rendererSettingsProvider = new wk0(rendererModule);
        this.webViewConfigProvider = new pn0(consentStore);
        this.recursiveRendererNativeProvider = new jl0(nd0.C(module), environmentConfigProvider,
                rendererSettingsProvider, webViewConfigProvider, 3);
        // t72.b(1) starts a keyed builder sized for one entry, c adds the name-to-provider pair
        // and e finishes it. The mediation and first-party maps below follow the same steps with
        // hints 2 and 1, each equal to its entry count.
        s72 recursiveRenderers = t72.b(1);
        recursiveRenderers.c("RecursiveRendererNative", recursiveRendererNativeProvider);
        this.recursiveRendererMapProvider = recursiveRenderers.e();
        // Wraps this component, already assigned by its field initializer, so the third-party
        // adapter, the RTB config and the first-party renderer each receive the owning component.
        this.ownerProvider = r72.b(owner);
        this.thirdPartyAdapterProvider = new bk0(renderingOptionsProvider, ownerProvider, nd0.D(module), 1);
        // Both mediation renderers use x41 with the emitter and nd0.O(module). They differ in the
        // last two arguments: nd0.Q with thirdPartyAdapterProvider here, and rtbAdapterProvider
        // with rtbRendererConfigProvider for the RTB one.
        this.thirdPartyRendererProvider = new x41(adListenerEmitterProvider, nd0.O(module), nd0.Q(module),
                thirdPartyAdapterProvider);
        this.rtbAdapterProvider = new r41(deviceInfoProvider);
        this.rtbRendererConfigProvider = new zv0(renderingOptionsProvider, ownerProvider, nd0.W(module), 1);
        this.rtbRendererNativeProvider = new x41(adListenerEmitterProvider, nd0.O(module), rtbAdapterProvider,
                rtbRendererConfigProvider);
        s72 mediationRenderers = t72.b(2);
        mediationRenderers.c("ThirdPartyRenderer", thirdPartyRendererProvider);
        mediationRenderers.c("RtbRendererNative", rtbRendererNativeProvider);
        this.mediationRendererMapProvider = mediationRenderers.e();
        // The first-party config comes through y72.b; firstPartyLoaderProvider is the only
        // provider built from it.
        this.firstPartyConfigProvider = y72.b(new yd0(nd0.J(module), 0));
        this.firstPartyLoaderProvider = y72.b(new vf0(firstPartyConfigProvider, nd0.I(module), executorProvider, 1));
        this.firstPartyRequestProvider = p72.c(new ap(adConfigProvider, nd0.S(module), nd0.L(module),
                backgroundTaskProvider, 0));
        this.firstPartyTimingProvider = new lk0(nd0.R(module), 0);
        // d8.n0_2.b() is called once here, and its result goes only into the first-party adapter.
        this.firstPartyAdapterProvider = p72.c(new yu0(d8.n0_2.b(), renderingOptionsProvider, nd0.M(module),
                firstPartyRequestProvider, nd0.W(module), nd0.G(module), adFormatProvider, firstPartyTimingProvider));
        // The single instance from p72.c(cf.g_2.x) is passed to the view, the helper and the
        // first-party renderer, so all three share one state provider.
        this.firstPartyStateProvider = p72.c(cf.g_2.x);
        this.firstPartyViewProvider = p72.c(new ft0(renderingSettingsProvider, nd0.D(module),
                firstPartyAdapterProvider, renderingOptionsProvider, nd0.E(module), nd0.P(module), nd0.Y(module),
                nd0.F(module), firstPartyStateProvider));
        // The helper takes 16 arguments. Several repeat those given to firstPartyViewProvider
        // (nd0.E, nd0.P, nd0.Y, nd0.F and the shared state), so the helper and the view read the
        // same module values.
        this.firstPartyRendererHelperProvider = new ss0(renderingOptionsProvider, firstPartyLoaderProvider,
                nd0.M(module), nd0.W(module), nd0.G(module), adFormatProvider, executorProvider,
                renderingSettingsProvider, firstPartyViewProvider, firstPartyAdapterProvider, nd0.S(module),
                nd0.E(module), nd0.P(module), nd0.Y(module), nd0.F(module), firstPartyStateProvider);
        this.firstPartyBannerRendererProvider = new ws0(executorProvider, firstPartyRendererHelperProvider);
        // The native renderer takes the banner renderer as well as the helper, so the banner
        // renderer must be built first. i31 then wraps the native one with ownerProvider,
        // executorProvider, nd0.X and the shared state.
        this.firstPartyNativeRendererProvider = new js0(executorProvider, firstPartyRendererHelperProvider,
                firstPartyBannerRendererProvider);
        this.firstPartyRendererProvider = new i31(ownerProvider, executorProvider, firstPartyNativeRendererProvider,
                nd0.X(module), firstPartyStateProvider, 0);
        s72 firstPartyRenderers = t72.b(1);
        firstPartyRenderers.c("FirstPartyRenderer", firstPartyRendererProvider);
        this.firstPartyRendererMapProvider = firstPartyRenderers.e();
        this.rendererConfigurationProvider = p72.c(new up0(nd0.C(module), rendererSettingsProvider,
                webViewConfigProvider, environmentConfigProvider, nd0.R(module)));
        // np0 combines the three named renderer maps with the renderer configuration and
        // environment info. The maps are keyed RecursiveRendererNative, ThirdPartyRenderer,
        // RtbRendererNative and FirstPartyRenderer. adRendererProvider takes this registry.
        this.rendererRegistryProvider = p72.c(new np0(recursiveRendererMapProvider, mediationRendererMapProvider,
                firstPartyRendererMapProvider, rendererConfigurationProvider, environmentInfoProvider));
        this.adRendererProvider = new y31(adConfigProvider, adListenerEmitterProvider, webViewProvider,
                eventListenerProvider, webViewRendererProvider, nd0.Y(module), rendererRegistryProvider,
                executorProvider, nd0.S(module), webViewSettingsProvider, backgroundTaskProvider);
        this.renderEventListenerProvider = new gh0(presentationControllerProvider, requestParametersProvider, 1);
        this.formatRenderListenerProvider = p72.c(new yj0(formatConfigProvider, executorProvider, 2));
        // x72.b(2, 0) sizes the builder: the first number counts g calls and the second counts f
        // calls, here two g and no f. The impression, app-event and metadata builders below follow
        // the same rule with (6, 2), (0, 2) and (0, 1), and h produces the finished set.
        o2.v_2 renderListeners = x72.b(2, 0);
        renderListeners.g(renderEventListenerProvider);
        renderListeners.g(formatRenderListenerProvider);
        this.renderListenerSetProvider = renderListeners.h();
        this.renderListenerAggregatorProvider = p72.c(new en0(renderListenerSetProvider, 0));
        this.absentValueProvider = r72.c(null);
        // nativeAdLoaderProvider is shared by nativeAdProvider and nativeAdMapperProvider. The
        // factory takes the mapper, and the one-entry set from w72.b(1) feeds
        // nativeAdLoadListenerProvider.
        this.nativeAdAssetsProvider = new sy0(nd0.J(module));
        this.nativeAdLoaderProvider = new rz0(nd0.J(module), nd0.D(module), executorProvider, a0.f_2.x,
                nd0.U(module), nd0.N(module), nd0.H(module), a0.d_2.u, nd0.K(module));
        this.nativeAdProvider = new fz0(executorProvider, nativeAdAssetsProvider, nativeAdLoaderProvider);
        this.nativeRenderingOptionsProvider = new zx0(renderingOptionsProvider);
        this.nativeAdMapperProvider = new ux0(d8.u0_2.v, executorProvider, nativeRenderingOptionsProvider,
                nativeAdLoaderProvider);
        this.nativeAdFactoryProvider = new hy0(adConfigProvider, renderingSettingsProvider, nativeAdMapperProvider,
                executorProvider, nd0.S(module), clickTimeProvider, backgroundTaskProvider, 0);
        v72 nativeAdFactories = w72.b(1);
        nativeAdFactories.c(nativeAdFactoryProvider);
        this.nativeAdFactorySetProvider = nativeAdFactories.e();
        this.impressionListenerProvider = new fh0(presentationControllerProvider, requestParametersProvider, 1);
        this.formatImpressionListenerProvider = p72.c(new iv0(formatConfigProvider, executorProvider, 0));
        // The tracker combines ad config, rendering settings, content settings and module values.
        // impressionReporterProvider pairs it with adPresentationCloseProvider.
        this.impressionTrackerProvider = p72.c(new ek0(adConfigProvider, renderingSettingsProvider, nd0.W(module),
                contentSettingsProvider, nd0.B(module), nd0.K(module), 0));
        this.impressionReporterProvider = p72.c(new fk0(adPresentationCloseProvider, impressionTrackerProvider, 0));
        this.timingImpressionListenerProvider = p72.c(new vf0(timingProvider, executorProvider,
                positionRequestProvider, 2));
        this.adUnitImpressionListenerProvider = new tf0(adPresentationOpenProvider, adUnitProvider, executorProvider);
        this.webViewImpressionListenerProvider = new wb0(consentStore, 1);
        this.inspectorImpressionListenerProvider = new zd0(inspectorProvider, executorProvider, 2);
        this.viewabilityCheckerProvider = new uy0(adConfigProvider, nd0.T(module));
        this.viewabilityListenerProvider = p72.c(new gq0(viewabilityCheckerProvider, executorProvider, 1));
        // Eight listeners in all: six added with g and two with f, matching b(6, 2). The two f
        // calls sit between g calls, and the counts still match.
        o2.v_2 impressionListeners = x72.b(6, 2);
        impressionListeners.g(impressionListenerProvider);
        impressionListeners.g(formatImpressionListenerProvider);
        impressionListeners.g(impressionReporterProvider);
        impressionListeners.g(timingImpressionListenerProvider);
        impressionListeners.f(adUnitImpressionListenerProvider);
        impressionListeners.f(webViewImpressionListenerProvider);
        impressionListeners.g(inspectorImpressionListenerProvider);
        impressionListeners.g(viewabilityListenerProvider);
        this.impressionListenerSetProvider = impressionListeners.h();
        this.impressionListenerAggregatorProvider = new km0(impressionListenerSetProvider);
        // Combines the native factory set with the impression aggregator, so both must be built
        // first; mainRendererProvider then takes this listener.
        this.nativeAdLoadListenerProvider = new xy0(nativeAdFactorySetProvider, executorProvider,
                impressionListenerAggregatorProvider);
        this.mainRendererProvider = p72.c(new gj0(adLoaderTaskProvider, renderingSettingsProvider,
                adListenerEmitterProvider, jsHandlerRegistryProvider, adRendererProvider,
                renderListenerAggregatorProvider, absentValueProvider, nativeAdProvider, adRequestBuilderProvider,
                executorProvider, nativeAdLoadListenerProvider, webViewSettingsProvider));
        // From here each event kind follows one pattern. There is an adUnit* listener from
        // adPresentationOpenProvider, adUnitProvider and executorProvider, and one or more
        // webView* listeners from consentStore. Some kinds also get a provider from
        // presentationControllerProvider with requestParametersProvider, or from
        // formatConfigProvider with executorProvider.
        this.adUnitClickListenerProvider = new c40(adPresentationOpenProvider, adUnitProvider, executorProvider);
        this.webViewClickListenerProvider = new qd0(consentStore, 1);
        this.clickEventListenerProvider = new hj0(presentationControllerProvider, requestParametersProvider, 0);
        this.adUnitCloseListenerProvider = new pj0(adPresentationOpenProvider, adUnitProvider, executorProvider, 2);
        this.webViewCloseListenerProvider = new xe0(consentStore, 5);
        this.closeEventListenerProvider = new xj0(presentationControllerProvider, requestParametersProvider);
        this.formatCloseListenerProvider = p72.c(new wj0(formatConfigProvider, executorProvider, 1));
        this.adUnitOpenListenerProvider = new vf0(adPresentationOpenProvider, adUnitProvider, executorProvider);
        this.webViewOpenListenerProvider = new lk0(consentStore, 3);
        this.openEventListenerProvider = new zg0(presentationControllerProvider, requestParametersProvider, 1);
        this.formatOpenListenerProvider = p72.c(new zd0(formatConfigProvider, executorProvider, 1));
        this.adUnitLeaveListenerProvider = new wf0(adPresentationOpenProvider, adUnitProvider, executorProvider);
        this.webViewLeaveListenerProvider = new on0(consentStore, 0);
        this.webViewResumeListenerProvider = new sb0(consentStore, 1);
        this.webViewPauseListenerProvider = new bc0(consentStore, 1);
        this.webViewStopListenerProvider = new b7.g_2(consentStore, 2);
        // Render completion gets three p72.c-wrapped providers: presentation-controller,
        // format-config and timing. The timing one also takes positionRequestProvider, as the
        // timing event and impression listeners do.
        this.renderCompleteListenerProvider = p72.c(new fm0(presentationControllerProvider, requestParametersProvider));
        this.formatRenderCompleteListenerProvider = p72.c(new fm0(formatConfigProvider, executorProvider, 1));
        this.timingRenderCompleteListenerProvider = p72.c(new xf0(timingProvider, executorProvider,
                positionRequestProvider, 2));
        this.adUnitRewardListenerProvider = new sf0(adPresentationOpenProvider, adUnitProvider, executorProvider);
        this.webViewRewardListenerProvider = new di0(consentStore, 1);
        this.webViewVideoListenerProvider = new rd0(consentStore, 1);
        this.loadRequestCompleteListenerProvider = p72.c(new sj0(loadRequestProvider, executorProvider, 2));
        this.adUnitAppEventListenerProvider = new ew0(adPresentationOpenProvider, adUnitProvider, executorProvider);
        this.webViewAppEventListenerProvider = new b7.f_2(consentStore, 1);
        // x72.b(0, 2) sizes the builder for no g and two f calls, matching the ad-unit and webView
        // app-event listeners added next; yd0 then wraps the finished set.
        o2.v_2 appEventListeners = x72.b(0, 2);
        appEventListeners.f(adUnitAppEventListenerProvider);
        appEventListeners.f(webViewAppEventListenerProvider);
        this.appEventListenerSetProvider = appEventListeners.h();
        this.appEventListenerProvider = p72.c(new yd0(appEventListenerSetProvider, 2));
        this.webViewSizeListenerProvider = new lu0(consentStore, 4);
        this.webViewAdMetadataListenerProvider = new tn0(consentStore);
        this.webViewUnloadListenerProvider = new nn0(consentStore, 0);
        this.webViewFailureListenerProvider = new rn0(consentStore);
        this.webViewDestroyListenerProvider = new ei0(consentStore, 1);
        // Built from the shared inspectorProvider and executorProvider, like the inspector event
        // and impression listeners earlier in the constructor.
        this.inspectorEventListenerProvider = new xj0(inspectorProvider, executorProvider, 2);
        this.webViewSwipeListenerProvider = new b7.h_2(consentStore, 1);
        this.webViewMetadataListenerProvider = new af0(consentStore, 4);
        // A one-entry set, (0, 1), holding only the webView metadata listener; xe0 wraps it for
        // metadataListenerProvider.
        o2.v_2 metadataListeners = x72.b(0, 1);
        metadataListeners.f(webViewMetadataListenerProvider);
        this.metadataListenerSetProvider = metadataListeners.h();
        this.metadataListenerProvider = p72.c(new xe0(metadataListenerSetProvider, 2));
    }

    /**
     * Each call asks mainRendererProvider for its value and casts it to ej0; a value of another
     * type fails here with ClassCastException. b() follows the same steps with
     * eventListenerProvider and cl0.
     */
    @Override
    public final ej0 a() {
        return (ej0) mainRendererProvider.a();
    }

    @Override
    public final cl0 b() {
        return (cl0) eventListenerProvider.a();
    }

    /**
     * Builds a new zc0 on every call instead of reusing one. It passes the module and this
     * component along with the caller's request, factory and projection; d() does the same with
     * md0 and a renderer.
     */
    @Override
    public final rq0 c(vq request, ik0 factory, r5.o_2 projection) {
        return new zc0(module, owner, request, factory, projection);
    }

    @Override
    public final sq0 d(vq request, ik0 factory, zr0 renderer) {
        return new md0(module, owner, request, factory, renderer);
    }
}
