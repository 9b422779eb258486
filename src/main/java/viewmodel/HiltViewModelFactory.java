/*
 * Creates ViewModels either from the injection graph or from a delegate factory. create(Class)
 * checks the class name against the key set. Listed classes go through an
 * AbstractSavedStateViewModelFactory, which receives a SavedStateHandle for the owner, builds a
 * fresh ViewModel component around it and picks the provider by class name from that component's
 * map. Other classes go to the delegate. The key set and the map must agree, or creation fails.
 */
package viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t0_2;

import app.base2.AppComponentImpl;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import n1.d_2;

import ue.e_2;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final AbstractSavedStateViewModelFactory savedStateFactory;
    /**
     * Fully qualified names of the classes the injection graph can build.
     */
    public final Set<String> keys;
    public final ViewModelProvider.Factory delegate;

    public HiltViewModelFactory(d_2 owner, Bundle args,
                                Set<String> keys, ViewModelProvider.Factory delegateFactory,
                                e_2 componentBuilder) {
        this.keys = keys;
        this.delegate = delegateFactory;
        savedStateFactory = new AbstractSavedStateViewModelFactory(owner, args) {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                AppComponentImpl.ViewModelCBuilder builder =
                        (AppComponentImpl.ViewModelCBuilder) componentBuilder;
                Objects.requireNonNull(builder);
                // The shared builder is updated on each creation so that the new component
                // receives this call's SavedStateHandle.
                builder.savedStateHandle = handle;
                // Each call builds a fresh component, so every ViewModel gets its own handle and
                // scoped objects.
                ViewModelMapEntryPoint entryPoint = (ViewModelMapEntryPoint) b1.b_2.a(
                        new AppComponentImpl.ViewModelCImpl(builder.singletonComponent,
                                builder.activityRetainedCImpl, handle, null),
                        ViewModelMapEntryPoint.class);
                Map<String, ze.a_2<ViewModel>> viewModels = entryPoint.getViewModelMap();
                ze.a_2<ViewModel> provider = viewModels.get(modelClass.getName());
                // A class listed in keys but missing from the map is a wiring error and throws
                // here.
                if (provider == null) {
                    throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
                }
                return (T) provider.get();
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // For example, requesting a class whose name is in keys routes through savedStateFactory;
        // an unlisted class goes to delegate unchanged.
        if (keys.contains(modelClass.getName())) {
            return savedStateFactory.create(modelClass);
        }
        return delegate.create(modelClass);
    }

    @Override
    public ViewModel b(Class modelClass, g1.a_2 extras) {
        return t0_2.a(this, modelClass, extras);
    }

    public interface ViewModelMapEntryPoint {
        Map<String, ze.a_2<ViewModel>> getViewModelMap();
    }
}
