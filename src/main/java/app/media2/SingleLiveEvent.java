package app.media2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.y_2;

import java.util.concurrent.atomic.AtomicBoolean;

import mf.f_2;

public class SingleLiveEvent<T> extends y_2<T> {
    public static final int NONE;
    public final AtomicBoolean pending = new AtomicBoolean(false);


    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        f_2.g(owner, "owner");

        // Each observer is wrapped together with this event rather than registered directly.
        super.observe(owner, new observers.ObserverWrapper(this, observer));
    }

    @Override
    public void j(T t) {
        // Set before delegating, so it is already true when super.j runs.
        pending.set(true);
        super.j(t);
    }

    static {
        NONE = 0;
    }
}
