/*
 * Builds the ViewModel factory for an activity or fragment. An entry point looked up from the
 * owner yields a FactoryHolder. Its create() pairs the set of injectable ViewModel class names
 * with a delegate factory and returns a HiltViewModelFactory, passing along default arguments: the
 * launching intent's extras for activities.
 */
package viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import n1.d_2;

import ue.e_2;

public final class HiltViewModelFactories {
    public interface ActivityFactoryEntryPoint {
        FactoryHolder getActivityFactory();
    }

    public interface FragmentFactoryEntryPoint {
        FactoryHolder getFragmentFactory();
    }

    /**
     * Carries the application, the injectable ViewModel class names and the builder used for each
     * new ViewModel component.
     */
    public static final class FactoryHolder {
        public final Application application;
        public final e_2 defaultArgs;
        public final Set<String> hiltViewModelKeys;

        public FactoryHolder(Application application, Set<String> set, e_2 viewModelC) {
            this.application = application;
            this.hiltViewModelKeys = set;
            this.defaultArgs = viewModelC;
        }

        public final ViewModelProvider.Factory create(d_2 savedStateRegistryOwner, Bundle bundle, ViewModelProvider.Factory delegateFactory) {
            ViewModelProvider.Factory factory =
                    delegateFactory == null ? new SavedStateViewModelFactory(this.application, savedStateRegistryOwner, bundle) : delegateFactory;
            return new HiltViewModelFactory(savedStateRegistryOwner, bundle, this.hiltViewModelKeys, factory, this.defaultArgs);
        }
    }

    public static ViewModelProvider.Factory getActivityViewModelFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        ActivityFactoryEntryPoint entryPoint =
                (ActivityFactoryEntryPoint) b1.b_2.a(activity, ActivityFactoryEntryPoint.class);
        FactoryHolder factoryHolder = entryPoint.getActivityFactory();
        // A null intent gives null default arguments instead of throwing.
        return factoryHolder.create(activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null, delegateFactory);
    }

    public static ViewModelProvider.Factory getFragmentViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        FactoryHolder fragmentFactory = ((FragmentFactoryEntryPoint) b1.b_2.a(fragment,
                FragmentFactoryEntryPoint.class)).getFragmentFactory();
        // Unlike the activity path, the arguments come from the fragment's y field.
        return fragmentFactory.create(fragment, fragment.y, delegateFactory);
    }
}
