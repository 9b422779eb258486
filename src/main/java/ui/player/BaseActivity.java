package ui.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import binding.ViewBinding;
import app.video.AppContexts;
import app.core2.Lazy;
import app.eventloop.CoroutineDispatcher;
import app.eventloop.CoroutineScope;
import app.eventloop.Dispatchers;
import dispatch.MainDispatcherHolder;
import app.util.functional.Function0;
import runtime.Intrinsics;
import runtime.Lambda;
import tasks.PauseTask;
import tasks.PlayTask;
import app.util2.LazyFactory;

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
            public Object get() {
                return BaseActivity.this.createBinding();
            }

            public BindingProvider() {
                super(0);
            }
        }
        // The binding is created by createBinding on the first getBinding call.
        lazyBinding = LazyFactory.lazy(new BindingProvider());
        this.listeners = new ArrayList<>();
        CoroutineDispatcher dispatcher = Dispatchers.MAIN;
        // The main scope runs on MainDispatcherHolder.dispatcher; the background scope runs on
        // Dispatchers.DEFAULT.
        mainDispatcher = AppContexts.createScope(MainDispatcherHolder.dispatcher);
        backgroundDispatcher = AppContexts.createScope(Dispatchers.DEFAULT);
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
        createBinding();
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
