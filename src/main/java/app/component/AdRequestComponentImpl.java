/*
 * Builds one fixed graph of Dependency objects for an ad request and exposes a few of its nodes
 * through the overridden getters. The constructor creates each factory in turn and hands it the
 * Dependency fields, config providers and modules it needs, so data flows from the modules and
 * shared providers through intermediate signals, tasks and settings up to the storage node. Most
 * nodes go through a check-then-wrap step that puts them in CachedDependency unless they already
 * are one. Related nodes are grouped into SetDependency, MapDependency or ValueMapDependency
 * objects before being passed on. getStorage, getConsent and getIdentity resolve graph nodes,
 * getClock and getSettings read from the modules directly, and createSession starts a subcomponent
 * that shares this component and its config.
 */
package app.component;

import app.util2.AdSignalsSerializer;
import app.util2.FileUtils;
import app.util2.ListenerModule;
import app.util2.MathUtils;
import app.util2.ParamsModule;
import app.util2.RemoteConfigValueProvider;
import app.util2.RendererConfig;
import app.util2.RendererSources;
import app.util2.ReportDefaults;
import app.util2.ReportingModule;
import app.util2.RequestDefaults;
import app.util2.SignalSources;
import bridge.BridgeDefaults;
import bridge.HandlerDefaults;
import builders.SetBuilder;
import collect.Capacities;
import events.EventModule;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import renderers.RendererList;
import signals.SignalRegistry;
import tasks.ConfigTask;
import tasks.PingTask;
import tasks.SettingTask;
import tasks.SettingsHook;
import tasks.SourceTask;

/**
 * Wires the dependencies of one ad request and exposes the entry points of the graph.
 */
public final class AdRequestComponentImpl extends AdRequestComponent {
    /**
     * Holds this component so the constructor can wrap it for selfSource and createSession can
     * pass it to each new subcomponent; field initializers run before the constructor body, so it
     * is already set when the constructor reads it.
     */
    public final AdRequestComponentImpl self = this;
    /**
     * Shared component whose provider fields (executors, clocks, flags, shared preferences,
     * network, logging and more) feed many factories below; createSession passes it on unchanged
     * to every subcomponent.
     */
    public final SharedComponent config;
    /**
     * Used by the clock, context task, context info, context loader and context state factories,
     * and read again by getClock on every call.
     */
    public final ContextModule appContext;
    /**
     * Passed to the event dispatcher, consent resolver and most of the settings factories built at
     * the end of the constructor; getSettings reads its settings field directly instead of
     * resolving a Dependency.
     */
    public final SettingsModule settingsSource;
    /**
     * Each Dependency field is final and assigned exactly once in the constructor; fields set
     * through the wrap check hold a CachedDependency, the rest hold the factory object itself.
     */
    public final Dependency adUnitParams;
    public final Dependency clock;
    public final Dependency identity;
    public final Dependency adUnitTime;
    public final Dependency defaultSignals;
    public final Dependency signalCollector;
    public final Dependency adLoader;
    public final Dependency requestId;
    public final Dependency signalRegistry;
    public final Dependency signalHub;
    public final Dependency signalSource;
    public final Dependency rendererSource;
    public final Dependency signalsAndRenderers;
    public final Dependency signalRouter;
    public final Dependency signalTask;
    public final Dependency providerList;
    public final Dependency preloader;
    public final Dependency statusProviders;
    public final Dependency registryReader;
    public final Dependency statusCombiner;
    public final Dependency preloadTask;
    public final Dependency packageJob;
    public final Dependency report;
    public final Dependency globalState;
    public final Dependency stateWatcher;
    public final Dependency stateObserver;
    public final Dependency combinedProviders;
    public final Dependency signalBundle;
    public final Dependency requestBuilder;
    public final Dependency measurementConsent;
    public final Dependency appMeasurementMap;
    public final Dependency contextTask;
    public final Dependency cookieSetting;
    public final Dependency renderInBrowserSetting;
    public final Dependency adUnitClock;
    public final Dependency contentUrlSetting;
    public final Dependency contentVerticalSetting;
    public final Dependency consentConfigSetting;
    public final Dependency inspectorGestureSetting;
    public final Dependency testModeSetting;
    public final Dependency policyViolationsSetting;
    public final Dependency cookieMap;
    public final Dependency settingsApplier;
    public final Dependency networkClient;
    public final Dependency converter;
    public final Dependency eventDispatcher;
    public final Dependency adUnitTiming;
    public final Dependency eventReporter;
    public final Dependency photoSource;
    public final Dependency mediaSignals;
    public final Dependency mediaMerge;
    public final Dependency appInfoObserver;
    public final Dependency deviceState;
    public final Dependency appInfoReport;
    public final Dependency packageListener;
    public final Dependency settingsPolicy;
    public final Dependency flagReader;
    public final Dependency flagsJob;
    public final Dependency contextWatcher;
    public final Dependency contextMerge;
    public final Dependency eventCombiner;
    public final Dependency schedule;
    public final Dependency scheduledTask;
    public final Dependency contextLoader;
    public final Dependency retryPolicy;
    public final Dependency storageSignal;
    public final Dependency scheduledTimestamp;
    public final Dependency listenerProviders;
    public final Dependency listenerSignal;
    public final Dependency webViewSignal;
    public final Dependency contextSignal;
    public final Dependency listenerCount;
    public final Dependency contextInfo;
    public final Dependency contextInfoSignal;
    public final Dependency paramsDelayed;
    public final Dependency contextTimestamp;
    public final Dependency photoTask;
    public final Dependency versionSignal;
    public final Dependency paramsExecutorSignal;
    public final Dependency signalCache;
    public final Dependency executorSignalTask;
    public final Dependency versionInfoSignal;
    public final Dependency paramsSignal;
    public final Dependency idleSignal;
    public final Dependency settingsReport;
    public final Dependency executorTask;
    public final Dependency browserSignal;
    public final Dependency clockJob;
    public final Dependency lightTask;
    public final Dependency queueSignal;
    public final Dependency paramsInfoSignal;
    public final Dependency querySource;
    public final Dependency queryOptOut;
    public final Dependency signalTiming;
    public final Dependency consentSignal;
    public final Dependency flagSignal;
    public final Dependency uiSignal;
    public final Dependency clockSignal;
    public final Dependency deviceSignalCollector;
    public final Dependency pingTask;
    public final Dependency paramsBrowser;
    public final Dependency signalSet;
    public final Dependency signalSetLoader;
    public final Dependency adRequest;
    public final Dependency adUnitInfo;
    public final Dependency screenInfo;
    public final Dependency adLoadTask;
    public final Dependency loaderMerge;
    public final Dependency loaderResult;
    public final Dependency listProviders;
    public final Dependency consentResolver;
    public final Dependency contextState;
    public final Dependency dispatch;
    public final Dependency selfSource;
    public final Dependency appState;
    public final Dependency idleState;
    public final Dependency rendererLoader;
    public final Dependency appOpenRenderer;
    public final Dependency firstPartyMap;
    public final Dependency rendererSelector;
    public final Dependency adLoaderTask;
    public final Dependency listenerAdapter;
    public final Dependency mediaJob;
    public final Dependency adapterProviders;
    public final Dependency adapterSet;
    public final Dependency nullProvider;
    public final Dependency contextReader;
    public final Dependency httpClient;
    public final Dependency networkFetcher;
    public final Dependency contextRequest;
    public final Dependency networkRequest;
    public final Dependency networkAdapter;
    public final Dependency networkMap;
    public final Dependency listenerWrapper;
    public final Dependency mediaAsyncSignal;
    public final Dependency webViewLoader;
    public final Dependency serializedSignal;
    public final Dependency appInfoSummary;
    public final Dependency packageEvent;
    public final Dependency settingsEvent;
    public final Dependency flagsDelayed;
    public final Dependency appSettingsReader;
    public final Dependency settingsResult;
    public final Dependency networkProviders;
    public final Dependency networkListener;
    public final Dependency networkLoader;
    public final Dependency storage;
    public final Dependency packageCache;
    public final Dependency settingsState;
    public final Dependency listenerTask;
    public final Dependency packageSignal;
    public final Dependency settingsBrowser;
    public final Dependency listenerMerge;
    public final Dependency mediaTask;
    public final Dependency packageSummary;
    public final Dependency settingsIdle;
    public final Dependency listenerState;
    public final Dependency mediaDelayed;
    public final Dependency packageReport;
    public final Dependency settingsObserver;
    public final Dependency settingsBinder;
    public final Dependency settingsCallback;
    public final Dependency configTask;
    public final Dependency listenerFlags;
    public final Dependency mediaFlags;
    public final Dependency preloadReport;
    public final Dependency packageState;
    public final Dependency settingsListener;
    public final Dependency settingsHandler;
    public final Dependency loaderSignal;
    public final Dependency settingsReader;
    public final Dependency packageHandler;
    public final Dependency settingsTask;
    public final Dependency handlerProviders;
    public final Dependency handlerConsent;
    public final Dependency settingsCount;
    public final Dependency settingsSnapshot;
    public final Dependency settingsNotifier;
    public final Dependency settingsCookie;
    public final Dependency cookieProviders;
    public final Dependency cookieBrowser;
    public final Dependency settingsHook;
    public final Dependency settingsMonitor;

    /**
     * Wiring order is fixed by the fields: a factory can only take a field assigned earlier, and
     * reading a blank final field through this before its assignment does not compile, so moving a
     * step above its inputs breaks the build. mediaModule and queryModule only ever go through
     * InstanceDependency.ofNullable, never through InstanceDependency.of.
     */
    public AdRequestComponentImpl(SharedComponent config, ListenerModule listenerModule, EventModule eventModule,
            AdSignalsSerializer adSignalsSerializer, ReportingModule reportingModule, SettingsModule settingsSource,
            ContextModule appContext, ParamsModule paramsModule, PlacementModule placementModule,
            MediaModule mediaModule, QueryModule queryModule) {
        this.config = config;
        this.appContext = appContext;
        this.settingsSource = settingsSource;
        // Built first because about two dozen later factories, from the ad loader to the network
        // adapter and storage signal, take adUnitParams as an input.
        this.adUnitParams = new AdUnitParamsFactory(paramsModule, config.contextProvider);
        this.clock = new ClockFactory(appContext);
        IdentityFactory identityFactory = new IdentityFactory(config.backgroundExecutorProvider, 3);
        Object marker = CachedDependency.SENTINEL;
        // The cast to Object lets the instanceof test compile even though IdentityFactory's static
        // type may not be related to CachedDependency. The result is one CachedDependency layer
        // around the factory, never two; every wrapped field below follows the same rule.
        this.identity = (Object) identityFactory instanceof CachedDependency ? identityFactory : new CachedDependency(identityFactory);
        this.adUnitTime = new AdUnitTimeFactory(paramsModule, config.clockProvider);
        Dependency defaults = DefaultSignals.PROVIDER;
        // The negated form gives the same outcome as the cast form: a node that is already a
        // CachedDependency is kept as is, anything else gets wrapped once.
        this.defaultSignals = !(defaults instanceof CachedDependency) ? new CachedDependency(defaults) : defaults;
        // Needs adUnitTime, clock and defaultSignals, so those three must be assigned before this
        // step.
        SignalCollectorFactory collectorFactory = new SignalCollectorFactory(config.appInfoProvider, this.adUnitTime, this.clock, this.defaultSignals, 0);
        this.signalCollector = (Object) collectorFactory instanceof CachedDependency ? collectorFactory : new CachedDependency(collectorFactory);
        // This single ExecutorFactory instance is passed to most factories below, so every signal,
        // task and job built here shares it.
        ExecutorFactory executor = FileUtils.INSTANCE;
        // The same listener defaults object goes straight into the ad loader, queue, consent and
        // UI signals, and it also becomes the only entry of listenerProviders.
        ListenerFactory listeners = ListenerDefaults.INSTANCE;
        // Takes eight inputs, among them identity and signalCollector, and it later becomes the
        // first argument of the storage factory.
        this.adLoader = new AdLoaderFactory(config.uiExecutorProvider, this.adUnitParams, config.versionInfoProvider, this.clock, executor, listeners, this.identity, this.signalCollector);
        this.requestId = new RequestIdFactory(this.adUnitParams);
        Dependency registry = SignalRegistry.PROVIDER;
        // This single wrapped registry is shared by signalHub, registryReader, signalTiming and
        // the ad request factory.
        this.signalRegistry = !(registry instanceof CachedDependency) ? new CachedDependency(registry) : registry;
        RequestOptionsFactory requestOptions = RequestDefaults.INSTANCE;
        // hubFactory is declared as Dependency, so the plain instanceof test compiles without the
        // Object cast used for concretely typed locals.
        Dependency hubFactory = new SignalHubFactory(config.contextProvider, this.requestId, config.versionInfoProvider, requestOptions, this.signalRegistry, 0);
        this.signalHub = !(hubFactory instanceof CachedDependency) ? new CachedDependency(hubFactory) : hubFactory;
        Dependency signalSources = SignalSources.PROVIDER;
        this.signalSource = !(signalSources instanceof CachedDependency) ? new CachedDependency(signalSources) : signalSources;
        Dependency rendererSources = RendererSources.PROVIDER;
        this.rendererSource = !(rendererSources instanceof CachedDependency) ? new CachedDependency(rendererSources) : rendererSources;
        int mapSizeHint = MapDependency.INITIAL_SIZE;
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER. The
        // Capacities.forSize argument, 2, equals the number of entries put in, and it should move
        // with them if an entry is added.
        LinkedHashMap sourceMap = new LinkedHashMap<>(Capacities.forSize(2));
        sourceMap.put(SourceType.SIGNALS, this.signalSource);
        sourceMap.put(SourceType.RENDERER, this.rendererSource);
        this.signalsAndRenderers = new MapDependency(sourceMap);
        // The router sees both the shared hub and the two-entry source map, so it reaches the
        // signal and renderer sources only through that map.
        this.signalRouter = new SignalRouterFactory(this.signalHub, this.signalsAndRenderers);
        Dependency signalTaskFactory = new TaskRunnerFactory(executor, this.signalRouter, 1);
        this.signalTask = !(signalTaskFactory instanceof CachedDependency) ? new CachedDependency(signalTaskFactory) : signalTaskFactory;
        int setSizeHint = SetDependency.INITIAL_SIZE;
        ArrayList rendererList = new ArrayList<>(2);
        List noRendererCollections = Collections.emptyList();
        rendererList.add(RemoteConfigValueProvider.decoder);
        rendererList.add(RendererList.PROVIDER);
        // The first list holds single providers and the second holds providers of further entries.
        // Here the first gets the remote config decoder and the renderer list provider, and the
        // second is empty.
        this.providerList = new SetDependency(rendererList, noRendererCollections);
        // The preloader builds on signalCollector and the two-entry providerList, along with the
        // scheduled executor from config.
        Dependency preloaderFactory = new PreloaderFactory(this.signalCollector, this.providerList, this.config.scheduledExecutorProvider, 0);
        this.preloader = !(preloaderFactory instanceof CachedDependency) ? new CachedDependency(preloaderFactory) : preloaderFactory;
        ArrayList statusList = new ArrayList<>(1);
        List noStatusCollections = Collections.emptyList();
        statusList.add(StatusSource.PROVIDER);
        this.statusProviders = new SetDependency(statusList, noStatusCollections);
        Dependency readerFactory = new RegistryReaderFactory(this.signalRegistry, 0);
        this.registryReader = !(readerFactory instanceof CachedDependency) ? new CachedDependency(readerFactory) : readerFactory;
        // Combines the one-entry statusProviders set with the registry reader, so the status path
        // also depends on the shared signalRegistry.
        Dependency statusCombinerFactory = new CombinerFactory(this.statusProviders, this.registryReader, 4);
        this.statusCombiner = !(statusCombinerFactory instanceof CachedDependency) ? new CachedDependency(statusCombinerFactory) : statusCombinerFactory;
        Dependency preloadTaskFactory = new PreloadTaskFactory(this.preloader, executor, this.statusCombiner);
        this.preloadTask = !(preloadTaskFactory instanceof CachedDependency) ? new CachedDependency(preloadTaskFactory) : preloadTaskFactory;
        // This one package job is shared by every reportingModule-based factory in the constructor
        // (report, packageListener, packageEvent, packageCache, packageSignal, packageSummary,
        // packageReport, packageState and packageHandler).
        Dependency packageJobFactory = new JobFactory(this.config.packageInfoProvider, this.config.uiExecutorProvider, 3);
        this.packageJob = !(packageJobFactory instanceof CachedDependency) ? new CachedDependency(packageJobFactory) : packageJobFactory;
        this.report = new ReportFactory(reportingModule, this.packageJob, executor);
        Dependency state = GlobalState.PROVIDER;
        // The wrapped global state feeds stateWatcher, the ad load task and the network adapter.
        this.globalState = !(state instanceof CachedDependency) ? new CachedDependency(state) : state;
        this.stateWatcher = new StateWatcherFactory(this.globalState);
        Dependency stateObserverFactory = new ObserverFactory(this.stateWatcher, executor, 3);
        this.stateObserver = !(stateObserverFactory instanceof CachedDependency) ? new CachedDependency(stateObserverFactory) : stateObserverFactory;
        ArrayList signalList = new ArrayList<>(2);
        ArrayList signalCollections = new ArrayList<>(2);
        signalCollections.add(this.signalTask);
        signalList.add(this.preloadTask);
        signalCollections.add(this.report);
        signalList.add(this.stateObserver);
        // The interleaved add calls still fill each list in its own order: signalList becomes
        // [preloadTask, stateObserver] and signalCollections becomes [signalTask, report]. Only
        // the order within each list is kept.
        this.combinedProviders = new SetDependency(signalList, signalCollections);
        // The bundle draws only on the combined set, so any provider added to either list reaches
        // it.
        this.signalBundle = new SignalBundleFactory(this.combinedProviders);
        Dependency requestBuilderFactory = new RequestBuilderFactory(executor, this.config.sharedPrefsProvider, this.signalBundle, 1);
        // Shared by eventCombiner, the ad request, adLoaderTask and storage, so all of them work
        // from one wrapped builder.
        this.requestBuilder = !(requestBuilderFactory instanceof CachedDependency) ? new CachedDependency(requestBuilderFactory) : requestBuilderFactory;
        this.measurementConsent = new ConsentFactory(this.config.measurementProvider, 1);
        LinkedHashMap measurementMap = new LinkedHashMap<>(Capacities.forSize(1));
        measurementMap.put("setAppMeasurementNPA", this.measurementConsent);
        // A one-entry map whose Capacities.forSize argument, 1, again equals its entry count.
        this.appMeasurementMap = new MapDependency(measurementMap);
        Dependency contextTaskFactory = new ContextTaskFactory(appContext, this.adUnitParams, 2);
        // contextTask is one of the most widely shared nodes. It feeds the cookie setting, context
        // watcher and merge, event combiner, context, queue and UI signals, dispatch, renderer
        // loader, app-open renderer and context request.
        this.contextTask = !(contextTaskFactory instanceof CachedDependency) ? new CachedDependency(contextTaskFactory) : contextTaskFactory;
        this.cookieSetting = new CookieFactory(this.contextTask, 0);
        this.renderInBrowserSetting = new BrowserFactory(this.config.browserProvider, 0);
        // Built by a different factory than adUnitTime even though both take paramsModule and
        // config.clockProvider, so the two remain separate nodes. This one feeds the content URL
        // and vertical settings, the ad request, the ad load task and the web view loader.
        this.adUnitClock = new AdUnitClockFactory(paramsModule, this.config.clockProvider);
        Dependency contentUrlTask = new SettingTask(this.adUnitClock, 1);
        // Unlike the other seven settings that go into settingsMap, this one goes through the wrap
        // check.
        this.contentUrlSetting = !(contentUrlTask instanceof CachedDependency) ? new CachedDependency(contentUrlTask) : contentUrlTask;
        this.contentVerticalSetting = new OptOutFactory(this.adUnitClock, 0);
        this.consentConfigSetting = new ConsentConfigFactory(this.adUnitParams, 0);
        this.inspectorGestureSetting = new GestureFactory(this.config.flagsProvider, 0);
        this.testModeSetting = new TestModeFactory(this.config.flagsProvider, 0);
        this.policyViolationsSetting = new PolicyFactory(this.config.flagsProvider, 0);
        // The eight puts below match forSize(8). Since the map is a LinkedHashMap, the applier
        // receives the entries in the order they are put.
        LinkedHashMap settingsMap = new LinkedHashMap<>(Capacities.forSize(8));
        settingsMap.put("setCookie", this.cookieSetting);
        settingsMap.put("setRenderInBrowser", this.renderInBrowserSetting);
        settingsMap.put("contentUrlOptedOutSetting", this.contentUrlSetting);
        settingsMap.put("contentVerticalOptedOutSetting", this.contentVerticalSetting);
        settingsMap.put("setAppMeasurementConsentConfig", this.consentConfigSetting);
        settingsMap.put("setInspectorGesture", this.inspectorGestureSetting);
        settingsMap.put("setTestMode", this.testModeSetting);
        settingsMap.put("setPolicyViolations", this.policyViolationsSetting);
        // Despite its name, this map holds all eight settings entries, not only the cookie entry.
        this.cookieMap = new MapDependency(settingsMap);
        // Gets the one-entry measurement map and the eight-entry settings map, and storage later
        // receives this applier.
        this.settingsApplier = new SettingsApplierFactory(this.appMeasurementMap, this.cookieMap);
        this.networkClient = new NetworkClientFactory(this.config.threadPoolProvider, this.config.networkProvider, this.config.loggerProvider, this.config.deviceInfoProvider);
        ValueConverter valueConverter = RemoteConfigValueProvider.converter;
        // The converter is a static ValueConverter, so it needs the Object cast before the wrap
        // check. The same wrapped node goes to the event dispatcher, adLoaderTask and storage.
        this.converter = (Object) valueConverter instanceof CachedDependency ? valueConverter : new CachedDependency(valueConverter);
        Dependency dispatcherFactory = new EventDispatcherFactory(settingsSource, this.config.scheduledExecutorProvider, this.networkClient, this.converter, this.config.eventLoggerProvider);
        // The dispatcher is built from settingsSource, the scheduled executor, the network client,
        // the converter and the event logger, and both dispatch and adLoaderTask take it.
        this.eventDispatcher = !(dispatcherFactory instanceof CachedDependency) ? new CachedDependency(dispatcherFactory) : dispatcherFactory;
        Dependency adUnitTimingFactory = new TimingFactory(this.adUnitParams, this.adUnitTime, 3);
        this.adUnitTiming = !(adUnitTimingFactory instanceof CachedDependency) ? new CachedDependency(adUnitTimingFactory) : adUnitTimingFactory;
        this.eventReporter = new EventReporterFactory(eventModule, this.adUnitTiming, 1);
        // mediaModule goes in through ofNullable, and mediaSignals, photoTask and, through it, the
        // shared signal set all build on the result.
        this.photoSource = InstanceDependency.ofNullable(mediaModule);
        Dependency mediaSignalsFactory = new MediaSignalFactory(this.signalHub, this.photoSource, 2);
        // Six further nodes build on mediaSignals: mediaMerge, mediaJob, mediaAsyncSignal,
        // mediaTask, mediaDelayed and mediaFlags.
        this.mediaSignals = !(mediaSignalsFactory instanceof CachedDependency) ? new CachedDependency(mediaSignalsFactory) : mediaSignalsFactory;
        Dependency mediaMergeFactory = new MergeFactory(this.mediaSignals, executor, 1);
        this.mediaMerge = !(mediaMergeFactory instanceof CachedDependency) ? new CachedDependency(mediaMergeFactory) : mediaMergeFactory;
        Dependency appInfoObserverFactory = new ObserverFactory(this.signalCollector, this.config.appInfoProvider, 2);
        // Built with a different ObserverFactory constructor than stateObserver, so the two
        // observers are separate objects.
        this.appInfoObserver = !(appInfoObserverFactory instanceof CachedDependency) ? new CachedDependency(appInfoObserverFactory) : appInfoObserverFactory;
        Dependency deviceStateFactory = new DeviceStateFactory(this.registryReader, this.config.deviceInfoProvider, this.adUnitTime, 1);
        // This device state feeds appInfoReport, appInfoSummary and preloadReport, each of which
        // also takes appInfoObserver and the shared executor.
        this.deviceState = !(deviceStateFactory instanceof CachedDependency) ? new CachedDependency(deviceStateFactory) : deviceStateFactory;
        Dependency appInfoReportFactory = new StatusReportFactory(this.appInfoObserver, executor, this.deviceState, 1);
        this.appInfoReport = !(appInfoReportFactory instanceof CachedDependency) ? new CachedDependency(appInfoReportFactory) : appInfoReportFactory;
        this.packageListener = new PackageListenerFactory(reportingModule, this.packageJob, executor);
        this.settingsPolicy = new PolicyFactory(settingsSource, 4);
        Dependency flagReaderFactory = new FlagReaderFactory(this.config.flagsProvider, this.clock, 2);
        // The wrapped flag reader is the source for both flagsJob and flagsDelayed, so they read
        // the same node.
        this.flagReader = !(flagReaderFactory instanceof CachedDependency) ? new CachedDependency(flagReaderFactory) : flagReaderFactory;
        this.flagsJob = new JobFactory(this.flagReader, executor, 4);
        // Local alias for contextTask. The watcher and the merge both take it, and the merge also
        // takes the watcher, so the watcher has to be built first.
        Dependency watchedTask = this.contextTask;
        this.contextWatcher = new ContextWatcherFactory(watchedTask);
        Dependency contextMergeFactory = new MergeFactory(watchedTask, this.contextWatcher, 3);
        this.contextMerge = !(contextMergeFactory instanceof CachedDependency) ? new CachedDependency(contextMergeFactory) : contextMergeFactory;
        Dependency eventCombinerFactory = new CombinerFactory(this.requestBuilder, this.contextTask, 3);
        this.eventCombiner = !(eventCombinerFactory instanceof CachedDependency) ? new CachedDependency(eventCombinerFactory) : eventCombinerFactory;
        Dependency scheduleFactory = new ScheduleFactory(this.config.scheduledExecutorProvider, this.adUnitTime, this.clock, 0);
        // The schedule must exist before scheduledTask, which runs it on the scheduled executor
        // from config.
        this.schedule = !(scheduleFactory instanceof CachedDependency) ? new CachedDependency(scheduleFactory) : scheduleFactory;
        Dependency scheduledTaskFactory = new TaskRunnerFactory(this.config.scheduledExecutorProvider, this.schedule, 0);
        // The wrapped scheduled task feeds the context loader and the retry policy, and every
        // listenerModule-based factory takes it as well.
        this.scheduledTask = !(scheduledTaskFactory instanceof CachedDependency) ? new CachedDependency(scheduledTaskFactory) : scheduledTaskFactory;
        this.contextLoader = new ContextLoaderFactory(appContext, this.scheduledTask);
        // The retry policy ties the context loader, timer, scheduled task, ad unit timing and
        // clock together, and it becomes the first entry of the shared signal set.
        this.retryPolicy = new RetryPolicyFactory(this.contextLoader, this.config.timerProvider, this.scheduledTask, this.adUnitTiming, this.clock);
        this.storageSignal = new StorageSignalFactory(this.config.storageProvider, this.clock, this.adUnitParams, this.config.clockProvider, 1);
        this.scheduledTimestamp = new TimestampFactory(this.config.scheduledExecutorProvider, this.clock, 1);
        ArrayList listenerList = new ArrayList<>(1);
        List noListenerCollections = Collections.emptyList();
        listenerList.add(listeners);
        // A one-entry set around the listener defaults object, read by listenerSignal and
        // listenerCount.
        this.listenerProviders = new SetDependency(listenerList, noListenerCollections);
        this.listenerSignal = new ListenerSignalFactory(executor, this.adUnitParams, this.listenerProviders, 1);
        this.webViewSignal = new WebViewSignalFactory(executor, this.config.lightExecutorProvider, this.config.webViewProvider, this.config.cacheProvider, 1);
        this.contextSignal = new AsyncSignalFactory(this.contextTask, executor, 2);
        this.listenerCount = new ListenerCountFactory(this.listenerProviders, 2);
        this.contextInfo = new ContextInfoFactory(appContext);
        this.contextInfoSignal = new InfoSignalFactory(executor, this.contextInfo, 3);
        this.paramsDelayed = new DelayedSignalFactory(this.adUnitParams, executor, 3);
        // The second TimestampFactory in the constructor, this time fed by the context watcher and
        // merge rather than the scheduled executor and clock.
        this.contextTimestamp = new TimestampFactory(this.contextWatcher, this.contextMerge, 2);
        this.photoTask = new SourceTask(this.photoSource, 2);
        this.versionSignal = new VersionSignalFactory(executor, this.clock, this.config.versionInfoProvider, this.adUnitTime, 0);
        this.paramsExecutorSignal = new ExecutorSignalFactory(executor, this.adUnitParams, 5);
        Dependency signalCacheFactory = new SignalCacheFactory(this.config.signalExecutorProvider, this.adUnitParams, executor, 1);
        this.signalCache = !(signalCacheFactory instanceof CachedDependency) ? new CachedDependency(signalCacheFactory) : signalCacheFactory;
        // Takes the wrapped signalCache first and the executor second, the reverse order of
        // paramsExecutorSignal's inputs.
        this.executorSignalTask = new ExecutorSignalFactory(this.signalCache, executor, 4);
        this.versionInfoSignal = new VersionInfoSignalFactory(executor, this.adUnitParams, this.config.versionInfoProvider, 1);
        this.paramsSignal = new ParamsSignalFactory(executor, this.adUnitParams, 3);
        this.idleSignal = new IdleSignalFactory(executor, 2);
        this.settingsReport = new ReportFactory(this.config.appSettingsProvider, executor, this.adUnitParams, 3);
        this.executorTask = new ExecutorTaskFactory(executor, 2);
        this.browserSignal = new BrowserSignalFactory(executor, this.config.browserProvider, 3);
        this.clockJob = new JobFactory(executor, this.config.clockProvider, 5);
        Dependency lightTaskFactory = new LightTaskFactory(this.config.lightExecutorProvider, 2);
        this.lightTask = !(lightTaskFactory instanceof CachedDependency) ? new CachedDependency(lightTaskFactory) : lightTaskFactory;
        // The queue signal takes eight inputs, among them the shared listener defaults,
        // contextTask, clock and the wrapped lightTask.
        this.queueSignal = new QueueSignalFactory(executor, this.config.sharedPrefsProvider, listeners, this.config.queueProvider, this.contextTask, this.clock, this.lightTask, this.config.lightExecutorProvider);
        this.paramsInfoSignal = new InfoSignalFactory(executor, this.adUnitParams, 4);
        this.querySource = InstanceDependency.ofNullable(queryModule);
        // Builds on the ofNullable-wrapped queryModule, in the same way photoTask builds on
        // mediaModule.
        this.queryOptOut = new OptOutFactory(this.querySource, 2);
        this.signalTiming = new TimingFactory(this.signalRegistry, this.defaultSignals, 2);
        this.consentSignal = new ConsentSignalFactory(executor, this.config.consentProvider, this.clock, listeners, 3);
        this.flagSignal = new FlagSignalFactory(executor, this.config.flagsProvider, 2);
        this.uiSignal = new UiSignalFactory(executor, this.config.sharedPrefsProvider, listeners, this.contextTask, this.clock, this.config.uiExecutorProvider);
        this.clockSignal = new ClockSignalFactory(executor, this.clock, 1);
        this.deviceSignalCollector = new SignalCollectorFactory(this.adUnitParams, this.config.clockProvider, this.config.sharedPrefsProvider, executor, 1);
        this.pingTask = new PingTask(executor, this.clock, this.config.pingProvider, 2);
        this.paramsBrowser = new BrowserFactory(this.adUnitParams, 4);
        // The first argument, 34, matches the entry count: 27 entries go through add, including
        // the storage and location providers taken straight from config, and 7 more are appended
        // to builder.entries directly.
        SetBuilder builder = new SetBuilder(34, 0);
        builder.add(this.retryPolicy);
        builder.add(this.storageSignal);
        builder.add(this.scheduledTimestamp);
        builder.add(this.listenerSignal);
        builder.add(this.webViewSignal);
        builder.add(this.contextSignal);
        builder.add(this.listenerCount);
        builder.add(this.contextInfoSignal);
        builder.add(this.paramsDelayed);
        builder.add(this.contextTimestamp);
        builder.add(this.photoTask);
        builder.add(this.versionSignal);
        builder.add(this.paramsExecutorSignal);
        builder.add(this.executorSignalTask);
        builder.add(this.versionInfoSignal);
        builder.add(this.config.storageProvider);
        builder.add(this.paramsSignal);
        builder.add(this.config.locationSignalProvider);
        builder.add(this.idleSignal);
        builder.add(this.settingsReport);
        builder.add(this.executorTask);
        builder.add(this.browserSignal);
        builder.add(this.clockJob);
        builder.add(this.queueSignal);
        builder.add(this.paramsInfoSignal);
        builder.add(this.queryOptOut);
        builder.add(this.signalTiming);
        ((List) builder.entries).add(this.consentSignal);
        ((List) builder.entries).add(this.flagSignal);
        ((List) builder.entries).add(this.uiSignal);
        ((List) builder.entries).add(this.clockSignal);
        ((List) builder.entries).add(this.deviceSignalCollector);
        ((List) builder.entries).add(this.pingTask);
        ((List) builder.entries).add(this.paramsBrowser);
        // The built set is the only signal collection the signal set loader receives, so a new
        // device or app signal has to be added to the builder before this call.
        this.signalSet = builder.build();
        // Combines the shared context provider, executor, the 34-entry signal set, identity and
        // logger. The ad request factory receives it as its last input.
        this.signalSetLoader = new SignalSetLoaderFactory(this.config.contextProvider, executor, this.signalSet, this.identity, this.config.loggerProvider);
        ReporterFactory reporter = ReportDefaults.INSTANCE;
        // Alias for adUnitClock, passed to the ad request, the ad load task and loaderMerge so all
        // three use the same clock node.
        Dependency clockSource = this.adUnitClock;
        // Takes ten inputs, including requestBuilder, contextWatcher, requestId, contextMerge,
        // eventCombiner, the registry and the signal set loader. Both adLoadTask and storage
        // receive it.
        this.adRequest = new AdRequestFactory(this.requestBuilder, this.config.versionInfoProvider, this.contextWatcher, this.requestId, reporter, this.contextMerge, this.eventCombiner, clockSource, this.signalRegistry, this.signalSetLoader);
        this.adUnitInfo = new AdUnitInfoFactory(this.adUnitParams);
        this.screenInfo = new ScreenInfoFactory(this.adUnitInfo, this.config.screenProvider);
        // The load task joins the request with adUnitParams, global state, screen info and the
        // clock alias, and loaderMerge then wraps it.
        this.adLoadTask = new AdLoadTaskFactory(this.adUnitParams, this.adRequest, this.globalState, this.screenInfo, clockSource);
        Dependency loaderMergeFactory = new MergeFactory(this.adLoadTask, clockSource, 4);
        this.loaderMerge = !(loaderMergeFactory instanceof CachedDependency) ? new CachedDependency(loaderMergeFactory) : loaderMergeFactory;
        Dependency loaderResultFactory = new ResultTaskFactory(this.loaderMerge, executor, 2);
        // loaderMerge is also the source of loaderSignal later in the constructor, so two separate
        // paths read the same wrapped node.
        this.loaderResult = !(loaderResultFactory instanceof CachedDependency) ? new CachedDependency(loaderResultFactory) : loaderResultFactory;
        List requestSignals = new ArrayList<>(5);
        List requestCollections = new ArrayList<>(2);
        requestSignals.add(this.eventReporter);
        requestSignals.add(this.mediaMerge);
        requestSignals.add(this.appInfoReport);
        requestCollections.add(this.packageListener);
        requestCollections.add(this.settingsPolicy);
        requestSignals.add(this.flagsJob);
        requestSignals.add(this.loaderResult);
        // Each list keeps its own order: requestSignals becomes [eventReporter, mediaMerge,
        // appInfoReport, flagsJob, loaderResult], five entries matching its initial capacity, and
        // requestCollections becomes [packageListener, settingsPolicy].
        this.listProviders = new SetDependency(requestSignals, requestCollections);
        Dependency consentResolverFactory = new ConsentResolverFactory(settingsSource, this.listProviders, 0);
        // This wrapped resolver is what getConsent returns, and adLoaderTask also receives it.
        this.consentResolver = !(consentResolverFactory instanceof CachedDependency) ? new CachedDependency(consentResolverFactory) : consentResolverFactory;
        this.contextState = new ContextStateFactory(appContext);
        Dependency dispatchFactory = new DispatchFactory(this.eventDispatcher, this.config.versionInfoProvider, this.contextLoader, this.config.timerProvider, this.contextTask, this.contextState, this.config.scheduledExecutorProvider, this.config.signalExecutorProvider);
        // The dispatch node takes eight inputs, from the event dispatcher and context loader to
        // the scheduled and signal executors, and adLoaderTask receives it.
        this.dispatch = !(dispatchFactory instanceof CachedDependency) ? new CachedDependency(dispatchFactory) : dispatchFactory;
        // Wraps this component through the self field so that appOpenRenderer can receive it as a
        // dependency.
        this.selfSource = InstanceDependency.of(self);
        Dependency appStateFactory = new AppStateFactory(this.adUnitParams, this.config.sharedPrefsProvider, this.config.appStateProvider, this.identity, 0);
        this.appState = !(appStateFactory instanceof CachedDependency) ? new CachedDependency(appStateFactory) : appStateFactory;
        this.idleState = new IdleSignalFactory(this.config.idleProvider, 0);
        RendererConfigFactory rendererConfig = RendererConfig.INSTANCE;
        Dependency rendererLoaderFactory = new RendererLoaderFactory(rendererConfig, this.contextTask, this.config.signalExecutorProvider, this.appState, this.config.versionInfoProvider, this.config.offlineProvider, this.signalHub, this.idleState);
        // The renderer loader gets the renderer config, contextTask, signal executor, app state,
        // version info, offline provider, signal hub and idle state.
        this.rendererLoader = !(rendererLoaderFactory instanceof CachedDependency) ? new CachedDependency(rendererLoaderFactory) : rendererLoaderFactory;
        this.appOpenRenderer = new AppOpenRendererFactory(this.selfSource, this.contextTask, this.config.requestQueueProvider, this.rendererLoader, 2);
        LinkedHashMap rendererMap = new LinkedHashMap<>(Capacities.forSize(1));
        rendererMap.put("FirstPartyRendererAppOpen", this.appOpenRenderer);
        // A one-entry map whose only key leads to the app-open renderer, and the renderer selector
        // looks it up through this map.
        this.firstPartyMap = new MapDependency(rendererMap);
        Dependency rendererSelectorFactory = new RendererSelectorFactory(this.firstPartyMap, 0);
        this.rendererSelector = !(rendererSelectorFactory instanceof CachedDependency) ? new CachedDependency(rendererSelectorFactory) : rendererSelectorFactory;
        // Combines eleven inputs, including the consent resolver, dispatch and renderer selector,
        // and storage later takes it.
        this.adLoaderTask = new AdLoaderTaskFactory(this.adUnitParams, this.requestBuilder, this.eventDispatcher, this.consentResolver, this.dispatch, this.config.eventLoggerProvider, this.rendererSelector, executor, this.config.sharedPrefsProvider, this.converter, this.identity);
        this.listenerAdapter = new ListenerAdapterFactory(listenerModule, this.scheduledTask, 1);
        Dependency mediaJobFactory = new JobFactory(this.mediaSignals, executor, 2);
        this.mediaJob = !(mediaJobFactory instanceof CachedDependency) ? new CachedDependency(mediaJobFactory) : mediaJobFactory;
        List adapterList = new ArrayList<>(2);
        List noAdapterCollections = Collections.emptyList();
        adapterList.add(this.listenerAdapter);
        adapterList.add(this.mediaJob);
        // Two single providers and an empty second list, so the adapter set sees only
        // listenerAdapter and mediaJob.
        this.adapterProviders = new SetDependency(adapterList, noAdapterCollections);
        Dependency adapterSetFactory = new AdapterSetFactory(this.adapterProviders, 0);
        this.adapterSet = !(adapterSetFactory instanceof CachedDependency) ? new CachedDependency(adapterSetFactory) : adapterSetFactory;
        // Provides no value, and storage receives it as its seventh input.
        this.nullProvider = InstanceDependency.ofNullable(null);
        this.contextReader = new ContextReaderFactory(this.config.contextProvider);
        BridgeFactory bridgeFactory = BridgeDefaults.INSTANCE;
        HandlerFactory handlerFactory = HandlerDefaults.INSTANCE;
        // The HTTP client is shared by networkFetcher and networkRequest, so both send through the
        // same client node.
        this.httpClient = new HttpClientFactory(this.config.contextProvider, this.config.requestQueueProvider, executor, bridgeFactory, this.config.httpProvider, this.config.cookieStoreProvider, this.config.userAgentProvider, handlerFactory, this.config.backgroundExecutorProvider);
        this.networkFetcher = new NetworkFetcherFactory(executor, this.contextReader, this.httpClient);
        this.contextRequest = new ContextRequestFactory(this.contextTask);
        RequestEncoderFactory encoder = MathUtils.INSTANCE;
        this.networkRequest = new NetworkRequestFactory(encoder, executor, this.contextRequest, this.httpClient);
        this.networkAdapter = new NetworkAdapterFactory(this.adUnitParams, this.clock, this.networkRequest, executor, this.config.sharedPrefsProvider, this.globalState, this.identity, 0);
        LinkedHashMap adapterMap = new LinkedHashMap<>(Capacities.forSize(1));
        adapterMap.put("Network", this.networkAdapter);
        // Unlike the other maps here, this one is wrapped in ValueMapDependency. Its single
        // "Network" key leads to the network adapter.
        this.networkMap = new ValueMapDependency(adapterMap);
        this.listenerWrapper = new ListenerWrapperFactory(listenerModule, this.scheduledTask, 1);
        Dependency mediaAsyncFactory = new AsyncSignalFactory(this.mediaSignals, executor, 0);
        this.mediaAsyncSignal = !(mediaAsyncFactory instanceof CachedDependency) ? new CachedDependency(mediaAsyncFactory) : mediaAsyncFactory;
        Dependency webViewLoaderFactory = new WebViewLoaderFactory(this.adUnitParams, this.clock, this.config.versionInfoProvider, this.adUnitClock, this.config.webViewProvider, this.config.backgroundExecutorProvider, 0);
        this.webViewLoader = !(webViewLoaderFactory instanceof CachedDependency) ? new CachedDependency(webViewLoaderFactory) : webViewLoaderFactory;
        Dependency serializedFactory = new SerializedSignalFactory(adSignalsSerializer, this.webViewLoader, 0);
        this.serializedSignal = !(serializedFactory instanceof CachedDependency) ? new CachedDependency(serializedFactory) : serializedFactory;
        Dependency appInfoSummaryFactory = new AppInfoReportFactory(this.appInfoObserver, executor, this.deviceState, 2);
        this.appInfoSummary = !(appInfoSummaryFactory instanceof CachedDependency) ? new CachedDependency(appInfoSummaryFactory) : appInfoSummaryFactory;
        this.packageEvent = new PackageEventFactory(reportingModule, this.packageJob, executor);
        this.settingsEvent = new SettingsEventFactory(settingsSource, 1);
        this.flagsDelayed = new DelayedSignalFactory(this.flagReader, executor, 2);
        this.appSettingsReader = new AppSettingsReaderFactory(this.adUnitParams, this.config.appSettingsProvider);
        Dependency settingsResultFactory = new ResultTaskFactory(this.appSettingsReader, executor, 1);
        this.settingsResult = !(settingsResultFactory instanceof CachedDependency) ? new CachedDependency(settingsResultFactory) : settingsResultFactory;
        List networkList = new ArrayList<>(6);
        List networkCollections = new ArrayList<>(2);
        networkList.add(this.listenerWrapper);
        networkList.add(this.mediaAsyncSignal);
        networkList.add(this.serializedSignal);
        networkList.add(this.appInfoSummary);
        networkCollections.add(this.packageEvent);
        networkCollections.add(this.settingsEvent);
        networkList.add(this.flagsDelayed);
        networkList.add(this.settingsResult);
        // networkList becomes [listenerWrapper, mediaAsyncSignal, serializedSignal,
        // appInfoSummary, flagsDelayed, settingsResult], six entries matching its capacity, and
        // networkCollections becomes [packageEvent, settingsEvent].
        this.networkProviders = new SetDependency(networkList, networkCollections);
        this.networkListener = new NetworkListenerFactory(this.networkProviders);
        // The loader reaches the network adapter only through networkMap, and it reports through
        // networkListener.
        this.networkLoader = new NetworkLoaderFactory(this.networkMap, executor, this.networkListener);
        Dependency storageFactory = new StorageFactory(this.adLoader, this.clock, this.requestBuilder, this.settingsApplier, this.adLoaderTask, this.adapterSet, this.nullProvider, this.networkFetcher, this.adRequest, executor, this.networkLoader, this.converter);
        // Storage is the node with the most inputs, twelve in all, drawing on the ad loader,
        // request builder, settings applier, adLoaderTask, adapter set, network fetcher, ad
        // request and network loader. getStorage returns it.
        this.storage = !(storageFactory instanceof CachedDependency) ? new CachedDependency(storageFactory) : storageFactory;
        // Local aliases for packageJob and scheduledTask, used by several of the reportingModule-
        // and listenerModule-based factories that follow.
        Dependency job = this.packageJob;
        this.packageCache = new SignalCacheFactory(reportingModule, job, executor);
        this.settingsState = new SettingsStateFactory(settingsSource, 1);
        Dependency scheduled = this.scheduledTask;
        this.listenerTask = new ContextTaskFactory(listenerModule, scheduled, 0);
        this.packageSignal = new PackageSignalFactory(reportingModule, job, executor, 2);
        this.settingsBrowser = new BrowserFactory(settingsSource, 5);
        this.listenerMerge = new MergeFactory(listenerModule, scheduled);
        Dependency mediaTaskFactory = new MediaTaskFactory(this.mediaSignals, executor, 1);
        this.mediaTask = !(mediaTaskFactory instanceof CachedDependency) ? new CachedDependency(mediaTaskFactory) : mediaTaskFactory;
        this.packageSummary = new AppInfoReportFactory(reportingModule, this.packageJob, executor);
        this.settingsIdle = new IdleSignalFactory(settingsSource, 3);
        this.listenerState = new ListenerStateFactory(listenerModule, this.scheduledTask, 1);
        Dependency mediaDelayedFactory = new DelayedSignalFactory(this.mediaSignals, executor, 1);
        this.mediaDelayed = !(mediaDelayedFactory instanceof CachedDependency) ? new CachedDependency(mediaDelayedFactory) : mediaDelayedFactory;
        this.packageReport = new StatusReportFactory(reportingModule, this.packageJob, executor);
        this.settingsObserver = new SettingsObserverFactory(settingsSource, 0);
        this.settingsBinder = new SettingsBinderFactory(settingsSource, 1);
        this.settingsCallback = new SettingsCallbackFactory(settingsSource, 1);
        this.configTask = new ConfigTask(settingsSource, 2);
        Dependency listenerFlagsFactory = new FlagReaderFactory(listenerModule, this.scheduledTask);
        this.listenerFlags = !(listenerFlagsFactory instanceof CachedDependency) ? new CachedDependency(listenerFlagsFactory) : listenerFlagsFactory;
        Dependency mediaFlagsFactory = new FlagReaderFactory(this.mediaSignals, executor, 1);
        this.mediaFlags = !(mediaFlagsFactory instanceof CachedDependency) ? new CachedDependency(mediaFlagsFactory) : mediaFlagsFactory;
        Dependency preloadReportFactory = new ReportFactory(this.appInfoObserver, executor, this.deviceState, 2);
        this.preloadReport = !(preloadReportFactory instanceof CachedDependency) ? new CachedDependency(preloadReportFactory) : preloadReportFactory;
        this.packageState = new PackageStateFactory(reportingModule, this.packageJob, executor);
        this.settingsListener = new SettingsListenerFactory(settingsSource, 1);
        this.settingsHandler = new SettingsHandlerFactory(settingsSource, 1);
        Dependency loaderSignalFactory = new BrowserSignalFactory(this.loaderMerge, executor, 2);
        this.loaderSignal = !(loaderSignalFactory instanceof CachedDependency) ? new CachedDependency(loaderSignalFactory) : loaderSignalFactory;
        this.settingsReader = new RegistryReaderFactory(settingsSource, 2);
        this.packageHandler = new PackageHandlerFactory(reportingModule, this.packageJob, executor);
        this.settingsTask = new SourceTask(settingsSource, 1);
        List noHandlerSignals = Collections.emptyList();
        List handlerCollections = new ArrayList<>(2);
        handlerCollections.add(this.packageHandler);
        handlerCollections.add(this.settingsTask);
        // Reverses the usual layout: the single-provider list is empty and both entries,
        // packageHandler and settingsTask, sit in the second list.
        this.handlerProviders = new SetDependency(noHandlerSignals, handlerCollections);
        Dependency handlerConsentFactory = new ConsentFactory(this.handlerProviders, 2);
        // The consent factory here takes the two-entry handler set, whereas the measurement
        // consent earlier took the measurement provider from config.
        this.handlerConsent = !(handlerConsentFactory instanceof CachedDependency) ? new CachedDependency(handlerConsentFactory) : handlerConsentFactory;
        this.settingsCount = new ListenerCountFactory(settingsSource, 4);
        this.settingsSnapshot = new SettingsSnapshotFactory(settingsSource);
        this.settingsNotifier = new SettingsNotifierFactory(settingsSource, 0);
        this.settingsCookie = new CookieFactory(settingsSource, 4);
        List noCookieSignals = Collections.emptyList();
        List cookieCollections = new ArrayList<>(1);
        cookieCollections.add(this.settingsCookie);
        // Again the single-provider list is empty, and the one entry, settingsCookie, sits in the
        // second list.
        this.cookieProviders = new SetDependency(noCookieSignals, cookieCollections);
        Dependency cookieBrowserFactory = new BrowserFactory(this.cookieProviders, 2);
        this.cookieBrowser = !(cookieBrowserFactory instanceof CachedDependency) ? new CachedDependency(cookieBrowserFactory) : cookieBrowserFactory;
        this.settingsHook = new SettingsHook(settingsSource, 1);
        this.settingsMonitor = new SettingsMonitorFactory(settingsSource, 0);
    }

    /**
     * Resolves the wrapped storage node and casts the result. If its factory ever returns a
     * different type, the cast throws ClassCastException.
     */
    @Override
    public final Storage getStorage() {
        return (Storage) this.storage.get();
    }

    /**
     * Builds a new subcomponent on every call and hands it the shared config, this component and
     * the two per-session modules.
     */
    @Override
    public final AdRequestSubcomponent createSession(RequestModule request, OptionsModule options) {
        return new AdRequestSubcomponentImpl(this.config, this.self, request, options);
    }

    /**
     * Does not read the clock field. On each call it asks ClockFactory for a clock from
     * appContext.
     */
    @Override
    public final Clock getClock() {
        return ClockFactory.clockOf(this.appContext);
    }

    /**
     * Returns whatever the wrapped consent resolver yields, and that resolver depends on
     * settingsSource and the five-plus-two listProviders set.
     */
    @Override
    public final Consent getConsent() {
        return (Consent) this.consentResolver.get();
    }

    /**
     * Goes through the same wrapped identity node that the ad loader, signal set loader, app
     * state, adLoaderTask and network adapter take.
     */
    @Override
    public final Identity getIdentity() {
        return (Identity) this.identity.get();
    }

    /**
     * Reads the settings field of the module at call time, with no Dependency or cast involved.
     */
    @Override
    public final Settings getSettings() {
        return this.settingsSource.settings;
    }
}
