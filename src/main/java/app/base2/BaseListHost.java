/*
 * Abstract view-model component type for Hilt that exposes the view-model factories entry point.
 */
package app.base2;

public abstract class BaseListHost implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
