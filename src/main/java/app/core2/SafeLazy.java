/*
 * Computes a value on first access and caches it, using double-checked locking so that concurrent
 * callers share a single result. The UNINITIALIZED sentinel marks a value that has not yet been
 * computed.
 */
package app.core2;

import java.io.Serializable;

import mf.f_2;

public final class SafeLazy<T> implements cf.c_2<T>, Serializable {
    public lf.a_2<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public SafeLazy(lf.a_2 initializer, Object lock, int mask) {
        this.initializer = initializer;
        TaskDispatcher uninitialized = TaskDispatcher.UNINITIALIZED;
        this.value = uninitialized;
        // Synchronization always uses this instance as its monitor.
        this.lock = this;
    }


    @Override
    public T getValue() {
        Object current = this.value;
        TaskDispatcher uninitialized = TaskDispatcher.UNINITIALIZED;
        if (current != uninitialized) {
            return (T) current;
        } else {
            synchronized(this.lock) {
                current = this.value;
                // Rechecked inside the lock because another thread may have stored the value while
                // this one waited.
                if (current == uninitialized) {
                    lf.a_2<? extends T> init = this.initializer;
                    f_2.e(init);
                    current = init.c();
                    this.value = current;
                    // The initializer is dropped once the value is stored, because value no longer
                    // equals the sentinel and the initializer is never called again.
                    this.initializer = null;
                }
            }

            return (T) current;
        }
    }

    public String toString() {
        // Checks the sentinel first, so toString never triggers initialization.
        return this.value != TaskDispatcher.UNINITIALIZED ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
