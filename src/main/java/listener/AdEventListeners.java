/*
 * Declares a nested callback that receives an AdEvent of type T on each update.
 */
package listener;

public interface AdEventListeners<T> {
    interface AdEventListener<T> {
        void onUpdate(AdEvent<T> updateData);
    }
}
