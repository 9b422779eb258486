/*
 * Asks the remote service, through the manager's connection, for a file descriptor of one chunk
 * identified by session, module, slice and chunk index. The reply reaches callback through a
 * ChunkFileDescriptorCallback.
 */
package splitinstall;

import android.os.RemoteException;

public final class GetChunkFileDescriptorTask extends core.Task {
   public final SplitInstallManager manager;
   public final int sessionId;
   public final String moduleName;
   public final String sliceName;
   public final int chunkIndex;
   public final tasks.TaskCallback callback;

   public GetChunkFileDescriptorTask(SplitInstallManager manager, tasks.TaskCallback parentCallback, int sessionId, String moduleName, String sliceName, int chunkIndex, tasks.TaskCallback callback) {
      // parentCallback goes to core.Task; callback is the one completed with the service's result.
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
         ((core.RemoteService)this.manager.connection.service).getChunkFileDescriptor(this.manager.packageName, SplitInstallManager.chunkBundle(this.sessionId, this.moduleName, this.sliceName, this.chunkIndex), SplitInstallManager.defaultOptions(), new ChunkFileDescriptorCallback(this.manager, this.callback));
      } catch (RemoteException e) {
         // On a RemoteException the call's arguments are logged, and callback fails with the
         // exception wrapped in a RuntimeException, so the caller's task ends with an error.
         SplitInstallManager.LOGGER.logError("getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{this.moduleName, this.sliceName, this.chunkIndex, this.sessionId});
         this.callback.setException(new RuntimeException(e));
      }

   }
}
