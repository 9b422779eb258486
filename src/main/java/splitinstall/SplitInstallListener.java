/*
 * Callbacks for a split-install session backend: the request and chunk queries return
 * tasks.SessionStatus, and the other methods report events keyed by session, module, slice and
 * chunk.
 */
package splitinstall;

import java.util.List;
import java.util.Map;

public interface SplitInstallListener {
   tasks.SessionStatus onRequestStatus(Map request);

   void onDone();

   void onSessionsUpdated(List sessions);

   tasks.SessionStatus onChunkStatus(int sessionId, String moduleName, String sliceName, int chunkIndex);

   void onCancelled(int sessionId);

   void onChunkReady(int sessionId, String moduleName, String sliceName, int chunkIndex);

   void onModuleFailed(int sessionId, String moduleName);
}
