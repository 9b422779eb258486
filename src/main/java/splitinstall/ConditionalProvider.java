/*
 * Chooses which SplitInstallListener to hand out, depending on whether
 * AppContextModule.resolveOverride finds an override for the app Context.
 */
package splitinstall;

import android.content.Context;

import java.util.Objects;

public final class ConditionalProvider implements core.Provider2 {
   public final core.Provider2 contextProvider;
   public final core.Provider2 primaryProvider;
   public final core.Provider2 fallbackProvider;

   @Override
   public final Object get() {
      // The cast requires contextProvider to be a ContextProvider.
      Context context = ((ContextProvider)this.contextProvider).getContext();
      core.Lazy primary = core.DoubleCheckProvider.lazy(this.primaryProvider);
      core.Lazy fallback = core.DoubleCheckProvider.lazy(this.fallbackProvider);
      // A null override selects primary and anything else selects fallback; get is called only on
      // the chosen Lazy.
      SplitInstallListener listener = AppContextModule.resolveOverride(context) == null ? (SplitInstallListener)primary.get() : (SplitInstallListener)fallback.get();
      Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
      return listener;
   }

   public ConditionalProvider(core.Provider2 contextProvider, core.Provider2 primaryProvider, core.Provider2 fallbackProvider) {
      this.contextProvider = contextProvider;
      this.primaryProvider = primaryProvider;
      this.fallbackProvider = fallbackProvider;
   }
}
