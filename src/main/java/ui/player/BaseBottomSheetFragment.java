package ui.player;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.m_2;
import androidx.fragment.app.s;

import binding.ViewBinding;
import app.core2.Lazy;
import app.util.functional.Function0;
import runtime.Intrinsics;
import runtime.Lambda;
import app.util2.LazyFactory;

/**
 * Fragment base with a lazily built binding and a saved-state flag. Its dialog window is resized
 * to fill the screen with a transparent background, and play and pause are forwarded to a host
 * that implements PlaybackControl.
 */
public abstract class BaseBottomSheetFragment<T extends ViewBinding> extends m_2 {

    public final Lazy lazyBinding;
    /**
     * True after t0 saves state, until s0 or w0 resets it.
     */
    public boolean stateSaved;

    public BaseBottomSheetFragment() {
        super();
        final class BindingProvider extends Lambda<T> implements Function0<T> {
            @Override
            public Object get() {
                return BaseBottomSheetFragment.this.createBinding();
            }

            public BindingProvider() {
                super(0);
            }
        }
        lazyBinding = LazyFactory.lazy(
                new BindingProvider()
        );
    }

    public T getBinding() {
        return (T) lazyBinding.getValue();
    }

    @Override
    public View j0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        createBinding();
        View view = getBinding().getRoot();
        // The root is checked for null before it is handed back as the fragment view.
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void s0() {
        this.V = true;
        this.stateSaved = false;
    }

    @Override
    public void t0(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        this.stateSaved = true;
        super.t0(outState);
    }

    @Override
    public void u0() {
        super.u0();
        // The dialog and its window may both be null, and in either case styling is skipped.
        Dialog dialog = this.z0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, and -1 is MATCH_PARENT for both width and
                // height.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void w0(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The flag is cleared before the hooks, so they see the fragment as not saved.
        this.stateSaved = false;
        onInitialize(savedInstanceState);
        onSetup();
        onReady();
    }

    /**
     * Creates the view binding object when it's needed. This will be called when {@link #getBinding()} is first used.
     */
    public abstract T createBinding();

    /**
     * Called when the view has been created.
     *
     * @param savedInstanceState Optional saved state.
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
     * Calls play on the host only if it implements PlaybackControl; otherwise nothing happens.
     */
    public final void refreshHost() {
        s host = this.G0();
        if (host instanceof PlaybackControl) {
            ((PlaybackControl) host).play();
        }

    }

    /**
     * Calls pause on the host only if it implements PlaybackControl; otherwise nothing happens.
     */
    public final void reloadHost() {
        s host = G0();
        if (host instanceof PlaybackControl) {
            ((PlaybackControl) host).pause();
        }
    }

}
