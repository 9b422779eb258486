/*
 * A MainActivity subclass whose content view is the root of a lazily created ViewBinding. From
 * onCreate, the subclass hooks run in the order onInitialize, onReady, onSetup. stateSaved is true
 * from onSaveInstanceState until the next onRestoreInstanceState or onResume. play and pause post
 * PlayRunnable and DeferredTask to the UI thread. applyState unpacks a float array into
 * ChangeState.
 */
package ui.player;

import android.os.Bundle;

import com.ninexgen.activity.MainActivity;

import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import work.PlayRunnable;
import app.core.DeferredTask;

import java.util.ArrayList;

public abstract class BaseStateActivity<T extends ViewBinding> extends MainActivity implements PlaybackControl {

    public final Lazy lazyBinding;
    public boolean stateSaved;
    public final ArrayList<OptionsListener> listeners;
    public static final int DEFAULT_FLAG = 0;

    public BaseStateActivity() {
        super();
        final class BindingProvider extends Lambda<T> implements Function0<T> {
            @Override
            public T invoke() {
                return BaseStateActivity.this.createBinding();
            }

            public BindingProvider() {
                super(0);
            }
        }
        lazyBinding = LazyKt.lazy(
                new BindingProvider()
        );
        this.listeners = new ArrayList<>();
    }

    /**
     * _state needs at least 9 entries. Indices 0 to 5, 7 and 8 go to ChangeState, while index 6 is
     * replaced by _currentSpeed. A shorter array throws ArrayIndexOutOfBoundsException, and a null
     * _currentState fails the check.
     */
    public final void applyState(float[] _state, float _currentSpeed, String _currentState) {
        Intrinsics.checkNotNullParameter(_currentState, "currentState");
        ChangeState(_state[0], _state[1], _state[2], _state[3], _state[4], _state[5], _currentSpeed, _state[7], _state[8], _currentState);
    }

    public T getBinding() {
        return (T) lazyBinding.getValue();
    }

    @Override
    public void play() {
        // runOnUiThread runs the task at once if already on the UI thread, and otherwise queues it
        // there.
        runOnUiThread(new PlayRunnable(this, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding runs createBinding for the first time here, after super.onCreate has
        // returned.
        setContentView(getBinding().getRoot());
        stateSaved = false;
        onInitialize(savedInstanceState);
        // onReady runs before onSetup here, the reverse of BaseActivity, so code in onReady cannot
        // rely on onSetup having run.
        onReady();
        onSetup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        // Cleared on restore and on resume, so stateSaved is true only from a save until the
        // activity is back in front.
        stateSaved = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void pause() {
        runOnUiThread(new DeferredTask(this, 2));
    }

    /**
     * Creates the view binding object when it's needed. This will be called when {@link #getBinding()} is first used.
     */
    public abstract T createBinding();

    /**
     * Called when {@link #onCreate(Bundle)} is called.
     *
     * @param savedInstanceState Optional data from {@link #onSaveInstanceState(Bundle)}.
     */
    public void onInitialize(Bundle savedInstanceState) {

    }

    /**
     * Called after {@link #onReady()}.
     */
    public void onSetup() {

    }

    /**
     * Called after the view object is fully initialized.
     */
    public void onReady() {

    }
}
