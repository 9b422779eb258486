/*
 * Abstract activity-retained component type for Hilt, exposing the activity component builder and
 * retained-lifecycle entry points.
 */
package app.base2;

public abstract class BaseHost implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
