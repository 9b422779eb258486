/*
 * Abstract activity-scope component type for Hilt. It extends each activity-level injector and
 * callback interface imported here. It also extends Hilt's activity component, the default
 * view-model factory entry point for activities and the fragment component builder entry point.
 * Because it is abstract, every inherited method is left to the concrete component, so adding an
 * injector interface here adds a method that component must supply.
 */
package app.base2;

import app.audiosearch.tasks.SearchAudioActivityInjector;
import app.base.ActivityInjector;
import app.camera.handlers.CameraInjector;
import app.click.AudioActivityCallback;
import app.confirmdelete.GalleryActivityInjector;
import app.detail.PhotoActivityInjector;
import app.dialog.SettingActivityInjector;
import edit.ui.listeners.EditVideoActivityCallback;
import export.ExportActivityInjector;
import home.HomeActivityInjector;
import home.LauncherActivityInjector;
import app.photopicker.PhotoPickerInjectTarget;
import app.hilt.DetailVideoInjector;
import app.hilt.VideoInjector;
import app.vip.VipEntryPoint;

public abstract class BaseComponentHost implements
        AudioActivityCallback,
        SearchAudioActivityInjector,
        CameraInjector,
        PhotoPickerInjectTarget,
        PhotoActivityInjector,
        DetailVideoInjector,
        VideoInjector,
        EditVideoActivityCallback,
        app.effect.ui.ActivityInjector,
        ExportActivityInjector,
        GalleryActivityInjector,
        HomeActivityInjector, LauncherActivityInjector,
        ActivityInjector,
        SettingActivityInjector, VipEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
