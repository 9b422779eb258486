/*
 * Adds no members of its own to BaseValueCallback.
 */
package app.listener;

public interface ValueCallback<V> extends BaseValueCallback<V> {
}
