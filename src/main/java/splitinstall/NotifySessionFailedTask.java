/*
 * Tells the remote service that a whole session failed, sending only its session_id. The reply is
 * routed to callback through a StickerFragment wrapper.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifySessionFailedTask extends core.Task {
   public final SplitInstallManager manager;
   public final int sessionId;
   public final tasks.TaskCallback callback;

   public NotifySessionFailedTask(SplitInstallManager manager, tasks.TaskCallback parentCallback, int sessionId, tasks.TaskCallback callback) {
      // parentCallback goes to core.Task; callback receives the service's reply.
      super(parentCallback);
      this.manager = manager;
      this.sessionId = sessionId;
      this.callback = callback;
   }

   @Override
   public final void execute() {
      try {
         core.RemoteService service = (core.RemoteService)this.manager.connection.service;
         Bundle bundle = new Bundle();
         bundle.putInt("session_id", this.sessionId);
         service.notifySessionFailed(this.manager.packageName, bundle, SplitInstallManager.defaultOptions(), new StickerFragment(this.manager, this.callback));
      } catch (RemoteException e) {
         // A RemoteException is logged under the remote method's name.
         SplitInstallManager.LOGGER.logException(e, "notifySessionFailed");
      }

   }
}
