/*
 * A dialog fragment base whose content view is the root of a ViewBinding obtained through a lazy
 * holder. Once the view exists, the subclass hooks run in the order onInitialize, onSetup,
 * onReady. onStart makes the dialog window transparent and fills its parent. stateSaved records
 * whether state has been saved since the last resume or view creation. refreshHost and reloadHost
 * ask the host activity to play or pause when it implements PlaybackControl.
 */
package ui.player;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public abstract class BaseBottomSheetFragment<T extends ViewBinding> extends DialogFragment {

    /**
     * Calls createBinding on the first getBinding call and returns that same object on later
     * calls.
     */
    public final Lazy lazyBinding;
    /**
     * True after onSaveInstanceState, until onResume or onViewCreated resets it.
     */
    public boolean stateSaved;

    public BaseBottomSheetFragment() {
        super();
        // Adapts createBinding to the Function0 that the lazy holder expects; super(0) sets its
        // arity to zero.
        final class BindingProvider extends Lambda<T> implements Function0<T> {
            @Override
            public T invoke() {
                return BaseBottomSheetFragment.this.createBinding();
            }

            public BindingProvider() {
                super(0);
            }
        }
        lazyBinding = LazyKt.lazy(
                new BindingProvider()
        );
    }

    public T getBinding() {
        return (T) lazyBinding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        createBinding();
        // The fragment's view is the binding's root, fetched through the lazy holder. A null root
        // fails at the check below.
        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Set before the superclass saves, so any check after this point sees the state as saved.
        this.stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog and getWindow may each return null, in which case the styling is skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, and -1 is MATCH_PARENT for both width and height,
                // so the window fills its parent with no dialog background.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Cleared before the hooks run, so they see stateSaved as false.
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
     * Only a host that implements PlaybackControl is told to play; any other host is left alone.
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    public final void refreshHost() {
        FragmentActivity host = requireActivity();
        if (host instanceof PlaybackControl) {
            ((PlaybackControl) host).play();
        }

    }

    /**
     * Makes the same host check as refreshHost but asks the host to pause.
     */
    public final void reloadHost() {
        FragmentActivity host = requireActivity();
        if (host instanceof PlaybackControl) {
            ((PlaybackControl) host).pause();
        }
    }

}
