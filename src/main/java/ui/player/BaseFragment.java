package ui.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a_2;
import androidx.fragment.app.c0_2;

import com.google.android.material.bottomsheet.b_2;

import binding.ViewBinding;
import app.core2.Lazy;
import app.util.functional.Function0;
import runtime.Intrinsics;
import runtime.Lambda;
import app.util2.LazyFactory;

/**
 * Base for fragments whose view is the root of a lazily built binding. onInitialize, onSetup and
 * onReady run in that order once the view exists.
 */
public abstract class BaseFragment<T extends ViewBinding> extends b_2 {

    public final Lazy lazyBinding;

    public BaseFragment() {
        final class BindingProvider extends Lambda<T> implements Function0<T> {
            @Override
            public Object get() {
                return BaseFragment.this.createBinding();
            }

            public BindingProvider() {
                super(0);
            }
        }
        lazyBinding = LazyFactory.lazy(
                new BindingProvider()
        );
    }

    @Override
    public void X0(c0_2 manager, String tag) {
        // The transaction is built and committed only when manager.F(tag) returns null; otherwise
        // the call does nothing.
        if (manager.F(tag) == null) {
            a_2 transaction = new a_2(manager);
            this.B0 = false;
            this.C0 = true;
            transaction.e(0, this, tag, 1);
            this.A0 = false;
            this.w0 = transaction.c();
        }
    }

    public T getBinding() {
        return (T) lazyBinding.getValue();
    }

    @Override
    public View j0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        createBinding();
        // The returned view is the binding root, so getBinding and the view stay tied to one
        // binding.
        return getBinding().getRoot();
    }

    @Override
    public void l0() {
        super.l0();
    }

    @Override
    public void w0(View view, Bundle savedInstanceState) {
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
