/*
 * Completion callback that releases the controller's current session when one exists and does
 * nothing when it is null. The controller is fixed at construction.
 */
package app.component;

public final class ResultNotifier implements Runnable_Completion {
   public final PlaybackController target;

   @Override
   public final void notifyCompletion() {
      PlaybackController controller = this.target;
      if (controller.getSession() != null) {
         ((PlaybackSession)controller.getSession()).release();
      }

   }

   public ResultNotifier(PlaybackController target) {
      this.target = target;
   }
}
