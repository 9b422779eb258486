/*
 * Assembles an ExecutorModule from a store, settings, clock and scheduled executor, each pulled
 * from its provider, plus the static ModuleProvider.instance. The constructor only stores the
 * providers. Nothing is resolved until provide() runs, and each call fetches fresh values and
 * builds a new module.
 */
package app.component;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorFactory implements ProviderContract {
   public final ProviderSource storeProvider;
   public final ProviderSource settingsProvider;
   public final ProviderSource clockProvider;
   public final ProviderSource executorProvider;
   public final ProviderSource moduleProvider;

   @Override
   public final ExecutorModule provide() {
      StoreHandle store = (StoreHandle)this.storeProvider.get();
      SettingsData settings = ((SettingsSource)this.settingsProvider).get();
      ClockSource clock = (ClockSource)this.clockProvider.get();
      ScheduledExecutorService executor = (ScheduledExecutorService)this.executorProvider.get();
      ModuleInstance module = ModuleProvider.instance;
      if (module != null) {
         return new ExecutorModule(store, settings, clock, executor, module);
      } else {
         // A null static module instance fails here with a NullPointerException instead of
         // producing a module with a null dependency.
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   public ExecutorFactory(ProviderSource storeProvider, ProviderSource settingsProvider, ProviderSource clockProvider, ProviderSource executorProvider, ProviderSource moduleProvider) {
      this.storeProvider = storeProvider;
      this.settingsProvider = settingsProvider;
      this.clockProvider = clockProvider;
      this.executorProvider = executorProvider;
      this.moduleProvider = moduleProvider;
   }
}
