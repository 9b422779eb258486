package app.textedit;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives a view-model lazy the ViewModelStore of whatever its owner producer returns, so the view
 * model lives in that owner's store.
 */
public final class ViewModelStoreProducer extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   @Override
   public Object invoke() {
      // The owner must be a ViewModelStoreOwner or this cast throws ClassCastException; a fragment
      // owner scopes the view model to that fragment.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
      return viewModelStore;
   }

   public ViewModelStoreProducer(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
