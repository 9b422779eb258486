/*
 * Declares a nested callback, VoidCallback, whose onDone takes no arguments.
 */
package app.callback;

public interface Listener {
   public interface VoidCallback {
      void onDone();
   }
}
