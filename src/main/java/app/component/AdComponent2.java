/*
 * Builds the object graph behind one ad component. The constructor turns the incoming modules and
 * the inputs held in AdModuleConfig into ValueProvider fields, each created from providers
 * assigned before it, and groups some of them into ProviderSet, ProviderMap and ProviderCollection
 * aggregates. Control runs in one pass: from low-level providers such as sessionFactory,
 * cacheFactory, cookieStore and wrappedRuntime, through the 36-member composite, the resolver
 * chain, platform, engine and overlay, up to adLoaderProvider. Many providers share the same
 * instances, among them sessionFactory, cookieStore, wrappedRuntime, wrappedUrls, wrappedCrypto,
 * tagFactory and wrappedBatcher. Afterwards, getAdLoader and getConfig read two of those
 * providers, and the session methods create per-request components that receive the module config
 * and this component.
 */
package app.component;

import adbanner.BannerListener;
import adcollections.ProviderSetBuilder;
import adfactories.ConfiguratorFactory;
import adfactories.OptOutFactory;
import adfactories.PublisherFactory;
import adfactories.RetryFactory;
import adfactories.StreamsFactory;
import app.util2.AdSignalsSerializer;
import admodules.BuilderCoreDefaults;
import admodules.FactoryModule;
import app.util2.FileUtils;
import app.util2.MathUtils;
import admodules.PlatformDefaults;
import app.util2.RemoteConfigValueProvider;
import admodules.RendererSource;
import admodules.SessionModule;
import admodules.SignalsSource;
import admodules.UrlModule;
import adparams.RequestorParams;
import adrequest.RequestModule;
import adsettings.SettingsSource;
import adslots.SlotDefaults;
import adslots.SlotOptions;
import adsources.SourceDefaults;

public final class AdComponent2 extends AdComponentBase {
  /**
   * Holds the component itself. The field initializer runs before the constructor body, so this is
   * non-null throughout the body. It is passed to FixedProvider.of for wrappedSignalStore and to
   * each session component, which lets them reach the public provider fields declared below.
   */
  public final AdComponent2 self = this;
  
  /**
   * Supplies the per-feature inputs read throughout the constructor (sessionSource, cacheSource,
   * requestorInput, resolverInput and others). It is also the argument to the static
   * AdModuleConfig accessors used in the later steps, and it is handed unchanged to every session
   * component.
   */
  public final AdModuleConfig moduleConfig;
  
  /**
   * Not passed through CachingProvider.wrap, yet it is handed to a large number of factories
   * below. Each of those consumers receives this same provider object, not a copy of its own.
   */
  public final ValueProvider sessionFactory;
  
  public final ValueProvider cacheFactory;
  
  public final ValueProvider cachedFactory;
  
  public final ValueProvider requestFactory;
  
  public final ValueProvider eventBridge;
  
  public final ValueProvider wrappedSettings;
  
  public final ValueProvider wrappedRequestor;
  
  public final ValueProvider requestorSource;
  
  public final ValueProvider wrappedAuthorizer;
  
  public final ValueProvider wrappedRouter;
  
  /**
   * Built from the handler module and passed to many providers, including the bidder, schedule,
   * broker, ad state, tracker, feeds, header source, slot list and consent. Every one of them
   * holds this single instance.
   */
  public final ValueProvider cookieStore;
  
  public final ValueProvider wrappedClock;
  
  public final ValueProvider wrappedBidder;
  
  public final ValueProvider wrappedLoader;
  
  public final ValueProvider wrappedPolicy;
  
  public final ValueProvider wrappedCache;
  
  public final ValueProvider wrappedEvents;
  
  public final ValueProvider wrappedUrls;
  
  public final ValueProvider responseHandler;
  
  public final ValueProvider lifecycleObserver;
  
  public final ValueProvider wrappedSchedule;
  
  public final ValueProvider wrappedTimer;
  
  public final ValueProvider signalsProvider;
  
  public final ValueProvider rendererProvider;
  
  public final ValueProvider rendererMap;
  
  public final ValueProvider rendererSelector;
  
  public final ValueProvider wrappedDelegate;
  
  public final ValueProvider sourceSet;
  
  public final ValueProvider wrappedProvider;
  
  public final ValueProvider interceptorList;
  
  public final ValueProvider wrappedInterceptors;
  
  public final ValueProvider wrappedDispatch;
  
  public final ValueProvider reportingHandler;
  
  public final ValueProvider wrappedBuilder;
  
  public final ValueProvider builderChain;
  
  public final ValueProvider wrappedChain;
  
  public final ValueProvider multiList;
  
  public final ValueProvider mixer;
  
  public final ValueProvider wrappedResolver;
  
  /**
   * Runtime provider built from the handler module and sessionFactory. Tokens, assembler,
   * navigator, routing, selector, frequency, retention, scopes, switch, codecs, cookie setter and
   * custom renderer all take this one instance.
   */
  public final ValueProvider wrappedRuntime;
  
  public final ValueProvider tokenSource;
  
  public final ValueProvider wrappedTokens;
  
  public final ValueProvider wrappedAssembler;
  
  public final ValueProvider tagFactory;
  
  public final ValueProvider loggerFactory;
  
  public final ValueProvider startupHook;
  
  public final ValueProvider listenerList;
  
  public final ValueProvider initializer;
  
  public final ValueProvider wrappedBroker;
  
  public final ValueProvider wrappedCrypto;
  
  public final ValueProvider cryptoHandler;
  
  public final ValueProvider wrappedSession;
  
  public final ValueProvider wrappedAdState;
  
  public final ValueProvider wrappedTracker;
  
  public final ValueProvider wrappedLifecycle;
  
  public final ValueProvider wrappedDeepLink;
  
  public final ValueProvider wrappedNavigator;
  
  public final ValueProvider wrappedRecorder;
  
  public final ValueProvider wrappedGateway;
  
  public final ValueProvider wrappedHistory;
  
  public final ValueProvider wrappedCatalog;
  
  public final ValueProvider wrappedPipeline;
  
  public final ValueProvider wrappedStreams;
  
  public final ValueProvider wrappedFeeds;
  
  public final ValueProvider wrappedAnalyzer;
  
  public final ValueProvider wrappedProcessor;
  
  public final ValueProvider wrappedFilters;
  
  public final ValueProvider wrappedFallback;
  
  public final ValueProvider wrappedRules;
  
  public final ValueProvider wrappedSources;
  
  public final ValueProvider wrappedExperiments;
  
  public final ValueProvider wrappedHealth;
  
  public final ValueProvider wrappedExporter;
  
  public final ValueProvider wrappedTelemetry;
  
  public final ValueProvider wrappedOptions;
  
  public final ValueProvider wrappedRouting;
  
  public final ValueProvider wrappedStatus;
  
  public final ValueProvider wrappedMarkup;
  
  public final ValueProvider wrappedTemplate;
  
  public final ValueProvider wrappedNotifier;
  
  public final ValueProvider wrappedAllocator;
  
  public final ValueProvider wrappedBudget;
  
  public final ValueProvider wrappedSelector;
  
  public final ValueProvider wrappedPacer;
  
  public final ValueProvider wrappedSupport;
  
  public final ValueProvider wrappedConfigurator;
  
  public final ValueProvider wrappedLimiter;
  
  public final ValueProvider wrappedComposite;
  
  public final ValueProvider wrappedBatcher;
  
  public final ValueProvider wrappedResolverChain;
  
  public final ValueProvider wrappedPlatform;
  
  public final ValueProvider wrappedClockProvider;
  
  public final ValueProvider wrappedDispatchers;
  
  public final ValueProvider wrappedEngine;
  
  public final ValueProvider wrappedPreload;
  
  public final ValueProvider wrappedSlotsHolder;
  
  public final ValueProvider wrappedComponents;
  
  public final ValueProvider wrappedOverlay;
  
  public final ValueProvider wrappedHeaderSource;
  
  public final ValueProvider wrappedMeasurement;
  
  public final ValueProvider wrappedMeasureMap;
  
  public final ValueProvider wrappedCookieSetter;
  
  public final ValueProvider wrappedRenderFlag;
  
  public final ValueProvider wrappedOptOut;
  
  public final ValueProvider wrappedVerticalOptOut;
  
  public final ValueProvider wrappedMeasurementConfig;
  
  public final ValueProvider wrappedInspector;
  
  public final ValueProvider wrappedTestToggle;
  
  public final ValueProvider wrappedViolations;
  
  public final ValueProvider wrappedSetterMap;
  
  public final ValueProvider wrappedSetterHolder;
  
  public final ValueProvider wrappedConsentRules;
  
  public final ValueProvider wrappedAdSource;
  
  public final ValueProvider wrappedPrivacyState;
  
  public final ValueProvider wrappedProbe;
  
  public final ValueProvider wrappedConsentFlow;
  
  public final ValueProvider wrappedSignalStore;
  
  public final ValueProvider wrappedFrequency;
  
  public final ValueProvider wrappedMeta;
  
  public final ValueProvider wrappedRenderer;
  
  public final ValueProvider wrappedSyncer;
  
  public final ValueProvider wrappedIdProvider;
  
  public final ValueProvider wrappedBuilderCore;
  
  public final ValueProvider wrappedRetention;
  
  public final ValueProvider wrappedScopes;
  
  public final ValueProvider wrappedFirstParty;
  
  public final ValueProvider wrappedFirstPartyBanner;
  
  public final ValueProvider wrappedRecursive;
  
  public final ValueProvider wrappedMapper;
  
  public final ValueProvider wrappedSignatureSource;
  
  public final ValueProvider wrappedPairing;
  
  public final ValueProvider wrappedCounters;
  
  public final ValueProvider wrappedIdGen;
  
  public final ValueProvider wrappedRendererBannerCore;
  
  public final ValueProvider wrappedSwitch;
  
  public final ValueProvider wrappedThirdParty;
  
  public final ValueProvider wrappedSwitcher;
  
  public final ValueProvider wrappedCustomFactory;
  
  public final ValueProvider wrappedCustomRenderer;
  
  public final ValueProvider wrappedRendererMapImmutable;
  
  public final ValueProvider wrappedRenderersList;
  
  public final ValueProvider wrappedAdRendererFactory;
  
  public final ValueProvider wrappedBannerPipeline;
  
  public final ValueProvider wrappedConfigHolder;
  
  public final ValueProvider wrappedChildren;
  
  public final ValueProvider wrappedMerged;
  
  public final ValueProvider wrappedEmpty;
  
  public final ValueProvider wrappedSyncFlag;
  
  public final ValueProvider wrappedSlotFactory;
  
  public final ValueProvider wrappedSlotSync;
  
  public final ValueProvider wrappedCodecs;
  
  public final ValueProvider wrappedAnalytics;
  
  public final ValueProvider wrappedScreenInfo;
  
  public final ValueProvider wrappedSlots;
  
  public final ValueProvider wrappedAppInfo;
  
  public final ValueProvider wrappedBannerHost;
  
  public final ValueProvider wrappedUserInfo;
  
  public final ValueProvider bannerFactory;
  
  public final ValueProvider eventRegistry;
  
  public final ValueProvider wrappedFetcher;
  
  public final ValueProvider wrappedEventRegistry;
  
  public final ValueProvider wrappedConsent;
  
  public final ValueProvider wrappedPublisher;
  
  public final ValueProvider wrappedTestMode;
  
  public final ValueProvider wrappedSubscriber;
  
  public final ValueProvider wrappedDebugger;
  
  public final ValueProvider wrappedFormatter;
  
  public final ValueProvider wrappedMetrics;
  
  public final ValueProvider wrappedPrivacy;
  
  public final ValueProvider wrappedCookieSync;
  
  public final ValueProvider wrappedRefresh;
  
  public final ValueProvider wrappedScheduler;
  
  public final ValueProvider wrappedRegistry;
  
  public final ValueProvider registryHolder;
  
  public final ValueProvider wrappedMediator;
  
  public final ValueProvider adLoaderProvider;
  
  public final ValueProvider wrappedIdentity;
  
  public final ValueProvider wrappedLogging;
  
  public final ValueProvider wrappedEncoder;
  
  public final ValueProvider wrappedStorage;
  
  public final ValueProvider wrappedIntent;
  
  public final ValueProvider wrappedSerializer;
  
  public final ValueProvider wrappedValidator;
  
  public final ValueProvider wrappedAudit;
  
  public final ValueProvider wrappedPermissions;
  
  public final ValueProvider wrappedNetwork;
  
  public final ValueProvider wrappedThrottle;
  
  public final ValueProvider wrappedBatch;
  
  public final ValueProvider wrappedCallbacks;
  
  public final ValueProvider wrappedHeaders;
  
  public final ValueProvider wrappedCompression;
  
  public final ValueProvider wrappedRetry;
  
  public final ValueProvider wrappedTimeouts;
  
  public final ValueProvider wrappedCaching;
  
  public final ValueProvider wrappedQueue;
  
  public final ValueProvider wrappedDispatcher;
  
  public final ValueProvider wrappedEnvironment;
  
  public final ValueProvider wrappedProfile;
  
  public final ValueProvider wrappedOverrides;
  
  public final ValueProvider registryView;
  
  public final ValueProvider wrappedAdapters;
  
  public final ValueProvider wrappedFactories;
  
  public final ValueProvider wrappedLocales;
  
  public final ValueProvider wrappedFlags;
  
  public final ValueProvider wrappedProxy;
  
  public final ValueProvider wrappedRouterConfig;
  
  public final ValueProvider wrappedSdkInfo;
  
  public final ValueProvider wrappedBuildInfo;
  
  public final ValueProvider wrappedHostInfo;
  
  public final ValueProvider wrappedDeviceInfo;
  
  /**
   * Stored as a field, and the overlay and privacy state factories read it through that field.
   * Most other consumers take the constructor parameter of the same name, which is the same
   * object.
   */
  public final AppContextModule appContext;
  
  public final HandlerModule handler;
  
  /**
   * Stored as a field; CountersFactory, ProxyFactory and AppInfoFactory receive the clock module
   * directly.
   */
  public final ClockModule clock;
  
  /**
   * Assigns every provider field once, in dependency order. A blank final field read through this
   * before it is assigned fails Java's definite-assignment check, so moving a line above the
   * provider it uses does not compile. The constructor calls get on no provider. Values are read
   * later, for instance by getAdLoader and getConfig.
   */
  public AdComponent2(AdModuleConfig moduleConfig, LoggerModule dependencies, ClockModule clock, SessionModule dependencies2, RequestModule dependencies3, AdSignalsSerializer dependencies4, UrlModule dependencies5, AppContextModule appContext, HandlerModule handler, FactoryModule dependencies6, SignatureModule dependencies7, IdentifierModule dependencies8, AuxiliaryModule dependencies9, RequestorModule dependencies10, MarkupModule dependencies11) {
    this.moduleConfig = moduleConfig;
    this.appContext = appContext;
    this.handler = handler;
    this.clock = clock;
    this.sessionFactory = new SessionFactory(dependencies6, this.moduleConfig.sessionSource);
    // Built from the same factory module as sessionFactory. The bidder, cache entry, broker and
    // feeds providers all take this instance.
    this.cacheFactory = new CacheFactory(dependencies6, this.moduleConfig.cacheSource);
    // Combines the two factories above and is then wrapped. requestFactory and wrappedSession both
    // receive this wrapped provider, not the bare CachedFactory.
    this.cachedFactory = CachingProvider.wrap(new CachedFactory(this.sessionFactory, this.cacheFactory, 3));
    this.requestFactory = new RequestFactory(dependencies3, this.cachedFactory, 1);
    this.eventBridge = new EventBridgeFactory(this.sessionFactory);
    // Wraps the shared SettingsSource singleton. The requestor, policy, notifier and platform
    // providers all read settings through this one wrapper.
    this.wrappedSettings = CachingProvider.wrap(SettingsSource.instance);
    // Feeds wrappedAuthorizer, the renderer selector and the builder core, so all three see the
    // same wrapped requestor.
    this.wrappedRequestor = CachingProvider.wrap(new RequestorFactory(this.moduleConfig.sessionSource, this.eventBridge, this.moduleConfig.requestorInput, RequestorParams.instance, this.wrappedSettings, 0));
    // Uses ofNullable for the requestor module, so that module is reached only through this
    // provider. wrappedAuthorizer and wrappedStreams take the provider rather than the raw module.
    this.requestorSource = FixedProvider.ofNullable(dependencies10);
    // The wrapped authorizer is the root for several later providers: router, config holder,
    // fetcher, validator, throttle and caching are all built on this one instance.
    this.wrappedAuthorizer = CachingProvider.wrap(new AuthorizerFactory(this.wrappedRequestor, this.requestorSource, 2));
    this.wrappedRouter = CachingProvider.wrap(new RouterFactory(this.wrappedAuthorizer, FileUtils.instance, 1));
    this.cookieStore = new CookieStoreFactory(handler);
    this.wrappedClock = CachingProvider.wrap(ClockSource.instance);
    // Joins the bidder inputs with the shared cache factory, cookie store and wrapped clock. The
    // loader, the source provider and the header source all take this wrapped bidder.
    this.wrappedBidder = CachingProvider.wrap(new BidderFactory(this.moduleConfig.bidderInput, this.cacheFactory, this.cookieStore, this.wrappedClock, 0));
    this.wrappedLoader = CachingProvider.wrap(new LoaderFactory(this.wrappedBidder, this.moduleConfig.bidderInput, 2));
    this.wrappedPolicy = CachingProvider.wrap(new PolicyFactory(this.wrappedSettings, 0));
    // The cache entry provider depends on the wrapped policy, so the policy has to be assigned
    // first. The events, debugger and queue providers share the resulting wrapped cache.
    this.wrappedCache = CachingProvider.wrap(new CacheEntryFactory(this.wrappedPolicy, this.moduleConfig.cacheInput, this.cacheFactory, 1));
    this.wrappedEvents = CachingProvider.wrap(new EventsFactory(this.wrappedLoader, FileUtils.instance, this.wrappedCache, 1));
    // The URL provider is the second argument of every factory below that is paired with the URL
    // module: response, reporting, formatter, identity, storage, audit, batch, profile and router
    // config. All of them share this instance.
    this.wrappedUrls = CachingProvider.wrap(new UrlsFactory(this.moduleConfig.urlsInput, this.moduleConfig.urlsConfig, 3));
    this.responseHandler = new ResponseHandlerFactory(dependencies5, this.wrappedUrls, FileUtils.instance);
    // Registered later as a collection provider in wrappedComponents rather than as a plain
    // member.
    this.lifecycleObserver = new LifecycleObserverFactory(appContext, 4);
    this.wrappedSchedule = CachingProvider.wrap(new ScheduleFactory(this.moduleConfig.scheduleInput, this.cookieStore, 2));
    // This UrlsFactory is built over the schedule provider, not over the URL inputs. The same
    // factory classes recur with different arguments and trailing integers throughout the
    // constructor, so a class name alone does not identify what a field holds. The "wrapped"
    // prefix also does not mean CachingProvider.wrap was applied; this field holds a bare factory.
    this.wrappedTimer = new UrlsFactory(this.wrappedSchedule, FileUtils.instance, 4);
    this.signalsProvider = CachingProvider.wrap(SignalsSource.instance);
    this.rendererProvider = CachingProvider.wrap(RendererSource.instance);
    // The builder size equals the number of put calls that follow: two here. Every ProviderMap
    // builder in this constructor follows the same pairing, so keep the size in step when adding
    // or removing keys.
    ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(2);
    rendererMapBuilder.put(ComponentKey.SIGNALS, this.signalsProvider);
    rendererMapBuilder.put(ComponentKey.RENDERER, this.rendererProvider);
    this.rendererMap = rendererMapBuilder.build();
    // The selector receives the requestor and the two-entry map keyed by ComponentKey. It is then
    // wrapped in wrappedDelegate, which joins multiList as a collection provider.
    this.rendererSelector = new RendererSelectorFactory(this.wrappedRequestor, this.rendererMap);
    this.wrappedDelegate = CachingProvider.wrap(new DelegateFactory(FileUtils.instance, this.rendererSelector, 1));
    // ProviderSet.builder takes the count of addProvider calls first and of addCollectionProvider
    // calls second. Here that is two plain providers and no collections. Every set builder in this
    // constructor matches its calls this way.
    ProviderSetBuilder sourceSetBuilder = ProviderSet.builder(2, 0);
    sourceSetBuilder.addProvider(RemoteConfigValueProvider.decoder);
    sourceSetBuilder.addProvider(SourceDefaults.instance);
    this.sourceSet = sourceSetBuilder.build();
    // Reads the same wrapped bidder as the loader, plus the two-source set just built and the
    // source input from the config.
    this.wrappedProvider = CachingProvider.wrap(new SourceProviderFactory(this.wrappedBidder, this.sourceSet, this.moduleConfig.sourceInput, 0));
    ProviderSetBuilder interceptorBuilder = ProviderSet.builder(1, 0);
    interceptorBuilder.addProvider(InterceptorSource.instance);
    this.interceptorList = interceptorBuilder.build();
    this.wrappedInterceptors = CachingProvider.wrap(new InterceptorsFactory(this.interceptorList, this.wrappedPolicy, 4));
    this.wrappedDispatch = CachingProvider.wrap(new DispatchFactory(this.wrappedProvider, FileUtils.instance, this.wrappedInterceptors));
    this.reportingHandler = new ReportingHandlerFactory(dependencies5, this.wrappedUrls, FileUtils.instance);
    this.wrappedBuilder = CachingProvider.wrap(BuilderSource.instance);
    this.builderChain = new BuilderChainFactory(this.wrappedBuilder);
    this.wrappedChain = CachingProvider.wrap(new LoaderFactory(this.builderChain, FileUtils.instance, 3));
    // Plain and collection providers are interleaved here, two of each, and the builder counts
    // each kind separately as (2, 2).
    ProviderSetBuilder multiListBuilder = ProviderSet.builder(2, 2);
    multiListBuilder.addCollectionProvider(this.wrappedDelegate);
    multiListBuilder.addProvider(this.wrappedDispatch);
    multiListBuilder.addCollectionProvider(this.reportingHandler);
    multiListBuilder.addProvider(this.wrappedChain);
    this.multiList = multiListBuilder.build();
    // The mixer over multiList is the only route by which the delegate, dispatch, reporting and
    // chain providers reach wrappedResolver.
    this.mixer = new MixerFactory(this.multiList);
    // The wrapped resolver is a hub. The assembler, platform, renderer, third-party, custom
    // renderer, ad renderer factory and ad loader all take this one instance.
    this.wrappedResolver = CachingProvider.wrap(new ResolverFactory(FileUtils.instance, this.moduleConfig.resolverInput, this.mixer, 1));
    this.wrappedRuntime = CachingProvider.wrap(new RuntimeFactory(handler, this.sessionFactory, 2));
    this.tokenSource = new TokenSourceFactory(this.wrappedRuntime);
    // Tokens are built from the runtime and from tokenSource, which itself wraps the runtime. The
    // runtime therefore reaches this provider both directly and through tokenSource.
    this.wrappedTokens = CachingProvider.wrap(new RouterFactory(this.wrappedRuntime, this.tokenSource, 3));
    // InterceptorsFactory is reused here with the resolver and runtime. It has nothing to do with
    // the interceptor list that the earlier instance used.
    this.wrappedAssembler = CachingProvider.wrap(new InterceptorsFactory(this.wrappedResolver, this.wrappedRuntime, 3));
    // Built from the same two arguments as cacheFactory, but it is a separate object. The
    // platform, engine, preload, opt-out providers and consent take this instance, not
    // cacheFactory.
    this.tagFactory = new TagFactory(dependencies6, this.moduleConfig.cacheSource);
    this.loggerFactory = new LoggerFactory(dependencies);
    // The startup hook is the first member of the composite, and it shares the session factory,
    // cookie store and logger factory with other providers.
    this.startupHook = new StartupHookFactory(this.moduleConfig.startupInput, FileUtils.instance, this.sessionFactory, this.cookieStore, this.loggerFactory, 1);
    ProviderSetBuilder listenerBuilder = ProviderSet.builder(1, 0);
    listenerBuilder.addProvider(ListenerSource.instance);
    // A one-entry set. The initializer, lifecycle and recorder providers all take this same
    // listener list.
    this.listenerList = listenerBuilder.build();
    this.initializer = new InitializerFactory(FileUtils.instance, this.loggerFactory, this.wrappedRuntime, this.listenerList);
    this.wrappedBroker = CachingProvider.wrap(new BrokerFactory(this.moduleConfig.sourceInput, this.cacheFactory, this.cookieStore, 0));
    // The wrapped crypto provider is built on the wrapped broker and shared widely. The crypto
    // handler, ad session, banner pipeline, banner factory, encoder, serializer, network and
    // timeouts providers all use it.
    this.wrappedCrypto = CachingProvider.wrap(new DelegateFactory(this.moduleConfig.sourceInput, this.wrappedBroker, 0));
    this.cryptoHandler = new CryptoHandlerFactory(handler, this.wrappedCrypto);
    // The ad session combines the crypto handler, the wrapped crypto and the cached factory. Each
    // of these has to be assigned before this line.
    this.wrappedSession = new AdSessionFactory(this.cryptoHandler, this.moduleConfig.sessionStateInput, this.wrappedCrypto, this.cachedFactory, this.cookieStore);
    this.wrappedAdState = new AdStateFactory(this.moduleConfig.adStateInput, this.cookieStore, this.sessionFactory, this.moduleConfig.cacheSource, 1);
    this.wrappedTracker = new TrackerFactory(this.moduleConfig.sourceInput, this.cookieStore, 1);
    this.wrappedLifecycle = new LifecycleFactory(FileUtils.instance, this.sessionFactory, this.listenerList, 1);
    this.wrappedDeepLink = new DeepLinkFactory(FileUtils.instance, this.moduleConfig.deepLinkInput, this.moduleConfig.deepLinkConfig, this.moduleConfig.deepLinkExtras, 1);
    this.wrappedNavigator = new NavigatorFactory(this.wrappedRuntime, FileUtils.instance, 2);
    this.wrappedRecorder = new RecorderFactory(this.listenerList, 2);
    this.wrappedGateway = new GatewayFactory(handler);
    this.wrappedHistory = new HistoryFactory(FileUtils.instance, this.wrappedGateway, 3);
    this.wrappedCatalog = new CatalogFactory(this.sessionFactory, FileUtils.instance, 3);
    // Reuses TrackerFactory over tokenSource and wrappedTokens. That is a different input set from
    // wrappedTracker, even though the class is the same.
    this.wrappedPipeline = new TrackerFactory(this.tokenSource, this.wrappedTokens, 2);
    this.wrappedStreams = new StreamsFactory(this.requestorSource, 2);
    this.wrappedFeeds = new FeedsFactory(FileUtils.instance, this.cookieStore, this.moduleConfig.requestorInput, this.cacheFactory, 0);
    this.wrappedAnalyzer = new AnalyzerFactory(FileUtils.instance, this.sessionFactory, 5);
    this.wrappedProcessor = CachingProvider.wrap(new ProcessorFactory(this.moduleConfig.processorInput, this.sessionFactory, FileUtils.instance, 1));
    // An AnalyzerFactory over the wrapped processor, unlike wrappedAnalyzer, which is built from
    // the session factory.
    this.wrappedFilters = new AnalyzerFactory(this.wrappedProcessor, FileUtils.instance, 4);
    this.wrappedFallback = new FallbackFactory(FileUtils.instance, this.sessionFactory, this.moduleConfig.requestorInput, 1);
    this.wrappedRules = new RulesFactory(FileUtils.instance, this.sessionFactory, 3);
    this.wrappedSources = new SourcesFactory(FileUtils.instance, 2);
    this.wrappedExperiments = new ReportingHandlerFactory(this.moduleConfig.experimentsInput, FileUtils.instance, this.sessionFactory, 3);
    this.wrappedHealth = new HealthFactory(FileUtils.instance, 2);
    this.wrappedExporter = new ExporterFactory(FileUtils.instance, this.moduleConfig.exporterInput, 3);
    this.wrappedTelemetry = new UrlsFactory(FileUtils.instance, this.moduleConfig.cacheSource, 5);
    this.wrappedOptions = CachingProvider.wrap(new OptionsFactory(this.moduleConfig.deepLinkInput, 2));
    this.wrappedRouting = new RoutingFactory(FileUtils.instance, this.moduleConfig.resolverInput, ListenerSource.instance, this.moduleConfig.routingInput, this.wrappedRuntime, this.cookieStore, this.wrappedOptions, this.moduleConfig.deepLinkInput);
    this.wrappedStatus = new HistoryFactory(FileUtils.instance, this.sessionFactory, 4);
    // Wraps the markup module with ofNullable. The template provider reaches the module only
    // through this field.
    this.wrappedMarkup = FixedProvider.ofNullable(dependencies11);
    this.wrappedTemplate = new TemplateFactory(this.wrappedMarkup, 2);
    this.wrappedNotifier = new CachedFactory(this.wrappedSettings, this.wrappedClock, 2);
    this.wrappedAllocator = new AllocatorFactory(FileUtils.instance, this.moduleConfig.allocatorInput, this.cookieStore, ListenerSource.instance, 3);
    this.wrappedBudget = new BudgetFactory(FileUtils.instance, this.moduleConfig.scheduleInput, 2);
    this.wrappedSelector = new SelectorFactory(FileUtils.instance, this.moduleConfig.resolverInput, ListenerSource.instance, this.wrappedRuntime, this.cookieStore, this.moduleConfig.urlsConfig);
    this.wrappedPacer = new PacerFactory(FileUtils.instance, this.cookieStore, 1);
    this.wrappedSupport = new BidderFactory(this.sessionFactory, this.moduleConfig.cacheSource, this.moduleConfig.resolverInput, FileUtils.instance, 1);
    this.wrappedConfigurator = new ConfiguratorFactory(FileUtils.instance, this.cookieStore, this.moduleConfig.configuratorInput, 2);
    this.wrappedLimiter = new LimiterFactory(this.sessionFactory, 4);
    // Thirty-six plain providers, matching the first builder argument. Besides this component's
    // own providers, the set takes two entries straight from moduleConfig: adStateInput and
    // extraInitializer. Adding or removing a member means changing 36 to match.
    ProviderSetBuilder compositeBuilder = ProviderSet.builder(36, 0);
    compositeBuilder.addProvider(this.startupHook);
    compositeBuilder.addProvider(this.initializer);
    compositeBuilder.addProvider(this.wrappedSession);
    compositeBuilder.addProvider(this.wrappedAdState);
    compositeBuilder.addProvider(this.wrappedTracker);
    compositeBuilder.addProvider(this.wrappedLifecycle);
    compositeBuilder.addProvider(this.wrappedDeepLink);
    compositeBuilder.addProvider(this.wrappedNavigator);
    compositeBuilder.addProvider(this.wrappedRecorder);
    compositeBuilder.addProvider(this.wrappedHistory);
    compositeBuilder.addProvider(this.wrappedCatalog);
    compositeBuilder.addProvider(this.wrappedPipeline);
    compositeBuilder.addProvider(this.wrappedStreams);
    compositeBuilder.addProvider(this.wrappedFeeds);
    compositeBuilder.addProvider(this.wrappedAnalyzer);
    compositeBuilder.addProvider(this.wrappedFilters);
    compositeBuilder.addProvider(this.wrappedFallback);
    // adStateInput is added directly here and is also an argument to wrappedAdState, so it reaches
    // the composite by two paths.
    compositeBuilder.addProvider(this.moduleConfig.adStateInput);
    compositeBuilder.addProvider(this.wrappedRules);
    compositeBuilder.addProvider(this.moduleConfig.extraInitializer);
    compositeBuilder.addProvider(this.wrappedSources);
    compositeBuilder.addProvider(this.wrappedExperiments);
    compositeBuilder.addProvider(this.wrappedHealth);
    compositeBuilder.addProvider(this.wrappedExporter);
    compositeBuilder.addProvider(this.wrappedTelemetry);
    compositeBuilder.addProvider(this.wrappedRouting);
    compositeBuilder.addProvider(this.wrappedStatus);
    compositeBuilder.addProvider(this.wrappedTemplate);
    compositeBuilder.addProvider(this.wrappedNotifier);
    compositeBuilder.addProvider(this.wrappedAllocator);
    compositeBuilder.addProvider(this.wrappedBudget);
    compositeBuilder.addProvider(this.wrappedSelector);
    compositeBuilder.addProvider(this.wrappedPacer);
    compositeBuilder.addProvider(this.wrappedSupport);
    compositeBuilder.addProvider(this.wrappedConfigurator);
    compositeBuilder.addProvider(this.wrappedLimiter);
    this.wrappedComposite = compositeBuilder.build();
    // The wrapped batcher is shared by the resolver chain, header source, ad renderer factory,
    // syncer and slot list.
    this.wrappedBatcher = CachingProvider.wrap(new BatcherFactory(this.moduleConfig.batcherInput, 3));
    // Consumes the finished composite together with the batcher, so it must follow the composite's
    // build call.
    this.wrappedResolverChain = new ResolverChainFactory(this.moduleConfig.sessionSource, FileUtils.instance, this.wrappedComposite, this.wrappedBatcher, this.moduleConfig.resolverChainInput);
    // The platform takes ten providers, resolver chain last. The engine and the ad loader both
    // depend on this instance.
    this.wrappedPlatform = new PlatformFactory(this.wrappedResolver, this.moduleConfig.requestorInput, this.tokenSource, this.eventBridge, PlatformDefaults.instance, this.wrappedTokens, this.wrappedAssembler, this.tagFactory, this.wrappedSettings, this.wrappedResolverChain);
    this.wrappedClockProvider = new ClockProviderFactory(this.sessionFactory);
    this.wrappedDispatchers = new DispatchersFactory(this.wrappedClockProvider, this.moduleConfig.dispatchersInput);
    // The engine needs the platform, builder, dispatchers and tag factory. It is then wrapped by
    // preload, which feeds slotsHolder, which in turn feeds wrappedComponents.
    this.wrappedEngine = new EngineFactory(this.sessionFactory, this.wrappedPlatform, this.wrappedBuilder, this.wrappedDispatchers, this.tagFactory);
    this.wrappedPreload = CachingProvider.wrap(new RouterFactory(this.wrappedEngine, this.tagFactory, 4));
    this.wrappedSlotsHolder = CachingProvider.wrap(new SlotsHolderFactory(this.wrappedPreload, FileUtils.instance, 2));
    // Five plain providers and two collection providers, matching (5, 2). The response handler and
    // the lifecycle observer are the collection entries.
    ProviderSetBuilder componentsBuilder = ProviderSet.builder(5, 2);
    componentsBuilder.addProvider(this.requestFactory);
    componentsBuilder.addProvider(this.wrappedRouter);
    componentsBuilder.addProvider(this.wrappedEvents);
    componentsBuilder.addCollectionProvider(this.responseHandler);
    componentsBuilder.addCollectionProvider(this.lifecycleObserver);
    componentsBuilder.addProvider(this.wrappedTimer);
    componentsBuilder.addProvider(this.wrappedSlotsHolder);
    this.wrappedComponents = componentsBuilder.build();
    // The wrapped overlay is what getConfig returns, after a cast. FirstPartyFactory and
    // AdRendererFactory receive this same wrapped instance.
    this.wrappedOverlay = CachingProvider.wrap(new OverlayFactory(this.appContext, this.wrappedComponents, 0));
    // The header source gathers eight inputs, including the batcher and the bidder. It is the
    // first argument of the ad loader.
    this.wrappedHeaderSource = new HeaderSourceFactory(this.moduleConfig.urlsConfig, this.sessionFactory, this.moduleConfig.requestorInput, this.cookieStore, FileUtils.instance, ListenerSource.instance, this.wrappedBatcher, this.wrappedBidder);
    this.wrappedMeasurement = new MeasurementFactory(this.moduleConfig.measurementInput, 1);
    ProviderMapBuilder measureMapBuilder = ProviderMap.builder(1);
    // The string key is the name under which this entry is stored; renaming it changes the lookup
    // key. This is a separate one-entry map, apart from the eight setter entries below.
    measureMapBuilder.put("setAppMeasurementNPA", this.wrappedMeasurement);
    this.wrappedMeasureMap = measureMapBuilder.build();
    this.wrappedCookieSetter = new CookieSetterFactory(this.wrappedRuntime, 0);
    this.wrappedRenderFlag = new LimiterFactory(this.moduleConfig.exporterInput, 0);
    this.wrappedOptOut = CachingProvider.wrap(new OptOutFactory(this.tagFactory, 1));
    this.wrappedVerticalOptOut = new TemplateFactory(this.tagFactory, 0);
    this.wrappedMeasurementConfig = new MeasurementConfigFactory(this.sessionFactory, 0);
    this.wrappedInspector = new InspectorFactory(this.moduleConfig.scheduleInput, 0);
    this.wrappedTestToggle = new TestToggleFactory(this.moduleConfig.scheduleInput, 0);
    this.wrappedViolations = new LifecycleObserverFactory(this.moduleConfig.scheduleInput, 0);
    // Eight put calls follow, matching builder(8).
    ProviderMapBuilder setterMapBuilder = ProviderMap.builder(8);
    setterMapBuilder.put("setCookie", this.wrappedCookieSetter);
    setterMapBuilder.put("setRenderInBrowser", this.wrappedRenderFlag);
    setterMapBuilder.put("contentUrlOptedOutSetting", this.wrappedOptOut);
    setterMapBuilder.put("contentVerticalOptedOutSetting", this.wrappedVerticalOptOut);
    setterMapBuilder.put("setAppMeasurementConsentConfig", this.wrappedMeasurementConfig);
    setterMapBuilder.put("setInspectorGesture", this.wrappedInspector);
    setterMapBuilder.put("setTestMode", this.wrappedTestToggle);
    setterMapBuilder.put("setPolicyViolations", this.wrappedViolations);
    this.wrappedSetterMap = setterMapBuilder.build();
    // Holds both the one-entry measurement map and the eight-entry setter map. It reaches the ad
    // loader as a single provider.
    this.wrappedSetterHolder = new SetterHolderFactory(this.wrappedMeasureMap, this.wrappedSetterMap);
    this.wrappedConsentRules = new ConsentRulesFactory(this.moduleConfig.consentRulesInput, this.moduleConfig.consentRulesConfig, this.moduleConfig.resolverChainInput, this.moduleConfig.cacheInput);
    // Wraps the converter from RemoteConfigValueProvider. The earlier source set used the decoder
    // from the same class instead. This wrapped provider is shared by privacy state, the ad
    // renderer factory and the ad loader.
    this.wrappedAdSource = CachingProvider.wrap(RemoteConfigValueProvider.converter);
    this.wrappedPrivacyState = CachingProvider.wrap(new PrivacyStateFactory(this.appContext, this.moduleConfig.sourceInput, this.wrappedConsentRules, this.wrappedAdSource, AdModuleConfig.privacyStateSource(this.moduleConfig)));
    this.wrappedProbe = new ProbeFactory(handler);
    // Consent flow depends on the wrapped privacy state, the crypto handler, the runtime, the
    // probe and four config accessors. Both the privacy state and the probe must be assigned
    // first.
    this.wrappedConsentFlow = CachingProvider.wrap(new ConsentFlowFactory(this.wrappedPrivacyState, AdModuleConfig.consentFlowSource(this.moduleConfig), this.cryptoHandler, AdModuleConfig.consentFlowConfig(this.moduleConfig), this.wrappedRuntime, this.wrappedProbe, AdModuleConfig.consentFlowExtras(this.moduleConfig), AdModuleConfig.consentFlowOptions(this.moduleConfig)));
    // Provides the component itself through self. This is how frequency, scopes, first party,
    // switch and custom renderer reach it. FixedProvider.of is used here because self is never
    // null.
    this.wrappedSignalStore = FixedProvider.of(this.self);
    this.wrappedFrequency = new FrequencyFactory(this.wrappedRuntime, this.wrappedSignalStore);
    this.wrappedMeta = new MetaFactory(this.wrappedOptions);
    this.wrappedRenderer = new RendererFactory(this.wrappedResolver, AdModuleConfig.rendererInput(this.moduleConfig), this.wrappedFrequency, this.wrappedMeta, 0);
    this.wrappedSyncer = CachingProvider.wrap(new SyncerFactory(this.sessionFactory, AdModuleConfig.syncerSource(this.moduleConfig), AdModuleConfig.syncerConfig(this.moduleConfig), this.wrappedBatcher, 0));
    this.wrappedIdProvider = new IdProviderFactory(dependencies8);
    // BuilderCoreDefaults.create is called at construction time. Its result is the first input of
    // the builder core, alongside the syncer, requestor and id provider.
    this.wrappedBuilderCore = CachingProvider.wrap(new BuilderCoreFactory(BuilderCoreDefaults.create(), this.wrappedRuntime, AdModuleConfig.consentFlowOptions(this.moduleConfig), this.wrappedSyncer, AdModuleConfig.consentFlowSource(this.moduleConfig), AdModuleConfig.builderCoreConfig(this.moduleConfig), this.wrappedRequestor, this.wrappedIdProvider));
    this.wrappedRetention = CachingProvider.wrap(new RetentionFactory(this.wrappedRuntime, AdModuleConfig.consentFlowSource(this.moduleConfig), this.cookieStore));
    // Scopes need the builder core and retention. Both are wrapped above, so scopes get the
    // wrapped instances.
    this.wrappedScopes = new ScopesFactory(this.wrappedSignalStore, this.wrappedRuntime, AdModuleConfig.scopesSource(this.moduleConfig), this.wrappedBuilderCore, this.cookieStore, this.wrappedRetention);
    // First party depends on scopes and the overlay, so it has to follow both. It is used twice
    // later: as a renderer-map entry and as an input to the first-party banner.
    this.wrappedFirstParty = new FirstPartyFactory(this.wrappedSignalStore, this.wrappedScopes, this.wrappedOverlay, AdModuleConfig.syncerSource(this.moduleConfig), FileUtils.instance);
    this.wrappedFirstPartyBanner = new FirstPartyBannerFactory(this.cookieStore, this.wrappedFirstParty, this.wrappedScopes, 0);
    this.wrappedRecursive = new RecursiveFactory(this.cookieStore);
    this.wrappedMapper = new MapperFactory(handler);
    this.wrappedSignatureSource = new SignatureSourceFactory(dependencies7);
    this.wrappedPairing = new PairingFactory(appContext);
    this.wrappedCounters = new CountersFactory(clock);
    this.wrappedIdGen = CachingProvider.wrap(new IdGeneratorFactory(dependencies8, 0));
    // The banner core combines eight inputs, among them the mapper, signature source, pairing,
    // counters, id provider, logger and the wrapped id generator.
    this.wrappedRendererBannerCore = new RendererBannerCoreFactory(AdModuleConfig.bannerCoreSource(this.moduleConfig), this.wrappedMapper, this.wrappedSignatureSource, this.wrappedPairing, this.wrappedCounters, this.wrappedIdProvider, this.loggerFactory, this.wrappedIdGen);
    this.wrappedSwitch = new SwitchFactory(this.wrappedRuntime, this.wrappedSignalStore, AdModuleConfig.scopesSource(this.moduleConfig));
    this.wrappedThirdParty = new ThirdPartyFactory(this.wrappedResolver, AdModuleConfig.rendererInput(this.moduleConfig), AdModuleConfig.thirdPartySource(this.moduleConfig), this.wrappedSwitch);
    // The switcher reuses the same recursive, banner-core and third-party providers that are also
    // registered separately in the renderer map below. Those entries and the switcher's inputs are
    // therefore one set of instances.
    this.wrappedSwitcher = new SwitcherFactory(this.wrappedRecursive, this.wrappedRendererBannerCore, this.wrappedThirdParty);
    this.wrappedCustomFactory = new CustomRendererSourceFactory(dependencies7);
    this.wrappedCustomRenderer = new CustomRendererFactory(this.wrappedRuntime, this.wrappedSignalStore, this.wrappedResolver, AdModuleConfig.rendererInput(this.moduleConfig), this.wrappedCustomFactory, 1);
    // Renderers keyed by the names under which they are looked up.
    ProviderMapBuilder rendererMapImmutableBuilder = ProviderMap.builder(7);
    rendererMapImmutableBuilder.put("RtbRendererBanner", this.wrappedRenderer);
    rendererMapImmutableBuilder.put("FirstPartyRendererBanner", this.wrappedFirstPartyBanner);
    rendererMapImmutableBuilder.put("RecursiveRendererSwitcher", this.wrappedSwitcher);
    rendererMapImmutableBuilder.put("ThirdPartyRendererBanner", this.wrappedThirdParty);
    rendererMapImmutableBuilder.put("FirstPartyDelayBannerRenderer", this.wrappedFirstParty);
    rendererMapImmutableBuilder.put("CustomRenderer", this.wrappedCustomRenderer);
    rendererMapImmutableBuilder.put("RecursiveRendererBanner", this.wrappedRendererBannerCore);
    // Seven puts match builder(7). The renderers list wraps this map, and AdRendererFactory
    // receives that list rather than the map.
    this.wrappedRendererMapImmutable = rendererMapImmutableBuilder.build();
    this.wrappedRenderersList = CachingProvider.wrap(new RenderersListFactory(this.wrappedRendererMapImmutable, 0));
    // The ad renderer factory draws on the resolver, privacy state, overlay, consent flow,
    // renderers list, ad source and batcher. The ad loader then takes it as one input.
    this.wrappedAdRendererFactory = new AdRendererFactory(this.sessionFactory, this.wrappedResolver, this.wrappedPrivacyState, this.wrappedOverlay, this.wrappedConsentFlow, AdModuleConfig.privacyStateSource(this.moduleConfig), this.wrappedRenderersList, FileUtils.instance, AdModuleConfig.syncerSource(this.moduleConfig), this.wrappedAdSource, this.wrappedBatcher);
    this.wrappedBannerPipeline = new BannerPipelineFactory(dependencies2, this.wrappedCrypto, 1);
    this.wrappedConfigHolder = CachingProvider.wrap(new UrlsFactory(this.wrappedAuthorizer, FileUtils.instance, 2));
    ProviderSetBuilder childrenBuilder = ProviderSet.builder(2, 0);
    childrenBuilder.addProvider(this.wrappedBannerPipeline);
    childrenBuilder.addProvider(this.wrappedConfigHolder);
    // Two plain providers, matching (2, 0). MergedFactory wraps this set, and the ad loader takes
    // the result.
    this.wrappedChildren = childrenBuilder.build();
    this.wrappedMerged = CachingProvider.wrap(new MergedFactory(this.wrappedChildren, 0));
    // A provider around a literal null, passed as one of the ad loader's inputs.
    this.wrappedEmpty = FixedProvider.ofNullable(null);
    this.wrappedSyncFlag = new SyncFlagFactory(AdModuleConfig.slotSource(this.moduleConfig));
    this.wrappedSlotFactory = new SlotFactory(AdModuleConfig.slotSource(this.moduleConfig), AdModuleConfig.scopesSource(this.moduleConfig), FileUtils.instance, SlotDefaults.instance, AdModuleConfig.slotConfig(this.moduleConfig), AdModuleConfig.slotExtras(this.moduleConfig), AdModuleConfig.slotHost(this.moduleConfig), SlotOptions.instance, AdModuleConfig.slotKeys(this.moduleConfig));
    // The slot sync joins the sync flag and the slot factory. Both are built from the same
    // slotSource accessor.
    this.wrappedSlotSync = new SlotSyncFactory(FileUtils.instance, this.wrappedSyncFlag, this.wrappedSlotFactory);
    this.wrappedCodecs = new CodecsFactory(this.wrappedRuntime);
    this.wrappedAnalytics = new AnalyticsFactory(MathUtils.instance, FileUtils.instance, this.wrappedCodecs, this.wrappedSlotFactory);
    // The slot list also feeds the analytics provider, which itself uses the slot factory and
    // codecs. It becomes the only entry of wrappedBannerHost.
    this.wrappedSlots = new SlotListFactory(this.sessionFactory, this.cookieStore, this.wrappedAnalytics, FileUtils.instance, AdModuleConfig.syncerSource(this.moduleConfig), this.wrappedBuilder, this.wrappedBatcher, 0);
    // A ProviderCollection with one add, matching builder(1). The mediator takes it as its first
    // input.
    ProviderCollectionBuilder bannerHostBuilder = ProviderCollection.builder(1);
    bannerHostBuilder.add(this.wrappedSlots);
    this.wrappedBannerHost = bannerHostBuilder.build();
    this.bannerFactory = new BannerFactory(dependencies2, this.wrappedCrypto, 1);
    this.wrappedFetcher = CachingProvider.wrap(new NavigatorFactory(this.wrappedAuthorizer, FileUtils.instance, 0));
    this.wrappedConsent = CachingProvider.wrap(new ConsentFactory(this.sessionFactory, this.cookieStore, AdModuleConfig.consentFlowSource(this.moduleConfig), this.tagFactory, AdModuleConfig.consentSource(this.moduleConfig), AdModuleConfig.slotKeys(this.moduleConfig), 0));
    this.wrappedTestMode = CachingProvider.wrap(new TestModeFactory(dependencies4, this.wrappedConsent, 0));
    this.wrappedDebugger = CachingProvider.wrap(new DebuggerFactory(this.wrappedLoader, FileUtils.instance, this.wrappedCache, 2));
    this.wrappedFormatter = new FormatterFactory(dependencies5, this.wrappedUrls, FileUtils.instance);
    this.wrappedMetrics = new MetricsFactory(appContext, 1);
    this.wrappedPrivacy = new CatalogFactory(this.wrappedSchedule, FileUtils.instance, 2);
    this.wrappedCookieSync = new CookieSyncFactory(this.sessionFactory, AdModuleConfig.cookieSyncSource(this.moduleConfig));
    this.wrappedRefresh = CachingProvider.wrap(new SlotsHolderFactory(this.wrappedCookieSync, FileUtils.instance, 1));
    this.wrappedScheduler = CachingProvider.wrap(new SchedulerFactory(dependencies8, 0));
    // Seven plain providers and two collection providers, matching (7, 2). The formatter and the
    // metrics providers are the collection entries.
    ProviderSetBuilder registryBuilder = ProviderSet.builder(7, 2);
    registryBuilder.addProvider(this.bannerFactory);
    registryBuilder.addProvider(this.wrappedFetcher);
    registryBuilder.addProvider(this.wrappedTestMode);
    registryBuilder.addProvider(this.wrappedDebugger);
    registryBuilder.addCollectionProvider(this.wrappedFormatter);
    registryBuilder.addCollectionProvider(this.wrappedMetrics);
    registryBuilder.addProvider(this.wrappedPrivacy);
    registryBuilder.addProvider(this.wrappedRefresh);
    registryBuilder.addProvider(this.wrappedScheduler);
    this.wrappedRegistry = registryBuilder.build();
    this.registryHolder = new RegistryHolderFactory(this.wrappedRegistry);
    // The mediator combines the banner host, FileUtils and the registry holder. It is the last
    // input assembled before the ad loader.
    this.wrappedMediator = new MediatorFactory(this.wrappedBannerHost, FileUtils.instance, this.registryHolder);
    // The top of the graph for ad loading, combining twelve inputs. getAdLoader returns this
    // wrapper's get result cast to AdLoader. Every input must already be assigned at this point.
    this.adLoaderProvider = CachingProvider.wrap(new AdLoaderFactory(this.wrappedHeaderSource, this.cookieStore, this.wrappedResolver, this.wrappedSetterHolder, this.wrappedAdRendererFactory, this.wrappedMerged, this.wrappedEmpty, this.wrappedSlotSync, this.wrappedPlatform, FileUtils.instance, this.wrappedMediator, this.wrappedAdSource));
    // The providers from here on are assigned after adLoaderProvider, so the definite-assignment
    // check keeps any of them from being an input to it. Most are built from a single module
    // (appContext, the session module with wrappedCrypto, or the URL module with wrappedUrls) or
    // from wrappedAuthorizer.
    this.wrappedIdentity = new ProcessorFactory(dependencies5, this.wrappedUrls, FileUtils.instance);
    this.wrappedLogging = new LogOutputFactory(appContext, 1);
    this.wrappedEncoder = new RuntimeFactory(dependencies2, this.wrappedCrypto, 0);
    this.wrappedStorage = new StorageFactory(dependencies5, this.wrappedUrls, FileUtils.instance, 2);
    this.wrappedIntent = new LimiterFactory(appContext, 5);
    this.wrappedSerializer = new RouterFactory(dependencies2, this.wrappedCrypto);
    this.wrappedValidator = CachingProvider.wrap(new ValidatorFactory(this.wrappedAuthorizer, FileUtils.instance, 1));
    this.wrappedAudit = new DebuggerFactory(dependencies5, this.wrappedUrls, FileUtils.instance);
    this.wrappedPermissions = new SourcesFactory(appContext, 3);
    this.wrappedNetwork = new NetworkFactory(dependencies2, this.wrappedCrypto, 1);
    this.wrappedThrottle = CachingProvider.wrap(new CatalogFactory(this.wrappedAuthorizer, FileUtils.instance, 1));
    this.wrappedBatch = new EventsFactory(dependencies5, this.wrappedUrls, FileUtils.instance);
    this.wrappedCallbacks = new CallbacksFactory(appContext, 0);
    this.wrappedHeaders = new HeadersFactory(appContext, 1);
    this.wrappedCompression = new CompressionFactory(appContext, 1);
    this.wrappedRetry = new RetryFactory(appContext, 2);
    this.wrappedTimeouts = CachingProvider.wrap(new ScheduleFactory(dependencies2, this.wrappedCrypto));
    this.wrappedCaching = CachingProvider.wrap(new ScheduleFactory(this.wrappedAuthorizer, FileUtils.instance, 1));
    this.wrappedQueue = CachingProvider.wrap(new ReportingHandlerFactory(this.wrappedLoader, FileUtils.instance, this.wrappedCache, 2));
    this.wrappedDispatcher = CachingProvider.wrap(new ExporterFactory(this.wrappedPreload, FileUtils.instance, 2));
    this.wrappedEnvironment = new PolicyFactory(appContext, 2);
    this.wrappedProfile = new SwitchFactory(dependencies5, this.wrappedUrls, FileUtils.instance);
    this.wrappedOverrides = new StreamsFactory(appContext, 1);
    // Two collection providers and no plain ones, matching (0, 2). The wrapped adapters provider
    // takes this set.
    ProviderSetBuilder registryViewBuilder = ProviderSet.builder(0, 2);
    registryViewBuilder.addCollectionProvider(this.wrappedProfile);
    registryViewBuilder.addCollectionProvider(this.wrappedOverrides);
    this.registryView = registryViewBuilder.build();
    this.wrappedAdapters = CachingProvider.wrap(new MeasurementFactory(this.registryView, 2));
    this.wrappedFactories = new RecorderFactory(appContext, 4);
    this.wrappedLocales = new LocalesFactory(appContext);
    this.wrappedFlags = new FlagsFactory(appContext, 0);
    this.wrappedProxy = new ProxyFactory(clock);
    this.wrappedRouterConfig = new RouterConfigFactory(dependencies5, this.wrappedUrls, FileUtils.instance);
    this.wrappedSdkInfo = new SchedulerFactory(appContext, 1);
    this.wrappedBuildInfo = new BuildInfoFactory(appContext, 1);
    this.wrappedHostInfo = new HostInfoFactory(appContext);
    this.wrappedDeviceInfo = new IdGeneratorFactory(appContext, 1);
    // Field declaration order does not matter; what matters is that wrappedSchedule is assigned
    // earlier in the body.
    this.wrappedScreenInfo = new RouterFactory(this.wrappedSchedule, FileUtils.instance, 2);
    this.wrappedAppInfo = new AppInfoFactory(clock);
    this.wrappedUserInfo = new CookieSetterFactory(appContext, 4);
    // One collection provider, matching (0, 1). The set is then passed to LimiterFactory and
    // wrapped as wrappedEventRegistry.
    ProviderSetBuilder eventRegistryBuilder = ProviderSet.builder(0, 1);
    eventRegistryBuilder.addCollectionProvider(this.wrappedUserInfo);
    this.eventRegistry = eventRegistryBuilder.build();
    this.wrappedEventRegistry = CachingProvider.wrap(new LimiterFactory(this.eventRegistry, 2));
    this.wrappedPublisher = new PublisherFactory(appContext, 1);
    this.wrappedSubscriber = new SubscriberFactory(appContext, 0);
  }
  
  /**
   * Builds a new RequestSessionComponent on every call, so no state is kept per request in this
   * class. The component shares this component's providers through self and receives the same
   * moduleConfig.
   */
  @Override
  public final RequestSession createRequestSession(AdRequestData requestData, RequestListener listener) {
    return new RequestSessionComponent(this.moduleConfig, this.self, requestData, listener);
  }
  
  /**
   * Like createRequestSession, this creates a new object on every call. The declared return type
   * is the concrete BannerSessionComponent.
   */
  @Override
  public final BannerSessionComponent createBannerSession(AdRequestData requestData, BannerListener listener) {
    return new BannerSessionComponent(this.moduleConfig, this.self, requestData, listener);
  }
  
  @Override
  public final AdLoader getAdLoader() {
    // Reads the wrapped ad loader provider and casts the result. A value of any other type throws
    // ClassCastException here.
    return (AdLoader)this.adLoaderProvider.get();
  }
  
  @Override
  public final ComponentConfig getConfig() {
    // Reads the wrapped overlay and casts the result to ComponentConfig. The same wrapped instance
    // also feeds first party and the ad renderer factory.
    return (ComponentConfig)this.wrappedOverlay.get();
  }
}
