package app.media2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final int NONE;
    public final AtomicBoolean pending = new AtomicBoolean(false);


    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");

        // Each observer is wrapped so that it sees a value only once, while it is pending.
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // Set before delegating, so it is already true when super.setValue runs.
        pending.set(true);
        super.setValue(t);
    }

    static {
        NONE = 0;
    }
}
