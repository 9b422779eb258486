package ui.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import tasks.PauseTask;
import tasks.PlayTask;

import java.util.ArrayList;

/**
 * Activity base providing a lazily built view binding, a saved-state flag used by canUpdateUi, an
 * options listener list and two coroutine scopes.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements PlaybackControl {

    public final Lazy lazyBinding;
    /**
     * True from onSaveInstanceState until the next onResume or onRestoreInstanceState. The flag is
     * also reset in onCreate.
     */
    public boolean isStateSaved;
    public static final int DEFAULT_STATE;
    public final ArrayList<OptionsListener> listeners;
    public final CoroutineScope mainDispatcher;
    public final CoroutineScope backgroundDispatcher;

    static {
        DEFAULT_STATE = 0;
    }

    public BaseActivity() {
        final class BindingProvider extends Lambda<T> implements Function0<T> {
            @Override
            public T invoke() {
                return BaseActivity.this.createBinding();
            }

            public BindingProvider() {
                super(0);
            }
        }
        // The binding is created by createBinding on the first getBinding call.
        lazyBinding = LazyKt.lazy(new BindingProvider());
        this.listeners = new ArrayList<>();
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        // The main scope runs on Dispatchers.getMain(); the background scope runs on
        // Dispatchers.getDefault().
        mainDispatcher = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        backgroundDispatcher = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    /**
     * Checks if the UI can be updated.
     *
     * @return `true` if the state has not been saved and the activity is not finishing.
     */
    public final boolean canUpdateUi() {
        return !isStateSaved && !isFinishing();
    }

    public T getBinding() {
        return (T) lazyBinding.getValue();
    }

    @Override
    public void play() {
        // Posting to the UI thread lets play and pause be called from any thread.
        runOnUiThread(new PlayTask(this, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the hooks, so onInitialize, onSetup and onReady can reach
        // views through getBinding.
        setContentView(getBinding().getRoot());
        isStateSaved = false;
        onInitialize(savedInstanceState);
        onSetup();
        onReady();
    }

    @Override
    public void onDestroy() {
        // Subclass cleanup runs before the framework tears the activity down.
        onCleanup();
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        isStateSaved = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isStateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // The flag is set before super so that canUpdateUi already returns false during saving.
        isStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void pause() {
        runOnUiThread(new PauseTask(this, 2));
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
     * Called after the view object is fully initialized.
     */
    public void onSetup() {

    }

    /**
     * Called after the setup is complete.
     */
    public void onReady() {

    }

    /**
     * Called when {@link #onDestroy()} is called.
     */
    public void onCleanup() {

    }

}
