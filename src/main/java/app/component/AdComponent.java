/*
 * Wires a graph of provider objects for the ad code. The constructor assembles it from the parent
 * module, the sources passed in, and shared default instances, and three methods read from the
 * result. Each provider is built only from providers assigned earlier in the constructor, so
 * statement order follows dependency order. Bindings to be shared are wrapped in DoubleCheck.
 * Groups of bindings are collected into sets with SetFactory, SetFactoryBuilder and
 * ProviderSetFactory, and into keyed maps with MapProviderFactory. Callers get results through
 * getAdResponder, getClickHandler and createAdRenderer.
 */
package app.component;

import app.adapter.NetworkDefaults;
import app.adapter.StatusDefaults;
import app.binding.BatchFactory;
import app.binding.BundleFactory;
import app.binding.CryptoFactory;
import app.binding.DialogFactory;
import app.binding.SinkHolderFactory;
import app.bridge.BridgeDefaults;
import app.builder.SetFactoryBuilder;
import app.events.EventSource;
import app.extras.ExtraDefaults;
import app.settings.ConfigProviders;
import app.util.AsyncUtils;
import app.util2.AdSignalsSerializer;
import app.util2.BidDefaults;
import app.util2.ContextDefaults;
import app.util2.DispatchSource;
import app.util2.FileUtils;
import app.util2.FirstPartyDefaults;
import app.util2.LockDefaults;
import app.util2.MathUtils;
import app.util2.PageSource;
import app.util2.RemoteConfigValueProvider;
import app.util2.RendererDefaults;
import app.util2.SignalsDefaults;
import app.util2.TokenSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements AbstractAdComponent. All of its state is public final provider fields fixed in the
 * constructor, and it keeps no mutable field of its own. Sharing of a binding's result is left to
 * the DoubleCheck wrappers around those providers.
 */
public final class AdComponent extends AbstractAdComponent {
  /**
   * Field initializers run before the constructor body, so self already refers to this component
   * when the constructor wraps it with InstanceFactory.create. createAdRenderer later passes the
   * same reference to each child.
   */
  public final AdComponent self = this;
  /**
   * Parent graph. Its provider fields (clock, executors, shared preferences, version info and
   * others) are fed straight into factories below, and createAdRenderer passes it unchanged to
   * every renderer component it builds.
   */
  public final ParentComponent module;
  /**
   * Kept as a field and also fed directly to many leaf factories near the end of the constructor,
   * such as the logger, handler, bundle and touch factories.
   */
  public final AdContext appContext;

  /**
   * Input to a large share of the factories below, covering storage, dispatch, metrics, layout,
   * paging and the renderer bindings. A change to what this binding supplies reaches all of them.
   */
  public final Provider signalCollector;
  public final Provider measurementProvider;
  public final Provider signalsSupplier;
  public final Provider rendererLoader;
  public final Provider adRequestBuilder;
  public final Provider configProvider;
  public final Provider contextSupplier;
  public final Provider cookieProvider;
  public final Provider sessionProvider;
  public final Provider nativeAdSource;
  public final Provider eventBusProvider;
  public final Provider consentProvider;
  public final Provider measurementBridge;
  public final Provider viewabilityProvider;
  public final Provider interstitialSource;
  public final Provider bannerProvider;
  public final Provider rewardProvider;
  public final Provider inspectorProvider;
  public final Provider renderProvider;
  public final Provider policyChecker;
  public final Provider cacheProvider;
  public final Provider landingLoader;
  public final Provider deviceInfoProvider;
  public final Provider rendererConfig;
  public final Provider rendererMap;
  public final Provider customRendererSet;
  public final Provider tabsProvider;
  public final Provider recordSource;
  public final Provider fileProvider;
  public final Provider listProvider;
  public final Provider factoryProvider;
  public final Provider routingProvider;
  public final Provider urlProvider;
  public final Provider gateProvider;
  public final Provider optionsProvider;
  public final Provider decoratorProvider;
  public final Provider chainProvider;
  public final Provider chainAdapter;
  public final Provider sceneProvider;
  public final Provider sessionFactory;
  public final Provider sessionHolder;
  public final Provider tokenProvider;
  public final Provider verifierProvider;
  public final Provider clientProvider;
  public final Provider httpProvider;
  public final Provider httpClient;
  public final Provider requestFactory;
  public final Provider transportProvider;
  public final Provider jsonProvider;
  public final Provider logProvider;
  public final Provider interceptors;
  public final Provider loaderProvider;
  public final Provider pathProvider;
  public final Provider debugProvider;
  public final Provider flagsProvider;
  public final Provider tokenStore;
  public final Provider versionProvider;
  public final Provider dispatchProvider;
  public final Provider timerProvider;
  public final Provider batchProvider;
  public final Provider reportProvider;
  public final Provider storageProvider;
  public final Provider stateProvider;
  public final Provider nameProvider;
  public final Provider relayProvider;
  public final Provider metricsProvider;
  public final Provider locationProvider;
  public final Provider sensorProvider;
  public final Provider permissionProvider;
  public final Provider gestureProvider;
  public final Provider viewProvider;
  public final Provider toggleProvider;
  public final Provider eventProvider;
  public final Provider versionChecker;
  public final Provider notifyProvider;
  public final Provider hookProvider;
  public final Provider listenerProvider;
  public final Provider protocolProvider;
  public final Provider adapterProvider;
  public final Provider linkProvider;
  public final Provider rewriteProvider;
  public final Provider layoutProvider;
  public final Provider cryptoProvider;
  public final Provider dataProvider;
  public final Provider serviceList;
  public final Provider shieldProvider;
  public final Provider assetProvider;
  public final Provider bidProvider;
  public final Provider sinkProvider;
  public final Provider pipelineProvider;
  public final Provider routerProvider;
  public final Provider wrapperProvider;
  public final Provider adapterHolder;
  public final Provider handlerList;
  public final Provider hostProvider;
  public final Provider webviewProvider;
  public final Provider surfaceProvider;
  public final Provider textProvider;
  public final Provider windowProvider;
  public final Provider chromeProvider;
  public final Provider dialogProvider;
  public final Provider frameProvider;
  public final Provider appMeasurementProvider;
  public final Provider linkListener;
  public final Provider testModeProvider;
  public final Provider policyListener;
  public final Provider rendererMapHolder;
  public final Provider consentMapHolder;
  public final Provider eventSourceProvider;
  public final Provider signalsHolder;
  public final Provider layoutSource;
  public final Provider clockProvider;
  public final Provider tracker;
  public final Provider sinkFactory;
  public final Provider bridgeFactory;
  public final Provider holderFactory;
  public final Provider fpProvider;
  public final Provider listenerFactory;
  public final Provider thirdPartyProvider;
  public final Provider recursiveHolder;
  public final Provider keyProvider;
  public final Provider firstPartyHolder;
  public final Provider firstPartyProvider;
  public final Provider fileSource;
  public final Provider executorProvider;
  public final Provider customProvider;
  public final Provider customTabsProvider;
  public final Provider lazyId;
  public final Provider appMeasurementSource;
  public final Provider npaProvider;
  public final Provider recursiveProvider;
  public final Provider rendererMapProvider;
  public final Provider rendererHolder;
  public final Provider pageProvider;
  public final Provider viewBinder;
  public final Provider viewSource;
  public final Provider viewList;
  public final Provider viewHolder;
  public final Provider nullProvider;
  public final Provider statusProvider;
  public final Provider networkProvider;
  public final Provider networkHolder;
  public final Provider rawProvider;
  public final Provider valueProvider;
  public final Provider sourceProvider;
  public final Provider sourceList;
  public final Provider flowProvider;
  public final Provider lazyProvider;
  public final Provider lazyClient;
  public final Provider lazyFactory;
  public final Provider lazyView;
  public final Provider tokenBinder;
  public final Provider loggerFactory;
  public final Provider lazyPayload;
  public final Provider lazyQueue;
  public final Provider queueProvider;
  public final Provider interceptorChain;
  public final Provider chainHolder;
  public final Provider chainBuilder;
  public final Provider adResponder;
  public final Provider scheduleProvider;
  public final Provider mainHandler;
  public final Provider dialogBinder;
  public final Provider threadProvider;
  public final Provider nullListener;
  public final Provider emptyMap;
  public final Provider mapBinder;
  public final Provider appWatcher;
  public final Provider lazyAds;
  public final Provider pageHolder;
  public final Provider sessionListener;
  public final Provider crashHandler;
  public final Provider stringProvider;
  public final Provider lazyStore;
  public final Provider storeProvider;
  public final Provider uriProvider;
  public final Provider urlBinder;
  public final Provider bundleProvider;
  public final Provider lazyBundle;
  public final Provider lazyFrame;
  public final Provider lazyScroll;
  public final Provider touchProvider;
  public final Provider touchListener;
  public final Provider emptyListener;
  public final Provider lazyPipe;
  public final Provider pipeListener;
  public final Provider pipeSink;
  public final Provider pipeChain;
  public final Provider pipeProvider;
  public final Provider frameHolder;
  public final Provider frameChain;
  public final Provider frameListener;
  public final Provider tapProvider;
  public final Provider tapList;
  public final Provider scrollProvider;
  public final Provider sinkHolder;
  public final Provider emptyProvider;

  /**
   * Java requires each blank final field to be assigned exactly once here. Because the code reads
   * those fields by simple name, moving a statement above the assignments it reads fails
   * compilation instead of passing null. No provider's get() is called during construction;
   * objects are requested later through the accessor methods or the public fields.
   */
  public AdComponent(
      ParentComponent module, 
      DispatchSource dispatchSource, 
      EventSource eventSource, 
      AdSignalsSerializer adSource, 
      TokenSource tokenSource, 
      AdContext appContext, 
      RequestModule requestModule, 
      PageSource pageSource, 
      FrameSource frameSource, 
      PlatformModule platformModule, 
      MediaSource mediaSource, 
      TextSource textSource) {
    // The statements below read the module parameter directly. The stored field is what
    // createAdRenderer hands on.
    this.module = module;
    this.appContext = appContext;
    // Scratch variable reused for each binding that must be shared. It holds the raw factory or
    // instance until the DoubleCheck test decides whether to wrap it, and is then overwritten by
    // the next binding.
    Provider unscoped;
    this.signalCollector = new SignalCollectorFactory(pageSource, module.applicationContextProvider);
    this.measurementProvider = new MeasurementProviderFactory(pageSource, module.clockProvider);
    // Only the wrapped form is stored in signalsSupplier, so consumers such as rendererLoader and
    // transportProvider never see the bare SupplierFactory.
    unscoped = new SupplierFactory(signalCollector, measurementProvider, 3);
    Object uninitialized = DoubleCheck.UNINITIALIZED;
    // Wraps the factory in DoubleCheck unless it already is one, so a provider is never wrapped
    // twice. The same test is repeated for each shared binding below.
    this.signalsSupplier = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.rendererLoader = new RendererLoaderFactory(eventSource, signalsSupplier, 1);
    this.adRequestBuilder = new AdRequestBuilderFactory(signalCollector);
    // A shared singleton instance goes through the same test. configProvider is therefore a
    // DoubleCheck around ConfigProviders.INSTANCE, unless that instance is already a DoubleCheck.
    unscoped = ConfigProviders.INSTANCE;
    this.configProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // Combines the application context, the request builder, an executor, a default context value
    // and configProvider. The resulting contextSupplier feeds sessionProvider, customRendererSet
    // and firstPartyHolder.
    unscoped = new ContextSupplierFactory(module.applicationContextProvider, adRequestBuilder, module.executorProvider, ContextDefaults.INSTANCE, configProvider, 0);
    this.contextSupplier = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // mediaSource and textSource go through createNullable, while the component itself later goes
    // through InstanceFactory.create.
    this.cookieProvider = InstanceFactory.createNullable(mediaSource);
    // sessionProvider combines contextSupplier with cookieProvider. It later backs nativeAdSource,
    // viewSource and several DoubleCheck.provider bindings near the end.
    unscoped = new SessionProviderFactory(contextSupplier, cookieProvider, 2);
    this.sessionProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    unscoped = new NativeAdSourceFactory(sessionProvider, FileUtils.INSTANCE, 1);
    this.nativeAdSource = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.eventBusProvider = new EventBusFactory(requestModule);
    unscoped = ConsentDefaults.INSTANCE;
    this.consentProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // measurementBridge joins package info, measurementProvider, the event bus and
    // consentProvider. It feeds viewabilityProvider, fileProvider and webviewProvider.
    unscoped = new MeasurementBridgeFactory(module.packageInfoProvider, measurementProvider, eventBusProvider, consentProvider, 0);
    this.measurementBridge = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    unscoped = new ViewabilityFactory(measurementBridge, module.packageInfoProvider, 2);
    this.viewabilityProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    unscoped = new InterstitialSourceFactory(configProvider, 0);
    this.interstitialSource = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // bannerProvider depends on interstitialSource, which in turn depends only on configProvider.
    // Both are wrapped, so rewardProvider, lazyView and lazyScroll share the same banner binding.
    unscoped = new BannerFactory(interstitialSource, module.scheduledExecutorProvider, measurementProvider, 1);
    this.bannerProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    unscoped = new RewardFactory(viewabilityProvider, FileUtils.INSTANCE, bannerProvider, 1);
    this.rewardProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    unscoped = new InspectorFactory(module.adConfigProvider, module.backgroundExecutorProvider, 3);
    this.inspectorProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // RenderFactory takes tokenSource, inspectorProvider and FileUtils.INSTANCE. Many later
    // bindings (urlProvider, tokenBinder, scheduleProvider, pageHolder, storeProvider,
    // touchProvider, pipeListener) take the same three inputs through other factory classes.
    this.renderProvider = new RenderFactory(tokenSource, inspectorProvider, FileUtils.INSTANCE);
    this.policyChecker = new PolicyCheckerFactory(appContext, 4);
    unscoped = new CacheFactory(module.sharedPreferencesProvider, eventBusProvider, 2);
    this.cacheProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // InspectorFactory is built again here with different inputs. landingLoader is a separate
    // binding from inspectorProvider and, unlike it, is not wrapped.
    this.landingLoader = new InspectorFactory(cacheProvider, FileUtils.INSTANCE, 4);
    unscoped = SignalsDefaults.INSTANCE;
    this.deviceInfoProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    unscoped = RendererDefaults.INSTANCE;
    this.rendererConfig = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    int mapSize = MapProviderFactory.DEFAULT_SIZE;
    // The map is sized with AsyncUtils.mapCapacity for its two entries. LinkedHashMap keeps
    // SIGNALS ahead of RENDERER when the map is iterated.
    LinkedHashMap rendererEntries = new LinkedHashMap<>(AsyncUtils.mapCapacity(2));
    rendererEntries.put(ComponentKey.SIGNALS, deviceInfoProvider);
    rendererEntries.put(ComponentKey.RENDERER, rendererConfig);
    this.rendererMap = new MapProviderFactory(rendererEntries);
    // customRendererSet reads both the context binding and the keyed renderer map, and it feeds
    // tabsProvider.
    this.customRendererSet = new CustomRendererSetFactory(contextSupplier, rendererMap);
    unscoped = new TabsFactory(FileUtils.INSTANCE, customRendererSet, 1);
    this.tabsProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    int setSize = SetFactory.DEFAULT_SIZE;
    // Two individual providers and no collection providers, so the second list passed to
    // SetFactory is empty. The same shape is used for listProvider, interceptors and viewList.
    ArrayList recordProviders = new ArrayList<>(2);
    List recordCollections = Collections.emptyList();
    recordProviders.add(RemoteConfigValueProvider.decoder);
    recordProviders.add(ExtraDefaults.INSTANCE);
    this.recordSource = new SetFactory(recordProviders, recordCollections);
    // fileProvider takes the set built just above together with measurementBridge and version
    // info. It is one input to routingProvider.
    unscoped = new FileProviderFactory(measurementBridge, recordSource, module.versionInfoProvider, 0);
    this.fileProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    ArrayList listProviders = new ArrayList<>(1);
    List listCollections = Collections.emptyList();
    listProviders.add(ListDefaults.INSTANCE);
    this.listProvider = new SetFactory(listProviders, listCollections);
    unscoped = new VerifierFactory(listProvider, interstitialSource, 4);
    this.factoryProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    unscoped = new RoutingFactory(fileProvider, FileUtils.INSTANCE, factoryProvider);
    this.routingProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.urlProvider = new UrlFactory(tokenSource, inspectorProvider, FileUtils.INSTANCE);
    unscoped = GateDefaults.INSTANCE;
    this.gateProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.optionsProvider = new OptionsFactory(gateProvider);
    unscoped = new ViewabilityFactory(optionsProvider, FileUtils.INSTANCE, 3);
    this.decoratorProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // Individual and collection contributions go into separate lists. chainProviders ends as
    // routingProvider then decoratorProvider, and chainCollections as tabsProvider then
    // urlProvider. The interleaved add calls only matter for order within each list.
    ArrayList chainProviders = new ArrayList<>(2);
    ArrayList chainCollections = new ArrayList<>(2);
    chainCollections.add(tabsProvider);
    chainProviders.add(routingProvider);
    chainCollections.add(urlProvider);
    chainProviders.add(decoratorProvider);
    this.chainProvider = new SetFactory(chainProviders, chainCollections);
    this.chainAdapter = new ChainAdapterFactory(chainProvider);
    // sceneProvider runs the chain through chainAdapter with the UI executor. It is an input to
    // verifierProvider, bidProvider, pageProvider, adResponder and all three sceneProvider-based
    // renderer factories.
    unscoped = new SceneFactory(FileUtils.INSTANCE, module.uiExecutorProvider, chainAdapter, 1);
    this.sceneProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // sessionFactory is shared by a wide set of bindings: sessionHolder, tokenProvider,
    // debugProvider, eventProvider, linkProvider, windowProvider, tracker, rawProvider and most
    // renderer factories.
    unscoped = new SessionManagerFactory(requestModule, signalCollector, 2);
    this.sessionFactory = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.sessionHolder = new SessionHolderFactory(sessionFactory);
    // NativeAdSourceFactory is used again here with different inputs, so tokenProvider is a
    // separate binding from nativeAdSource.
    unscoped = new NativeAdSourceFactory(sessionFactory, sessionHolder, 3);
    this.tokenProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    unscoped = new VerifierFactory(sceneProvider, sessionFactory, 3);
    this.verifierProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.clientProvider = new ClientFactory(pageSource, module.clockProvider);
    // Builds the HTTP path in stages. httpProvider feeds httpClient, httpClient feeds
    // requestFactory, and transportProvider combines requestFactory with httpClient, app settings,
    // signalsSupplier and the event bus.
    unscoped = new HttpProviderFactory(module.versionInfoProvider, measurementProvider, eventBusProvider, 0);
    this.httpProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    unscoped = new TabsFactory(module.versionInfoProvider, httpProvider, 0);
    this.httpClient = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.requestFactory = new RequestBuilderFactory(requestModule, httpClient);
    this.transportProvider = new TransportFactory(requestFactory, module.appSettingsProvider, httpClient, signalsSupplier, eventBusProvider);
    this.jsonProvider = new JsonFactory(module.signalSourceProvider, eventBusProvider, signalCollector, module.clockProvider, 1);
    this.logProvider = new LogFactory(module.versionInfoProvider, eventBusProvider, 1);
    // One-element set holding BridgeDefaults.INSTANCE. Both loaderProvider and flagsProvider read
    // this same set.
    List interceptorProviders = new ArrayList<>(1);
    List interceptorCollections = Collections.emptyList();
    interceptorProviders.add(BridgeDefaults.INSTANCE);
    this.interceptors = new SetFactory(interceptorProviders, interceptorCollections);
    this.loaderProvider = new LoaderFactory(FileUtils.INSTANCE, signalCollector, interceptors, 1);
    this.pathProvider = new PathFactory(FileUtils.INSTANCE, module.deviceStateProvider, module.userAgentProvider, module.networkStateProvider, 1);
    this.debugProvider = new DebugFactory(sessionFactory, FileUtils.INSTANCE, 2);
    this.flagsProvider = new FlagsFactory(interceptors, 2);
    this.tokenStore = new TokenStoreFactory(requestModule);
    this.versionProvider = new VersionFactory(FileUtils.INSTANCE, tokenStore, 3);
    this.dispatchProvider = new DispatchFactory(signalCollector, FileUtils.INSTANCE, 3);
    // LogFactory is reused with session-related inputs, so timerProvider is a separate binding
    // from logProvider.
    this.timerProvider = new LogFactory(sessionHolder, tokenProvider, 2);
    this.batchProvider = new BatchFactory(cookieProvider, 2);
    this.reportProvider = new ReportFactory(FileUtils.INSTANCE, eventBusProvider, module.executorProvider, measurementProvider, 0);
    this.storageProvider = new StorageFactory(FileUtils.INSTANCE, signalCollector, 5);
    // stateProvider is wrapped, and nameProvider builds on it through StorageFactory. nameProvider
    // is therefore distinct from storageProvider even though both come from the same factory
    // class.
    unscoped = new StateFactory(module.threadPoolProvider, signalCollector, FileUtils.INSTANCE, 1);
    this.stateProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.nameProvider = new StorageFactory(stateProvider, FileUtils.INSTANCE, 4);
    this.relayProvider = new RelayFactory(FileUtils.INSTANCE, signalCollector, module.executorProvider, 1);
    this.metricsProvider = new MetricsFactory(FileUtils.INSTANCE, signalCollector, 3);
    this.locationProvider = new LocationFactory(FileUtils.INSTANCE, 2);
    this.sensorProvider = new UrlFactory(module.storageInfoProvider, FileUtils.INSTANCE, signalCollector, 3);
    this.permissionProvider = new PermissionFactory(FileUtils.INSTANCE, 2);
    this.gestureProvider = new GestureFactory(FileUtils.INSTANCE, module.settingsStoreProvider, 3);
    this.viewProvider = new InspectorFactory(FileUtils.INSTANCE, module.clockProvider, 5);
    unscoped = new ToggleFactory(module.deviceStateProvider, 2);
    this.toggleProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // Takes eight inputs, including toggleProvider. Because toggleProvider is wrapped,
    // eventProvider and holderFactory read the same shared toggle binding.
    this.eventProvider = new EventFactory(FileUtils.INSTANCE, module.uiExecutorProvider, BridgeDefaults.INSTANCE, module.displayInfoProvider, sessionFactory, eventBusProvider, toggleProvider, module.deviceStateProvider);
    this.versionChecker = new VersionFactory(FileUtils.INSTANCE, signalCollector, 4);
    this.notifyProvider = InstanceFactory.createNullable(textSource);
    this.hookProvider = new HookFactory(notifyProvider, 2);
    this.listenerProvider = new SupplierFactory(configProvider, consentProvider, 2);
    this.protocolProvider = new ProtocolFactory(FileUtils.INSTANCE, module.appLocationProvider, eventBusProvider, BridgeDefaults.INSTANCE, 3);
    this.adapterProvider = new AdapterFactory(FileUtils.INSTANCE, module.sharedPreferencesProvider, 2);
    this.linkProvider = new LinkFactory(FileUtils.INSTANCE, module.uiExecutorProvider, BridgeDefaults.INSTANCE, sessionFactory, eventBusProvider, module.backgroundExecutorProvider);
    this.rewriteProvider = new RewriteFactory(FileUtils.INSTANCE, eventBusProvider, 1);
    this.layoutProvider = new MeasurementBridgeFactory(signalCollector, module.clockProvider, module.uiExecutorProvider, FileUtils.INSTANCE, 1);
    this.cryptoProvider = new CryptoFactory(FileUtils.INSTANCE, eventBusProvider, module.preferenceReaderProvider, 2);
    this.dataProvider = new DataFactory(signalCollector, 4);

    // The requested sizes match what follows: 26 addProvider calls plus 8 direct appends to
    // individualProviders give 34 individual entries, and nothing is added as a collection, hence
    // 0.
    SetFactoryBuilder serviceBuilder = new SetFactoryBuilder(34, 0);
    serviceBuilder.addProvider(transportProvider);
    serviceBuilder.addProvider(jsonProvider);
    serviceBuilder.addProvider(logProvider);
    serviceBuilder.addProvider(loaderProvider);
    serviceBuilder.addProvider(pathProvider);
    serviceBuilder.addProvider(debugProvider);
    serviceBuilder.addProvider(flagsProvider);
    serviceBuilder.addProvider(versionProvider);
    serviceBuilder.addProvider(dispatchProvider);
    serviceBuilder.addProvider(timerProvider);
    serviceBuilder.addProvider(batchProvider);
    serviceBuilder.addProvider(reportProvider);
    serviceBuilder.addProvider(storageProvider);
    serviceBuilder.addProvider(nameProvider);
    serviceBuilder.addProvider(relayProvider);
    // This entry and the secondary signal source below come straight from the parent module rather
    // than from fields of this component.
    serviceBuilder.addProvider(module.signalSourceProvider);
    serviceBuilder.addProvider(metricsProvider);
    serviceBuilder.addProvider(module.secondarySignalSourceProvider);
    serviceBuilder.addProvider(locationProvider);
    serviceBuilder.addProvider(sensorProvider);
    serviceBuilder.addProvider(permissionProvider);
    serviceBuilder.addProvider(gestureProvider);
    serviceBuilder.addProvider(viewProvider);
    serviceBuilder.addProvider(eventProvider);
    serviceBuilder.addProvider(versionChecker);
    serviceBuilder.addProvider(hookProvider);
    // The remaining entries go straight into the builder's individual provider list.
    ((List) serviceBuilder.individualProviders).add(listenerProvider);
    ((List) serviceBuilder.individualProviders).add(protocolProvider);
    ((List) serviceBuilder.individualProviders).add(adapterProvider);
    ((List) serviceBuilder.individualProviders).add(linkProvider);
    ((List) serviceBuilder.individualProviders).add(rewriteProvider);
    ((List) serviceBuilder.individualProviders).add(layoutProvider);
    ((List) serviceBuilder.individualProviders).add(cryptoProvider);
    ((List) serviceBuilder.individualProviders).add(dataProvider);
    // Inside this constructor the finished set is read only by assetProvider, which in turn feeds
    // bidProvider.
    this.serviceList = serviceBuilder.build();

    // shieldProvider is wrapped and reused by assetProvider, webviewProvider, recursiveHolder,
    // pageProvider and sourceProvider.
    unscoped = new ShieldFactory(module.webViewProvider, 3);
    this.shieldProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.assetProvider = new AssetFactory(module.applicationContextProvider, FileUtils.INSTANCE, serviceList, shieldProvider, module.schedulerProvider);
    // bidProvider joins ten inputs, among them assetProvider and through it the 34-entry service
    // set. routerProvider and adResponder both take it.
    this.bidProvider = new BidFactory(sceneProvider, module.executorProvider, sessionHolder, adRequestBuilder, BidDefaults.INSTANCE, tokenProvider, verifierProvider, clientProvider, configProvider, assetProvider);
    // Builds the routing path in steps. sinkProvider and the parent's request queue form
    // pipelineProvider, and routerProvider combines that with signals, bids, the gate and
    // clientProvider.
    this.sinkProvider = new SinkProviderFactory(signalCollector);
    this.pipelineProvider = new PipelineFactory(sinkProvider, module.requestQueueProvider);
    this.routerProvider = new RouterFactory(signalCollector, bidProvider, gateProvider, pipelineProvider, clientProvider);
    // wrapperProvider wraps the router path. It is wrapped again by adapterHolder here and read by
    // lazyPipe near the end.
    unscoped = new NativeAdSourceFactory(routerProvider, clientProvider, 4);
    this.wrapperProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    unscoped = new AdapterHolderFactory(wrapperProvider, FileUtils.INSTANCE, 2);
    this.adapterHolder = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // List sizes match their contents. Five individual providers go in (rendererLoader,
    // nativeAdSource, rewardProvider, landingLoader, adapterHolder) and two collection providers
    // (renderProvider, policyChecker).
    List handlerProviders = new ArrayList<>(5);
    List handlerCollections = new ArrayList<>(2);
    handlerProviders.add(rendererLoader);
    handlerProviders.add(nativeAdSource);
    handlerProviders.add(rewardProvider);
    handlerCollections.add(renderProvider);
    handlerCollections.add(policyChecker);
    handlerProviders.add(landingLoader);
    handlerProviders.add(adapterHolder);
    this.handlerList = new SetFactory(handlerProviders, handlerCollections);
    // hostProvider is the binding that getClickHandler returns. It is built from appContext and
    // the handler set above.
    unscoped = new HostFactory(appContext, handlerList, 0);
    this.hostProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.webviewProvider = new WebviewFactory(module.backgroundExecutorProvider, signalCollector, module.executorProvider, eventBusProvider, FileUtils.INSTANCE, BridgeDefaults.INSTANCE, shieldProvider, measurementBridge);
    this.surfaceProvider = new SurfaceFactory(module.measurementConsentProvider, 1);
    // Single-entry map, sized by mapCapacity(1). The string key is the lookup key for
    // surfaceProvider.
    LinkedHashMap npaEntries = new LinkedHashMap<>(AsyncUtils.mapCapacity(1));
    npaEntries.put("setAppMeasurementNPA", surfaceProvider);
    this.textProvider = new MapProviderFactory(npaEntries);
    this.windowProvider = new WindowFactory(sessionFactory, 0);
    this.chromeProvider = new DataFactory(module.settingsStoreProvider, 0);
    unscoped = new DialogFactory(clientProvider, 1);
    this.dialogProvider = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.frameProvider = new HookFactory(clientProvider, 0);
    this.appMeasurementProvider = new AppMeasurementFactory(signalCollector, 0);
    this.linkListener = new InspectorGestureFactory(module.sharedPreferencesProvider, 0);
    this.testModeProvider = new TestModeFactory(module.sharedPreferencesProvider, 0);
    this.policyListener = new PolicyCheckerFactory(module.sharedPreferencesProvider, 0);
    // Eight string-keyed settings bindings, matching the capacity of 8. LinkedHashMap keeps them
    // in the order they are put.
    LinkedHashMap settingEntries = new LinkedHashMap<>(AsyncUtils.mapCapacity(8));
    settingEntries.put("setCookie", windowProvider);
    settingEntries.put("setRenderInBrowser", chromeProvider);
    settingEntries.put("contentUrlOptedOutSetting", dialogProvider);
    settingEntries.put("contentVerticalOptedOutSetting", frameProvider);
    settingEntries.put("setAppMeasurementConsentConfig", appMeasurementProvider);
    settingEntries.put("setInspectorGesture", linkListener);
    settingEntries.put("setTestMode", testModeProvider);
    settingEntries.put("setPolicyViolations", policyListener);
    this.rendererMapHolder = new MapProviderFactory(settingEntries);
    // Combines the one-entry map and the eight-entry map into consentMapHolder, which adResponder
    // takes as an input.
    this.consentMapHolder = new ConsentMapFactory(textProvider, rendererMapHolder);
    this.eventSourceProvider = new EventSourceFactory(module.cacheDirProvider, module.runtimeInfoProvider, module.schedulerProvider, module.scheduledExecutorProvider);
    unscoped = RemoteConfigValueProvider.converter;
    // The test is written the other way round here (keep it if already a DoubleCheck, otherwise
    // wrap it). The result is the same as in the earlier form.
    this.signalsHolder = unscoped instanceof DoubleCheck ? unscoped : new DoubleCheck(unscoped);
    unscoped = new LayoutSourceFactory(appContext, module.versionInfoProvider, eventSourceProvider, signalsHolder, module.eventLoggerProvider);
    this.layoutSource = unscoped instanceof DoubleCheck ? unscoped : new DoubleCheck(unscoped);
    this.clockProvider = new ClockFactory(requestModule);
    // tracker takes eight inputs, including the wrapped layoutSource and requestFactory. It is
    // wrapped as well, so pageProvider gets one shared tracker binding.
    unscoped = new TrackerFactory(layoutSource, module.executorProvider, requestFactory, module.appSettingsProvider, sessionFactory, clockProvider, module.versionInfoProvider, module.threadPoolProvider);
    this.tracker = unscoped instanceof DoubleCheck ? unscoped : new DoubleCheck(unscoped);
    // The component hands itself to its own bindings. The wrapper around self is read by
    // bridgeFactory, listenerFactory, firstPartyProvider, executorProvider and customTabsProvider.
    this.sinkFactory = InstanceFactory.create(this.self);
    this.bridgeFactory = new BridgeProviderFactory(sessionFactory, sinkFactory);
    this.holderFactory = new HolderProviderFactory(toggleProvider);
    this.fpProvider = new RtbRendererFactory(sceneProvider, module.adapterRegistryProvider, bridgeFactory, holderFactory, 0);
    this.listenerFactory = new ProtocolFactory(sessionFactory, module.executorProvider, sinkFactory, FileUtils.INSTANCE, 1);
    this.thirdPartyProvider = new ThirdPartyRendererFactory(sceneProvider, module.adapterRegistryProvider, module.mediationConfigProvider, listenerFactory);
    unscoped = new RecursiveHolderFactory(signalCollector, module.uiExecutorProvider, module.httpClientProvider, shieldProvider, 0);
    this.recursiveHolder = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.keyProvider = new LocationFactory(module.keyStoreProvider, 0);
    // firstPartyHolder joins eight inputs, including recursiveHolder, contextSupplier and
    // keyProvider. It is wrapped so that firstPartyProvider reads a single shared holder.
    unscoped = new FirstPartyHolderFactory(LockDefaults.INSTANCE, sessionFactory, module.threadPoolProvider, recursiveHolder, module.executorProvider, module.sdkEnvironmentProvider, contextSupplier, keyProvider);
    this.firstPartyHolder = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    this.firstPartyProvider = new FirstPartyRendererFactory(sessionFactory, module.executorProvider, eventBusProvider, module.activityTrackerProvider, sinkFactory, firstPartyHolder, FirstPartyDefaults.INSTANCE);
    this.fileSource = new FileSourceFactory(frameSource);
    this.executorProvider = new ExecutorFactory(sessionFactory, sinkFactory);
    this.customProvider = new RecursiveHolderFactory(sceneProvider, module.adapterRegistryProvider, fileSource, executorProvider, 1);
    this.customTabsProvider = new CustomTabsRendererFactory(sessionFactory, module.activityTrackerProvider, sinkFactory, module.settingsStoreProvider, 0);
    this.lazyId = new IdFactory(requestModule);
    this.appMeasurementSource = new MeasurementSourceFactory(frameSource);
    this.npaProvider = new NpaFactory(appContext);
    // recursiveProvider is built from three bindings taken from this constructor's inputs (lazyId
    // from requestModule, appMeasurementSource from frameSource, npaProvider from appContext) plus
    // the background executor.
    this.recursiveProvider = new RecursiveRendererFactory(module.backgroundExecutorProvider, lazyId, appMeasurementSource, npaProvider, 1);
    // Six renderer bindings under string keys, matching mapCapacity(6). The two requireNonNull
    // calls throw NullPointerException with the message "provider" if their argument is null,
    // before anything is put.
    LinkedHashMap rendererProviders = new LinkedHashMap<>(AsyncUtils.mapCapacity(6));
    Objects.requireNonNull(fpProvider, "provider");
    rendererProviders.put("RtbRendererInterstitial", fpProvider);
    Objects.requireNonNull(thirdPartyProvider, "provider");
    rendererProviders.put("ThirdPartyRenderer", thirdPartyProvider);
    rendererProviders.put("FirstPartyRenderer", firstPartyProvider);
    rendererProviders.put("CustomRenderer", customProvider);
    rendererProviders.put("CustomTabsRenderer", customTabsProvider);
    rendererProviders.put("RecursiveRenderer", recursiveProvider);
    this.rendererMapProvider = new MapProviderFactory(rendererProviders);
    unscoped = new RendererHolderFactory(rendererMapProvider, 0);
    // rendererHolder is wrapped around the renderer map, so pageProvider reaches all six renderer
    // bindings through one shared holder.
    this.rendererHolder = unscoped instanceof DoubleCheck ? unscoped : new DoubleCheck(unscoped);
    // pageProvider takes eleven inputs, among them hostProvider, tracker, layoutSource and
    // rendererHolder. It is one input to adResponder.
    this.pageProvider = new PageFactory(signalCollector, sceneProvider, layoutSource, hostProvider, tracker, module.eventLoggerProvider, rendererHolder, FileUtils.INSTANCE, module.uiExecutorProvider, signalsHolder, shieldProvider);
    this.viewBinder = new ViewBinderFactory(dispatchSource, httpClient, 1);
    unscoped = new InspectorFactory(sessionProvider, FileUtils.INSTANCE, 2);
    this.viewSource = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // viewList holds viewBinder and the wrapped viewSource as individual providers with no
    // collections. viewHolder then wraps the set for adResponder.
    List viewProviders = new ArrayList<>(2);
    List viewCollections = Collections.emptyList();
    viewProviders.add(viewBinder);
    viewProviders.add(viewSource);
    this.viewList = new SetFactory(viewProviders, viewCollections);
    unscoped = new ViewHolderFactory(viewList, 0);
    this.viewHolder = !(unscoped instanceof DoubleCheck) ? new DoubleCheck(unscoped) : unscoped;
    // A binding created from null, passed to adResponder in its seventh position.
    this.nullProvider = InstanceFactory.createNullable(null);
    this.statusProvider = new StatusFactory(module.applicationContextProvider);
    // NetworkFactory takes nine inputs. Three of them come from static methods on ParentComponent
    // called with module, rather than from provider fields.
    this.networkProvider = new NetworkFactory(module.applicationContextProvider, module.activityTrackerProvider, FileUtils.INSTANCE, NetworkDefaults.INSTANCE, module.networkInfoProvider, module.connectivityProvider, ParentComponent.attestationProvider(module), StatusDefaults.INSTANCE, ParentComponent.integrityProvider(module));
    this.networkHolder = new NetworkHolderFactory(FileUtils.INSTANCE, statusProvider, networkProvider);
    this.rawProvider = new RawFactory(sessionFactory);
    this.valueProvider = new ValueFactory(MathUtils.INSTANCE, FileUtils.INSTANCE, rawProvider, networkProvider);
    this.sourceProvider = new SourceFactory(signalCollector, eventBusProvider, valueProvider, FileUtils.INSTANCE, ParentComponent.appSetIdProvider(module), gateProvider, shieldProvider, 0);
    // Builds a one-element set with ProviderSetFactory rather than SetFactory. chainBuilder reads
    // it.
    ProviderSetBuilder sourceBuilder = ProviderSetFactory.builder(1);
    sourceBuilder.add(sourceProvider);
    this.sourceList = sourceBuilder.build();
    this.flowProvider = new FlowFactory(dispatchSource, httpClient, 1);
    // From here on, DoubleCheck.provider replaces the inline instanceof test; the provider it
    // returns is what is stored in the field.
    this.lazyProvider = DoubleCheck.provider(new DebugFactory(sessionProvider, FileUtils.INSTANCE, 0));
    // lazyClient takes six inputs, three of them from ParentComponent static methods. lazyFactory
    // then combines it with adSource, so the serializer binding depends on the client binding.
    this.lazyClient = DoubleCheck.provider(new ClientLoaderFactory(signalCollector, eventBusProvider, ParentComponent.adIdProvider(module), clientProvider, ParentComponent.consentStateProvider(module), ParentComponent.integrityProvider(module), 0));
    this.lazyFactory = DoubleCheck.provider(new SerializerFactory(adSource, lazyClient, 0));
    this.lazyView = DoubleCheck.provider(new ViewFactory(viewabilityProvider, FileUtils.INSTANCE, bannerProvider, 2));
    this.tokenBinder = new TokenBinderFactory(tokenSource, inspectorProvider, FileUtils.INSTANCE);
    this.loggerFactory = new LoggerFactory(appContext, 1);
    this.lazyPayload = new DispatchFactory(cacheProvider, FileUtils.INSTANCE, 2);
    this.lazyQueue = new QueueFactory(signalCollector, ParentComponent.storageStateProvider(module));
    this.queueProvider = DoubleCheck.provider(new AdapterHolderFactory(lazyQueue, FileUtils.INSTANCE, 1));
    // Sizes match the calls below: six addProvider calls and two addCollectionProvider calls.
    SetFactoryBuilder interceptorBuilder = SetFactory.builder(6, 2);
    interceptorBuilder.addProvider(flowProvider);
    interceptorBuilder.addProvider(lazyProvider);
    interceptorBuilder.addProvider(lazyFactory);
    interceptorBuilder.addProvider(lazyView);
    interceptorBuilder.addCollectionProvider(tokenBinder);
    interceptorBuilder.addCollectionProvider(loggerFactory);
    interceptorBuilder.addProvider(lazyPayload);
    interceptorBuilder.addProvider(queueProvider);
    this.interceptorChain = interceptorBuilder.build();
    // The interceptor set flows into chainHolder, and chainBuilder pairs chainHolder with
    // sourceList. adResponder takes the result.
    this.chainHolder = new ChainHolderFactory(interceptorChain);
    this.chainBuilder = new ChainBuilderFactory(sourceList, FileUtils.INSTANCE, chainHolder);
    // adResponder gathers twelve inputs covering the webview, events, scene, settings maps, pages,
    // views, network, bids and the interceptor chain. getAdResponder returns it.
    this.adResponder = DoubleCheck.provider(new AdResponderFactory(webviewProvider, eventBusProvider, sceneProvider, consentMapHolder, pageProvider, viewHolder, nullProvider, networkHolder, bidProvider, FileUtils.INSTANCE, chainBuilder, signalsHolder));
    this.scheduleProvider = new StateFactory(tokenSource, inspectorProvider, FileUtils.INSTANCE);
    this.mainHandler = new MainHandlerFactory(appContext, 1);
    this.dialogBinder = new SessionManagerFactory(dispatchSource, httpClient, 0);
    this.threadProvider = new ThreadProviderFactory(tokenSource, inspectorProvider, FileUtils.INSTANCE, 2);
    this.nullListener = new DataFactory(appContext, 5);
    // emptyMap wraps AsyncUtils.defaultProvider, and mapBinder is the only binding built from it
    // here.
    this.emptyMap = DoubleCheck.provider(AsyncUtils.defaultProvider);
    this.mapBinder = new AppMeasurementFactory(emptyMap, 3);
    this.appWatcher = new AppWatcherFactory(dispatchSource, httpClient, 1);
    this.lazyAds = DoubleCheck.provider(new DispatchFactory(sessionProvider, FileUtils.INSTANCE, 1));
    this.pageHolder = new RewardFactory(tokenSource, inspectorProvider, FileUtils.INSTANCE);
    this.sessionListener = new SessionListenerFactory(appContext, 0);
    this.crashHandler = new CrashHandlerFactory(appContext, 1);
    this.stringProvider = new NativeAdSourceFactory(dispatchSource, httpClient);
    this.lazyStore = DoubleCheck.provider(new StoreFactory(sessionProvider, FileUtils.INSTANCE, 1));
    this.storeProvider = new ViewFactory(tokenSource, inspectorProvider, FileUtils.INSTANCE);
    this.uriProvider = new LocationFactory(appContext, 3);
    this.urlBinder = new UrlBinderFactory(appContext, 1);
    this.bundleProvider = new BundleFactory(appContext, 2);
    this.lazyBundle = DoubleCheck.provider(new CacheFactory(dispatchSource, httpClient));
    this.lazyFrame = DoubleCheck.provider(new CacheFactory(sessionProvider, FileUtils.INSTANCE, 1));
    this.lazyScroll = DoubleCheck.provider(new UrlFactory(viewabilityProvider, FileUtils.INSTANCE, bannerProvider, 2));
    this.touchProvider = new TouchFactory(tokenSource, inspectorProvider, FileUtils.INSTANCE);
    this.touchListener = new TouchListenerFactory(appContext, 1);
    this.emptyListener = new EmptyListenerFactory(appContext, 1);
    this.lazyPipe = DoubleCheck.provider(new GestureFactory(wrapperProvider, FileUtils.INSTANCE, 2));
    this.pipeListener = new PipeListenerFactory(tokenSource, inspectorProvider, FileUtils.INSTANCE);
    this.pipeSink = new BatchFactory(appContext, 1);
    // No individual providers and two collection providers, matching pipeListener and pipeSink.
    // The built set then feeds pipeProvider.
    SetFactoryBuilder pipeBuilder = SetFactory.builder(0, 2);
    pipeBuilder.addCollectionProvider(pipeListener);
    pipeBuilder.addCollectionProvider(pipeSink);
    this.pipeChain = pipeBuilder.build();
    this.pipeProvider = DoubleCheck.provider(new SurfaceFactory(pipeChain, 2));
    this.frameHolder = new FlagsFactory(appContext, 4);
    this.frameChain = new FrameChainFactory(appContext);
    this.frameListener = new FrameListenerFactory(appContext, 0);
    this.tapProvider = new WindowFactory(appContext, 4);
    // One collection provider and no individual ones. tapList is the input to scrollProvider.
    SetFactoryBuilder tapBuilder = SetFactory.builder(0, 1);
    tapBuilder.addCollectionProvider(tapProvider);
    this.tapList = tapBuilder.build();
    this.scrollProvider = DoubleCheck.provider(new DataFactory(tapList, 2));
    this.sinkHolder = new SinkHolderFactory(appContext, 1);
    this.emptyProvider = new PipeSinkFactory(appContext, 0);
  }

  /**
   * The DoubleCheck-wrapped adResponder answers this call. A result that is not an AdResponder
   * fails the cast with ClassCastException.
   */
  @Override
  public final AdResponder getAdResponder() {
    return (AdResponder) adResponder.get();
  }

  /**
   * The result comes from hostProvider, the wrapped HostFactory over appContext and the handler
   * set. The cast to ClickHandler throws ClassCastException on a mismatched type.
   */
  @Override
  public final ClickHandler getClickHandler() {
    return (ClickHandler) hostProvider.get();
  }

  /**
   * Nothing is cached here, so each call builds a new AdRendererComponent from the parent module,
   * this component, the request and the options.
   */
  @Override
  public final AdRenderer createAdRenderer(AdRequest request, RenderOptions options) {
    return new AdRendererComponent(module, self, request, options);
  }
}
