package ui.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

/**
 * Base for fragments whose view is the root of a lazily built binding. onInitialize, onSetup and
 * onReady run in that order once the view exists.
 */
public abstract class BaseFragment<T extends ViewBinding> extends BottomSheetDialogFragment {

    public final Lazy lazyBinding;

    public BaseFragment() {
        final class BindingProvider extends Lambda<T> implements Function0<T> {
            @Override
            public T invoke() {
                return BaseFragment.this.createBinding();
            }

            public BindingProvider() {
                super(0);
            }
        }
        lazyBinding = LazyKt.lazy(
                new BindingProvider()
        );
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The dialog is shown only when manager.findFragmentByTag(tag) returns null; otherwise
        // the call does nothing.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    public T getBinding() {
        return (T) lazyBinding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        createBinding();
        // The returned view is the binding root, so getBinding and the view stay tied to one
        // binding.
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The hooks run in the same order as in BaseActivity.
        onInitialize();
        onSetup();
        onReady();
    }

    /**
     * Creates the view binding object when it's needed. This will be called when {@link #getBinding()} is first used.
     */
    public abstract T createBinding();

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
     * Called when view is created.
     */
    public void onInitialize() {

    }

}
