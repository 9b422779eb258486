/*
 * Reports to the remote service that one module of a session is complete, by sending a Bundle with
 * session_id and module_name. errorCode is not put in the Bundle; it travels with sessionId and
 * moduleName into the NotifyModuleCompletedCallback that handles the reply.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifyModuleCompletedTask extends core.Task {
   public final SplitInstallManager manager;
   public final int sessionId;
   public final String moduleName;
   public final tasks.TaskCallback callback;
   public final int errorCode;

   public NotifyModuleCompletedTask(SplitInstallManager manager, tasks.TaskCallback parentCallback, int sessionId, String moduleName, tasks.TaskCallback callback, int errorCode) {
      // parentCallback goes to core.Task; callback receives the service's reply.
      super(parentCallback);
      this.manager = manager;
      this.sessionId = sessionId;
      this.moduleName = moduleName;
      this.callback = callback;
      this.errorCode = errorCode;
   }

   @Override
   public final void execute() {
      try {
         core.RemoteService service = (core.RemoteService)this.manager.connection.service;
         Bundle bundle = new Bundle();
         bundle.putInt("session_id", this.sessionId);
         bundle.putString("module_name", this.moduleName);
         service.notifyModuleCompleted(this.manager.packageName, bundle, SplitInstallManager.defaultOptions(), new NotifyModuleCompletedCallback(this.manager, this.callback, this.sessionId, this.moduleName, this.errorCode));
      } catch (RemoteException e) {
         // A RemoteException is logged under the remote method's name.
         SplitInstallManager.LOGGER.logException(e, "notifyModuleCompleted");
      }

   }
}
