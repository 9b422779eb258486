/*
 * Supplies the Context held by an AppContextModule. getContext gives callers the typed value
 * without casting get's Object, and both throw NullPointerException with the same message when
 * module.context is null.
 */
package splitinstall;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements core.Provider2 {
   public final AppContextModule module;

   public final Context getContext() {
      return (Context)Objects.requireNonNull(this.module.context, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public final Object get() {
      return (Context)Objects.requireNonNull(this.module.context, "Cannot return null from a non-@Nullable @Provides method");
   }

   public ContextProvider(AppContextModule module) {
      this.module = module;
   }
}
