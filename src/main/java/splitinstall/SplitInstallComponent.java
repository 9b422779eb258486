/*
 * Wires the split-install object graph from one AppContextModule and exposes the resulting
 * providers, with managerProvider as the top-level product. The constructor builds providers in
 * dependency order, and each factory receives providers built before it. Most factories are
 * wrapped in core.DoubleCheckProvider. Two bindings form a cycle, so listenerProvider and
 * lazyListenerProvider start as empty core.DelegateFactory placeholders. These are handed to
 * factories early and given their real providers only after those exist.
 */
package splitinstall;

import common.ListenerWrapperFactory;

import app.component.AppFactory;
import app.component.ContextHelperFactory;
import app.component.ContextServiceFactory;
import app.component.DirNameFactory;
import app.component.DownloadListenerFactory;
import app.component.FallbackFactory;
import app.component.FileFactory;
import app.component.ManagerFactory;
import app.component.VerifierFactory;

public final class SplitInstallComponent {
   /**
    * Left unwrapped, so each get reads module.context again and throws if it is null.
    */
   public final core.Provider2 contextProvider;

   public final core.Provider2 executorProvider;
   public final core.Provider2 configProvider;
   public final core.Provider2 fallbackProvider;
   public final core.Provider2 appProvider;
   public final core.Provider2 sessionStoreProvider;
   public final core.Provider2 listenerProvider;
   public final core.Provider2 lazyListenerProvider;
   public final core.Provider2 clockProvider;
   public final core.Provider2 fileProvider;
   public final core.Provider2 stateProvider;
   public final core.Provider2 downloadProvider;
   public final core.Provider2 managerProvider;


   /**
    * Order matters: each factory is constructed from providers already assigned above it, apart
    * from the two placeholders filled later.
    */
   public SplitInstallComponent(AppContextModule module) {
      this.contextProvider = new ContextProvider(module);
      status.StatusStoreFactory statusStoreFactory = new status.StatusStoreFactory(this.contextProvider, 8);
      Object unset = core.DoubleCheckProvider.UNSET;
      // Wraps the factory in core.DoubleCheckProvider unless it already is one, so nothing is
      // wrapped twice; the same test-and-wrap repeats for most bindings below.
      this.sessionStoreProvider = ((Object)statusStoreFactory instanceof core.DoubleCheckProvider) ? statusStoreFactory : new core.DoubleCheckProvider(statusStoreFactory);

      AppFactory appFactory = new AppFactory(this.contextProvider, this.sessionStoreProvider, 2);
      this.appProvider = ((Object)appFactory instanceof core.DoubleCheckProvider) ? appFactory : new core.DoubleCheckProvider(appFactory);

      // The executor, config, clock, reporter and handler factories are shared static instances,
      // not built from this component's providers.
      executors.ExecutorFactory executorFactory = app.util2.ExecutorModule.INSTANCE;
      this.executorProvider = ((Object)executorFactory instanceof core.DoubleCheckProvider) ? executorFactory : new core.DoubleCheckProvider(executorFactory);

      config.ConfigFactory configFactory = app.util2.AdSignalsSerializer.lock;
      this.configProvider = ((Object)configFactory instanceof core.DoubleCheckProvider) ? configFactory : new core.DoubleCheckProvider(configFactory);

      core.Provider2 fallbackFactory = new FallbackFactory(this.appProvider, this.sessionStoreProvider, this.configProvider);
      this.fallbackProvider = !(fallbackFactory instanceof core.DoubleCheckProvider) ? new core.DoubleCheckProvider(fallbackFactory) : fallbackFactory;
      DownloadListenerFactory downloadListenerFactory = new DownloadListenerFactory(this.contextProvider, this.executorProvider, this.fallbackProvider);
      this.downloadProvider = ((Object)downloadListenerFactory instanceof core.DoubleCheckProvider) ? downloadListenerFactory : new core.DoubleCheckProvider(downloadListenerFactory);
      DirNameFactory dirNameFactory = new DirNameFactory(this.contextProvider, 9);
      this.stateProvider = ((Object)dirNameFactory instanceof core.DoubleCheckProvider) ? dirNameFactory : new core.DoubleCheckProvider(dirNameFactory);
      // Placeholder passed to FileFactory and many later factories before it has a target; its
      // delegate is set further down to the conditional listener provider.
      this.listenerProvider = new core.DelegateFactory();
      clock.ClockFactory clockFactory = app.util2.ClockModule.INSTANCE;
      this.clockProvider = ((Object)clockFactory instanceof core.DoubleCheckProvider) ? clockFactory : new core.DoubleCheckProvider(clockFactory);
      FileFactory fileFactory = new FileFactory(this.appProvider, this.listenerProvider, this.executorProvider, this.clockProvider);
      this.fileProvider = ((Object)fileFactory instanceof core.DoubleCheckProvider) ? fileFactory : new core.DoubleCheckProvider(fileFactory);


      // Second placeholder, later pointed at the session state provider, which itself needs
      // providers built after this point.
      this.lazyListenerProvider = new core.DelegateFactory();
      ChunkHandlerFactory chunkHandlerFactory = new ChunkHandlerFactory(this.appProvider, this.listenerProvider, this.lazyListenerProvider, this.executorProvider, this.fallbackProvider);
      core.Provider2 chunkHandlerProvider = ((Object)chunkHandlerFactory instanceof core.DoubleCheckProvider) ? chunkHandlerFactory : new core.DoubleCheckProvider(chunkHandlerFactory);

      extract.ExtractorFactory extractorFactory = new extract.ExtractorFactory(this.appProvider, 10);
      core.Provider2 extractorProvider = ((Object)extractorFactory instanceof core.DoubleCheckProvider) ? extractorFactory : new core.DoubleCheckProvider(extractorFactory);

      work.WorkerFactory workerFactory = new work.WorkerFactory(this.appProvider);
      core.Provider2 workerProvider = ((Object)workerFactory instanceof core.DoubleCheckProvider) ? workerFactory : new core.DoubleCheckProvider(workerFactory);

      ModuleInstallerFactory moduleInstallerFactory = new ModuleInstallerFactory(this.appProvider, this.listenerProvider, this.fileProvider, this.clockProvider, this.executorProvider, this.configProvider, this.fallbackProvider);
      core.Provider2 moduleInstallerProvider = ((Object)moduleInstallerFactory instanceof core.DoubleCheckProvider) ? moduleInstallerFactory : new core.DoubleCheckProvider(moduleInstallerFactory);
      bridge.ListenerBridgeFactory listenerBridgeFactory = new bridge.ListenerBridgeFactory(this.appProvider, this.listenerProvider);
      core.Provider2 listenerBridgeProvider = ((Object)listenerBridgeFactory instanceof core.DoubleCheckProvider) ? listenerBridgeFactory : new core.DoubleCheckProvider(listenerBridgeFactory);

      VerifierFactory verifierFactory = new VerifierFactory(this.appProvider, this.listenerProvider, this.fileProvider, this.clockProvider, this.executorProvider);
      core.Provider2 verifierProvider = ((Object)verifierFactory instanceof core.DoubleCheckProvider) ? verifierFactory : new core.DoubleCheckProvider(verifierFactory);

      core.Provider2 listenerWrapperFactory = new ListenerWrapperFactory(this.listenerProvider, 15);
      core.Provider2 listenerWrapperProvider = !(listenerWrapperFactory instanceof core.DoubleCheckProvider) ? new core.DoubleCheckProvider(listenerWrapperFactory) : listenerWrapperFactory;

      MergeStepFactory mergeStepFactory = new MergeStepFactory(this.fileProvider, this.appProvider, listenerWrapperProvider, this.configProvider);
      core.Provider2 mergeStepProvider = ((Object)mergeStepFactory instanceof core.DoubleCheckProvider) ? mergeStepFactory : new core.DoubleCheckProvider(mergeStepFactory);

      // Gathers the per-step providers built above into one session processor binding, which the
      // session state factory consumes.
      SessionProcessorFactory sessionProcessorFactory = new SessionProcessorFactory(this.fileProvider, this.listenerProvider, chunkHandlerProvider, extractorProvider, workerProvider, moduleInstallerProvider, listenerBridgeProvider, verifierProvider, mergeStepProvider);
      core.Provider2 sessionProcessorProvider = ((Object)sessionProcessorFactory instanceof core.DoubleCheckProvider) ? sessionProcessorFactory : new core.DoubleCheckProvider(sessionProcessorFactory);
      singletons.SingletonFactory reporterFactory = app.util2.ReporterModule.DEFAULT;
      core.Provider2 reporterProvider = ((Object)reporterFactory instanceof core.DoubleCheckProvider) ? reporterFactory : new core.DoubleCheckProvider(reporterFactory);

      singletons.SingletonFactory handlerFactory = app.util2.HandlerModule.INSTANCE;
      core.Provider2 handlerProvider = ((Object)handlerFactory instanceof core.DoubleCheckProvider) ? handlerFactory : new core.DoubleCheckProvider(handlerFactory);

      SessionStateFactory sessionStateFactory = new SessionStateFactory(this.contextProvider, this.fileProvider, sessionProcessorProvider, this.listenerProvider, this.executorProvider, reporterProvider, this.clockProvider, handlerProvider, this.fallbackProvider);
      core.Provider2 sessionStateProvider = ((Object)sessionStateFactory instanceof core.DoubleCheckProvider) ? sessionStateFactory : new core.DoubleCheckProvider(sessionStateFactory);
      // A delegate may be assigned only once; a placeholder that already has one throws
      // IllegalStateException instead of being rebound.
      core.DelegateFactory lazyListenerDelegate = (core.DelegateFactory)this.lazyListenerProvider;
      if (lazyListenerDelegate.delegate != null) {
         throw new IllegalStateException();
      } else {
         lazyListenerDelegate.delegate = sessionStateProvider;
         // Takes lazyListenerProvider, which now points at the session state provider, and becomes
         // the fallback branch of the listener choice.
         core.Provider2 downloadDirFactory = new DownloadDirProvider(this.stateProvider, this.lazyListenerProvider, this.executorProvider, this.contextProvider, this.sessionStoreProvider, this.clockProvider, this.fallbackProvider);
         core.Provider2 downloadDirProvider = !(downloadDirFactory instanceof core.DoubleCheckProvider) ? new core.DoubleCheckProvider(downloadDirFactory) : downloadDirFactory;

         // Gives listenerProvider its implementation: downloadProvider when resolveOverride finds
         // no override for the context, otherwise the download directory provider.
         core.Provider2 conditionalProvider = new ConditionalProvider(this.contextProvider, this.downloadProvider, downloadDirProvider);
         if (!(conditionalProvider instanceof core.DoubleCheckProvider)) {
            conditionalProvider = new core.DoubleCheckProvider(conditionalProvider);
         }
         core.DelegateFactory listenerDelegate = (core.DelegateFactory)this.listenerProvider;
         if (listenerDelegate.delegate != null) {
            throw new IllegalStateException();
         } else {
            // From here on, every factory that received listenerProvider earlier, such as
            // FileFactory and ChunkHandlerFactory, reaches this conditional provider through it.
            listenerDelegate.delegate = conditionalProvider;
            ContextServiceFactory contextServiceFactory = new ContextServiceFactory(this.contextProvider, 8);
            core.Provider2 contextServiceProvider = ((Object)contextServiceFactory instanceof core.DoubleCheckProvider) ? contextServiceFactory : new core.DoubleCheckProvider(contextServiceFactory);

            // Depends on both placeholders, now filled, and on most of the shared bindings.
            core.Provider2 managerImplProvider = new ManagerImplFactory(this.appProvider, this.listenerProvider, this.lazyListenerProvider, contextServiceProvider, this.fileProvider, this.executorProvider, reporterProvider, this.clockProvider, this.configProvider, this.fallbackProvider);
            if (!(managerImplProvider instanceof core.DoubleCheckProvider)) {
               managerImplProvider = new core.DoubleCheckProvider(managerImplProvider);
            }
            // Built but not kept by this component.
            new wiring.ManagerBridgeFactory(managerImplProvider, this.contextProvider);

            core.Provider2 contextHelperFactory = new ContextHelperFactory(this.contextProvider, 11);
            core.Provider2 contextHelperProvider = !(contextHelperFactory instanceof core.DoubleCheckProvider) ? new core.DoubleCheckProvider(contextHelperFactory) : contextHelperFactory;
            // Top of the graph: it combines context, app, the manager implementation and a context
            // helper, and is exposed as managerProvider.
            core.Provider2 managerFactory = new ManagerFactory(this.contextProvider, this.appProvider, managerImplProvider, contextHelperProvider);
            this.managerProvider = !(managerFactory instanceof core.DoubleCheckProvider) ? new core.DoubleCheckProvider(managerFactory) : managerFactory;

         }
      }
   }
}
