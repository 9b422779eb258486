package ui.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import binding.ViewBinding;
import app.core2.Lazy;
import app.util.functional.Function0;
import runtime.Intrinsics;
import runtime.Lambda;
import app.util2.LazyFactory;

/**
 * Plain Fragment base whose view is the root of a lazily built binding. It runs onInitialize,
 * onSetup and onReady once the view exists.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {

    public final Lazy lazyBinding;

    public BaseBindingFragment() {
        final class BindingProvider extends Lambda<T> implements Function0<T> {
            @Override
            public Object get() {
                return BaseBindingFragment.this.createBinding();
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

    public void goBack() {
        G0().onBackPressed();
    }

    @Override
    public View j0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        createBinding();
        View view = getBinding().getRoot();
        // The root is checked for null before it is returned as the fragment view.
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void l0() {
        // Subclass cleanup runs first in l0.
        onCleanup();
        V = true;
    }

    @Override
    public void s0() {
        V = true;
    }

    @Override
    public void t0(Bundle outState) {
        // Only validates outState; this class writes nothing into it.
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void w0(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The saved state is passed on so onInitialize can restore from it.
        onInitialize(savedInstanceState);
        onSetup();
        onReady();
    }

    /**
     * Creates the view binding object when it's needed. This will be called when {@link
     * #getBinding()} is first used.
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
     * Called from {@link #l0()}.
     */
    public void onCleanup() {

    }

}
