/*
 * Tells the remote service that one chunk, identified by session, module, slice and chunk index,
 * has been transferred. The reply is handled by a NotifyChunkTransferredCallback wrapping
 * callback.
 */
package splitinstall;

import android.os.RemoteException;

public final class NotifyChunkTransferredTask extends core.Task {
   public final SplitInstallManager manager;
   public final int sessionId;
   public final String moduleName;
   public final String sliceName;
   public final int chunkIndex;
   public final tasks.TaskCallback callback;

   public NotifyChunkTransferredTask(SplitInstallManager manager, tasks.TaskCallback parentCallback, int sessionId, String moduleName, String sliceName, int chunkIndex, tasks.TaskCallback callback) {
      // parentCallback goes to core.Task, separate from callback, which receives the service's
      // reply.
      super(parentCallback);
      this.manager = manager;
      this.sessionId = sessionId;
      this.moduleName = moduleName;
      this.sliceName = sliceName;
      this.chunkIndex = chunkIndex;
      this.callback = callback;
   }

   @Override
   public final void execute() {
      try {
         ((core.RemoteService)this.manager.connection.service).notifyChunkTransferred(this.manager.packageName, SplitInstallManager.chunkBundle(this.sessionId, this.moduleName, this.sliceName, this.chunkIndex), SplitInstallManager.defaultOptions(), new NotifyChunkTransferredCallback(this.manager, this.callback));
      } catch (RemoteException e) {
         // A RemoteException is logged under the remote method's name.
         SplitInstallManager.LOGGER.logException(e, "notifyChunkTransferred");
      }

   }
}
