package ui.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

/**
 * Plain Fragment base whose view is the root of a lazily built binding. It runs onInitialize,
 * onSetup and onReady once the view exists.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {

    public final Lazy lazyBinding;

    public BaseBindingFragment() {
        final class BindingProvider extends Lambda<T> implements Function0<T> {
            @Override
            public T invoke() {
                return BaseBindingFragment.this.createBinding();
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

    public void goBack() {
        requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        createBinding();
        View view = getBinding().getRoot();
        // The root is checked for null before it is returned as the fragment view.
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Subclass cleanup runs first in onDestroyView.
        onCleanup();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only validates outState; this class writes nothing into it.
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
     * Called from {@link #onDestroyView()}.
     */
    public void onCleanup() {

    }

}
