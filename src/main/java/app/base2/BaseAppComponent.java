/*
 * Abstract root singleton component type for Hilt, joining AppInitializer with entry points for
 * the notification receiver, the fragment-context flag, and the activity-retained and service
 * component builders.
 */
package app.base2;

public abstract class BaseAppComponent implements AppInitializer, alarm.NotificationReceiverEntryPoint,
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
