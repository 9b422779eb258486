/*
 * Wires the app's dependency graph for Hilt as nested components: one application-wide singleton
 * component, an activity-retained component, and activity and fragment components below it, plus
 * ViewModel and service components. Each scope's builder takes its Android object, rejects null
 * and constructs the matching component, which keeps a reference to the singleton component.
 * Objects come from SwitchingProvider classes that pick a constructor by integer id. The
 * application-scope ones are wrapped in DoubleCheck, so each is built on its first get() and then
 * shared by every activity, fragment, service and ViewModel that asks for it. Inject methods copy
 * those shared instances into public fields of the target. ViewModel lookup goes through a map
 * from class name to provider whose keys must match the name set handed to Hilt's factory.
 */
package app.base2;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import alarm.AlarmScheduler;
import alarm.NotificationConfig;
import alarm.NotificationRepository;

import app.ads.NativeAdExitHelper;
import app.ads.NativeAdHelper;
import app.audio.tabs.AlbumTabFragment;
import app.audio.tabs.ArtistTabFragment;
import app.audio.tabs.MyMusicTabFragment;
import app.audio.ui.AudioDetailFragment;
import app.audio.ui.AudioFragment;
import app.audio2.FfmpegConverter;
import app.audio2.FfmpegCutter;
import app.audiosearch.sheet.AddTextDialogFragment;
import app.audiosearch.tasks.SearchAudioFragment;
import app.base.QuitDialogFragment;
import app.camera.handlers.FrameExporter;
import app.camera.handlers.RecordRepositoryImpl;
import app.dialog.RateDialog;
import app.detail.ImageDetailFragment;
import app.eventloop.UtilityModule;
import app.ffmpeg.AddAudioToVideoExecutor;
import app.ffmpeg.ExtractTask;
import app.ffmpeg.MergeTask;
import app.ffmpeg.ReverseTask;
import app.ffmpeg.SpeedTask;
import app.fragment.TrimDialogFragment;
import app.gallery2.PhotoFragment;
import app.gallery2.VideoFragment;
import app.media.LocalAudioState;
import app.media.LocalImageProvider;
import app.media.LocalVideoProvider;
import app.photopicker.ImagePickerCollectionLoader;
import app.photopicker.ImagePickerRepositoryImpl;
import app.sticker.StickerFragment;
import app.sticker.VideoEditFragment;
import app.textedit.EditTimeTextFragment;
import app.textedit.FontEditFragment;
import app.textedit.TextEditFragment;
import app.textedit.TextStyleFragment;
import app.ui.controls.TimerFragment;
import app.volume.AudioVolumeFragment;
import app.volume.VideoVolumeDialog;
import ads.BannerAdHelper;
import zenvara.ZenvaRaDialog;
import billing.BillingManager;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import prefs.SharedPrefs;
import storage.ExportFileRepository;
import storage.PrefsHolder;
import v2.AppModule;

import com.torvozo.studio.p30_time_warp.app.App;
import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity;
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel;
import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioActivity;
import com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;
import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerViewModel;
import com.torvozo.studio.p30_time_warp.feature.detail_photo.PhotoActivity;
import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectViewModel;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.ZenvaRaViewModel;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioViewModel;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.AudioVolumeViewModel;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VideoVolumeViewModel;
import com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel;
import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;
import com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel.GalleryViewModel;
import com.torvozo.studio.p30_time_warp.feature.launch.LaunchActivity;
import com.torvozo.studio.p30_time_warp.feature.launch.TermActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.torvozo.studio.p30_time_warp.feature.notify.NotificationReceive;
import com.torvozo.studio.p30_time_warp.feature.setting.SettingActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * Root component that holds the modules and one memoized provider per application-scoped type.
 * Child components reach these through their singletonComponent field instead of holding their own
 * copies.
 */
public final class AppComponentImpl extends BaseAppComponent {

  public final AppModule applicationModule;

  /**
   * Source of the Application and Context for every SwitchingProvider case that needs one. Those
   * cases read it when get() runs, so it must be set before the first get().
   */
  public final ApplicationContextModule contextModule;

  public final UtilityModule utilityModule;

  /**
   * Self reference set by the field initializer, which runs before the constructor body, so
   * initialize can already hand it to each SwitchingProvider.
   */
  public final AppComponentImpl appComponent = this;

  /**
   * Memoized SharedPrefs, built by case 0. The one instance goes to App, most activities and
   * several fragments, and also into NativeAdHelper and RecordViewModel.
   */
  public Provider<SharedPrefs> sharedPrefProvider;

  /**
   * Memoized NotificationConfig, case 3, built from the application. Its only consumer here is
   * NotificationRepository in case 2.
   */
  public Provider<NotificationConfig> notificationSharedProvider;

  /**
   * Memoized NotificationRepository, case 2. AlarmScheduler and the MainActivity injector both
   * read it, so they see the same repository object.
   */
  public Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Memoized AlarmScheduler, case 1. It is injected into NotificationReceive and MainActivity as
   * their notificationSetter.
   */
  public Provider<AlarmScheduler> notificationHelperProvider;

  /**
   * Memoized PrefsHolder, case 4, built with no arguments. CameraActivity receives it in its
   * timerView field.
   */
  public Provider<PrefsHolder> prefsHolderProvider;

  /**
   * Memoized BannerAdHelper, case 5, the one case built from the module's Context instead of the
   * Application. EditVideoActivity and PhotoPickerActivity receive it as bannerHelper.
   */
  public Provider<BannerAdHelper> contextHelperProvider;

  /**
   * Memoized NativeAdHelper, case 6, which itself pulls the shared SharedPrefs. Several activities
   * and tab fragments receive it as nativeAdHelper.
   */
  public Provider<NativeAdHelper> appSettingsProvider;

  /**
   * Memoized LocalVideoProvider, case 7. It feeds EditVideoViewModel, GalleryViewModel,
   * DetailVideoActivity, VideoFragment and the export service's textOverlayExecutor field.
   */
  public Provider<LocalVideoProvider> databaseProvider;

  /**
   * Memoized BillingManager, case 8. LaunchActivity and ActivityVip are given this same instance.
   */
  public Provider<BillingManager> adsProvider;

  /**
   * Memoized NativeAdExitHelper, case 9. Only MainActivity receives it.
   */
  public Provider<NativeAdExitHelper> remoteConfigProvider;

  /**
   * Memoized LocalImageProvider, case 10. Besides GalleryViewModel, CameraActivity and two
   * fragments, it is also the second constructor argument of the picker repository in case 12.
   */
  public Provider<LocalImageProvider> localImageProvider;

  /**
   * Memoized LocalAudioState, case 11. AudioViewModel and SearchAudioViewModel share it.
   */
  public Provider<LocalAudioState> localVideoProvider;

  /**
   * Memoized picker loader, case 12, which builds an ImagePickerRepositoryImpl. Only
   * PhotoPickerViewModel uses it.
   */
  public Provider<ImagePickerCollectionLoader> imageRepositoryProvider;

  /**
   * Memoized FrameExporter, case 13, backed by RecordRepositoryImpl and passed to RecordViewModel.
   */
  public Provider<FrameExporter> audioRepositoryProvider;

  /**
   * Memoized ExportFileRepository, case 14. The export service receives it as
   * exportFileRepository.
   */
  public Provider<ExportFileRepository> videoExporterProvider;

  /**
   * Cases 15 to 19 build no-argument task objects, each once. ExportVideoService2 receives all of
   * them; this SpeedTask goes into its mergeAudioExecutor field.
   */
  public Provider<SpeedTask> trackProvider;

  /**
   * Memoized ExtractTask, case 16, which the export service stores as scaleFileExecutor.
   */
  public Provider<ExtractTask> timelineProvider;

  /**
   * Memoized MergeTask, case 17, which the export service stores as mixFileExecutor.
   */
  public Provider<MergeTask> effectProvider;

  /**
   * Memoized AddAudioToVideoExecutor, case 18, which the export service stores under the same
   * name.
   */
  public Provider<AddAudioToVideoExecutor> volumeProvider;

  /**
   * Memoized ReverseTask, case 19, which the export service stores as floatingItemToVideoExecutor.
   */
  public Provider<ReverseTask> fadeProvider;

  public AppComponentImpl(AppModule applicationModuleParam,
      ApplicationContextModule contextModuleParam, UtilityModule utilityModuleParam) {

    // The modules are assigned before initialize runs, so any provider invoked after construction
    // finds contextModule already set.
    this.applicationModule = applicationModuleParam;
    this.contextModule = contextModuleParam;
    this.utilityModule = utilityModuleParam;
    initialize(applicationModuleParam, contextModuleParam, utilityModuleParam);

  }

  // Every provider is wrapped in a caching provider unless it already is one.
  private void initialize(final AppModule applicationModuleParam,
      final ApplicationContextModule contextModuleParam, final UtilityModule utilityModuleParam) {
    // Each source is wrapped in DoubleCheck unless it already is one, so every singleton is built at
    // most once through its field; assigning the raw SwitchingProvider would create a new instance
    // on every get().
    Provider<SharedPrefs> sharedPrefSource = new SwitchingProvider<SharedPrefs>(appComponent, 0);
    // DoubleCheck.provider returns a memoizing provider: the first get() builds the object under a
    // lock and later calls return that object. No get() runs during initialize, because each
    // source reads its dependency fields only when get() is called, so the order of these
    // assignments does not affect construction.
    this.sharedPrefProvider = DoubleCheck.provider(sharedPrefSource);
    Provider<NotificationConfig> notificationSharedSource = new SwitchingProvider<NotificationConfig>(appComponent, 3);
    this.notificationSharedProvider = DoubleCheck.provider(notificationSharedSource);
    Provider<NotificationRepository> notificationRepositorySource = new SwitchingProvider<NotificationRepository>(appComponent, 2);
    this.notificationRepositoryProvider = DoubleCheck.provider(notificationRepositorySource);
    // Worked example: the first notificationHelperProvider.get() runs case 1. Case 1 asks
    // notificationRepositoryProvider, which runs case 2, and case 2 asks
    // notificationSharedProvider, which runs case 3 and builds NotificationConfig from the
    // application. All three are then cached, so a later get() on any of them returns the object
    // made in that chain.
    Provider<AlarmScheduler> notificationHelperSource = new SwitchingProvider<AlarmScheduler>(appComponent, 1);
    this.notificationHelperProvider = DoubleCheck.provider(notificationHelperSource);
    Provider<PrefsHolder> prefsHolderSource = new SwitchingProvider<PrefsHolder>(appComponent, 4);
    this.prefsHolderProvider = DoubleCheck.provider(prefsHolderSource);
    Provider<BannerAdHelper> contextHelperSource = new SwitchingProvider<BannerAdHelper>(appComponent, 5);
    this.contextHelperProvider = DoubleCheck.provider(contextHelperSource);
    Provider<NativeAdHelper> appSettingsSource = new SwitchingProvider<NativeAdHelper>(appComponent, 6);
    this.appSettingsProvider = DoubleCheck.provider(appSettingsSource);
    Provider<LocalVideoProvider> databaseSource = new SwitchingProvider<LocalVideoProvider>(appComponent, 7);
    this.databaseProvider = DoubleCheck.provider(databaseSource);
    Provider<BillingManager> adsSource = new SwitchingProvider<BillingManager>(appComponent, 8);
    this.adsProvider = DoubleCheck.provider(adsSource);
    Provider<NativeAdExitHelper> remoteConfigSource = new SwitchingProvider<NativeAdExitHelper>(appComponent, 9);
    this.remoteConfigProvider = DoubleCheck.provider(remoteConfigSource);
    Provider<LocalImageProvider> localImageSource = new SwitchingProvider<LocalImageProvider>(appComponent, 10);
    this.localImageProvider = DoubleCheck.provider(localImageSource);
    Provider<LocalAudioState> localVideoSource = new SwitchingProvider<LocalAudioState>(appComponent, 11);
    this.localVideoProvider = DoubleCheck.provider(localVideoSource);
    Provider<ImagePickerCollectionLoader> imageRepositorySource = new SwitchingProvider<ImagePickerCollectionLoader>(appComponent, 12);
    this.imageRepositoryProvider = DoubleCheck.provider(imageRepositorySource);
    Provider<FrameExporter> audioRepositorySource = new SwitchingProvider<FrameExporter>(appComponent, 13);
    this.audioRepositoryProvider = DoubleCheck.provider(audioRepositorySource);
    Provider<ExportFileRepository> videoExporterSource = new SwitchingProvider<ExportFileRepository>(appComponent, 14);
    this.videoExporterProvider = DoubleCheck.provider(videoExporterSource);
    Provider<SpeedTask> trackSource = new SwitchingProvider<SpeedTask>(appComponent, 15);
    this.trackProvider = DoubleCheck.provider(trackSource);
    Provider<ExtractTask> timelineSource = new SwitchingProvider<ExtractTask>(appComponent, 16);
    this.timelineProvider = DoubleCheck.provider(timelineSource);
    Provider<MergeTask> effectSource = new SwitchingProvider<MergeTask>(appComponent, 17);
    this.effectProvider = DoubleCheck.provider(effectSource);
    Provider<AddAudioToVideoExecutor> volumeSource = new SwitchingProvider<AddAudioToVideoExecutor>(appComponent, 18);
    this.volumeProvider = DoubleCheck.provider(volumeSource);
    // Ids run from 0 to 19 with no gaps. A new singleton needs both a new case in
    // SwitchingProvider.get() and a field assigned here with the same number; an unmatched id
    // fails only when get() throws AssertionError.
    Provider<ReverseTask> fadeSource = new SwitchingProvider<ReverseTask>(appComponent, 19);
    this.fadeProvider = DoubleCheck.provider(fadeSource);
  }

  /**
   * Hilt entry point for the broadcast receiver. It forwards to the private injector and discards
   * the returned instance, so the field assignment is the whole effect.
   */
  @Override
  public void injectNotificationReceive(NotificationReceive notificationReceive) {
    injectNotificationReceive2(notificationReceive);
  }

  private NotificationReceive injectNotificationReceive2(
      NotificationReceive instance) {
    // The receiver gets the cached AlarmScheduler. On the very first call this also builds
    // NotificationRepository and NotificationConfig.
    instance.notificationSetter = notificationHelperProvider.get();
    return instance;
  }

  /**
   * Injects the App instance. The constructor has already wired the providers, so this does no
   * set-up of its own.
   */
  @Override
  public void initialize(App app) {
    injectApp(app);
  }

  private App injectApp(App instance) {
    // The application receives the same SharedPrefs object that activities, fragments and some
    // ViewModels get later.
    instance.sharedPref = sharedPrefProvider.get();
    return instance;
  }

  /**
   * Returns a new builder on every call. Each builder yields an independent service component that
   * reads singletons from this component.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(appComponent);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty immutable set each time, so no value is contributed.
    return ImmutableSet.of();
  }

  /**
   * Each call starts a fresh retained component with its own memoized lifecycle, while the
   * application singletons stay shared.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(appComponent);
  }

  /**
   * Builder for the activity-retained scope; it needs no input beyond the singleton component.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl singletonComponent;

    public ActivityRetainedCBuilder(AppComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Every build() creates a new retained component, and that component creates its own
      // lifecycle provider.
      return new ActivityRetainedComponentImpl(singletonComponent);
    }
  }

  /**
   * Builds one ViewModel component; savedStateHandle(...) is meant to be called before build().
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final AppComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(AppComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected here with NullPointerException. If this method is never called, build()
      // passes null on, and the ViewModels that take the handle receive null.
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Each build gives a new component with its own providers, so nothing is cached from one
      // ViewModel component to the next.
      return new ViewModelCImpl(singletonComponent, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Per-ViewModel component with one unmemoized provider per ViewModel type, exposed to Hilt as a
   * map keyed by class name.
   */
  public static final class ViewModelCImpl extends BaseListHost {

    public final AppComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Handle shared by every ViewModel this component creates that takes one, namely those built
     * by cases 0, 2, 3, 4, 6, 10 and 11.
     */
    public final SavedStateHandle savedStateHandle;

    public Provider<AudioEffectViewModel> audioEffectViewModelProvider;

    public Provider<ZenvaRaViewModel> zenvaRaViewModelProvider;

    public Provider<AudioViewModel> audioViewModelProvider;

    public Provider<AudioVolumeViewModel> audioVolumeViewModelProvider;

    public Provider<EditVideoViewModel> editVideoViewModelProvider;

    public Provider<GalleryViewModel> galleryViewModelProvider;

    public Provider<PageViewModel> pageViewModelProvider;

    public Provider<PhotoPickerViewModel> photoPickerViewModelProvider;

    public Provider<RecordViewModel> recordViewModelProvider;

    public Provider<SearchAudioViewModel> searchAudioViewModelProvider;

    public Provider<TrimAudioViewModel> trimAudioViewModelProvider;

    public Provider<VideoVolumeViewModel> videoVolumeViewModelProvider;

    public ViewModelCImpl(AppComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {

      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // These providers are not wrapped in DoubleCheck, so each get() builds a new ViewModel.
      // Keeping a single instance per owner is left to whatever code calls get().
      this.audioEffectViewModelProvider = new SwitchingProvider<AudioEffectViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 0);
      this.zenvaRaViewModelProvider = new SwitchingProvider<ZenvaRaViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 1);
      this.audioViewModelProvider = new SwitchingProvider<AudioViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 2);
      this.audioVolumeViewModelProvider = new SwitchingProvider<AudioVolumeViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 3);
      this.editVideoViewModelProvider = new SwitchingProvider<EditVideoViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 4);
      this.galleryViewModelProvider = new SwitchingProvider<GalleryViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 5);
      this.pageViewModelProvider = new SwitchingProvider<PageViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 6);
      this.photoPickerViewModelProvider = new SwitchingProvider<PhotoPickerViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 7);
      this.recordViewModelProvider = new SwitchingProvider<RecordViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 8);
      this.searchAudioViewModelProvider = new SwitchingProvider<SearchAudioViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 9);
      this.trimAudioViewModelProvider = new SwitchingProvider<TrimAudioViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 10);
      this.videoVolumeViewModelProvider = new SwitchingProvider<VideoVolumeViewModel>(singletonComponent, activityRetainedCImpl, viewModelCImpl, 11);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The size 12 here must be updated along with the number of entries.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
      // Keys are fully qualified class names held as strings, not Class objects, so moving or
      // renaming a ViewModel without changing its key breaks the lookup. Guava's build() throws
      // IllegalArgumentException if two puts use the same key.
      builder.put("com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectViewModel", audioEffectViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.ZenvaRaViewModel", zenvaRaViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel", audioViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.AudioVolumeViewModel", audioVolumeViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel", editVideoViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel.GalleryViewModel", galleryViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel", pageViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerViewModel", photoPickerViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel", recordViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel", searchAudioViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioViewModel", trimAudioViewModelProvider);
      builder.put("com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VideoVolumeViewModel", videoVolumeViewModelProvider);
      // Returns a new immutable map on each call that holds the same provider objects each time.
      return builder.build();
    }

    /**
     * Chooses a ViewModel constructor by id. The retained-component argument is accepted but not
     * stored; dependencies come only from the singleton component and from this ViewModel
     * component's handle.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl singletonComponent;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(AppComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.singletonComponent = singletonComponent;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 5 builds GalleryViewModel from the cached LocalImageProvider and
        // LocalVideoProvider. Two galleries created one after the other get distinct ViewModels
        // that share both providers.
        switch (id) {
          case 0: 
          return (T) new AudioEffectViewModel(viewModelCImpl.savedStateHandle);

          case 1: 
          // A fresh FfmpegConverter is made for each ZenvaRaViewModel and is not shared with any
          // other object.
          return (T) new ZenvaRaViewModel(new FfmpegConverter());

          case 2: 
          return (T) new AudioViewModel(viewModelCImpl.savedStateHandle, singletonComponent.localVideoProvider.get());

          case 3: 
          return (T) new AudioVolumeViewModel(viewModelCImpl.savedStateHandle);

          case 4: 
          return (T) new EditVideoViewModel(viewModelCImpl.savedStateHandle, singletonComponent.databaseProvider.get());

          case 5: 
          return (T) new GalleryViewModel(singletonComponent.localImageProvider.get(), singletonComponent.databaseProvider.get());

          case 6: 
          return (T) new PageViewModel(viewModelCImpl.savedStateHandle);

          case 7: 
          return (T) new PhotoPickerViewModel(singletonComponent.imageRepositoryProvider.get());

          case 8: 
          // RecordViewModel gets the shared SharedPrefs and the FrameExporter singleton, which
          // case 13 backs with RecordRepositoryImpl.
          return (T) new RecordViewModel(singletonComponent.sharedPrefProvider.get(), singletonComponent.audioRepositoryProvider.get());

          case 9: 
          return (T) new SearchAudioViewModel(singletonComponent.localVideoProvider.get());

          case 10: 
          // As with case 1, the FfmpegCutter is new for each ViewModel. The export service creates
          // its own separate cutter.
          return (T) new TrimAudioViewModel(viewModelCImpl.savedStateHandle, new FfmpegCutter());

          case 11: 
          return (T) new VideoVolumeViewModel(viewModelCImpl.savedStateHandle);

          // initialize assigns ids 0 to 11; any other id ends here with an AssertionError that
          // carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained scope. It holds one memoized lifecycle and creates activity components that
   * share the singleton component.
   */
  public static final class ActivityRetainedComponentImpl extends BaseHost {

    public final AppComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponentImpl singletonComponent) {

      this.singletonComponent = singletonComponent;

      initialize();

    }

    private void initialize() {
      Provider<ActivityRetainedLifecycle> lifecycleSource = new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponent, activityRetainedCImpl, 0);
      // The DoubleCheck wrapper makes getActivityRetainedLifecycle return one lifecycle object for
      // the life of this component, however often it is called.
      this.lifecycleProvider = DoubleCheck.provider(lifecycleSource);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call yields a new builder tied to this retained component and the shared singleton
      // component.
      return new ActivityCBuilder(singletonComponent, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * The id and component arguments are ignored; this provider only ever builds the lifecycle.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public SwitchingProvider(AppComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every get() creates a new lifecycle; only the DoubleCheck wrapper in initialize limits
        // it to one.
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }

    /**
     * Collects the activity for build(). build() passes it on, but ActivityCImpl does not keep it.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
      public final AppComponentImpl singletonComponent;

      public final ActivityRetainedComponentImpl activityRetainedCImpl;

      public Activity activity;

      public ActivityCBuilder(AppComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Null is rejected here. If activity() is skipped, build() still runs and passes null,
        // which the component ignores.
        this.activity = Objects.requireNonNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityCImpl(singletonComponent, activityRetainedCImpl, activity);
      }
    }

    /**
     * Activity component. Each inject method copies singletons into public fields of one activity
     * type, and the component supplies the ViewModel factory used by the activity and by its
     * fragments.
     */
    public static final class ActivityCImpl extends BaseComponentHost {

      public final AppComponentImpl singletonComponent;

      public final ActivityRetainedComponentImpl activityRetainedCImpl;

      public final ActivityCImpl activityCImpl = this;

      public ActivityCImpl(AppComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;

      }

      /**
       * Each public entry point forwards to a private injector and drops the returned instance, so
       * all of the effect is in the field assignments.
       */
      @Override
      public void injectLaunchActivity(LaunchActivity activity) {
        injectLaunchActivity2(activity);
      }

      @Override
      public void injectSettingActivity(SettingActivity activity) {
        injectSettingActivity2(activity);
      }

      @Override
      public void inject(ActivityVip activityVip) {
        injectActivityVip(activityVip);
      }

      @Override
      public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
      }

      @Override
      public void injectPhotoActivity(PhotoActivity activity) {
        injectPhotoActivity2(activity);
      }

      @Override
      public void injectGalleryActivity(GalleryActivity activity) {
        injectGalleryActivity2(activity);
      }

      @Override
      public void inject(CameraActivity cameraActivity) {
        injectCameraActivity(cameraActivity);
      }

      @Override
      public void inject(SearchAudioActivity audioActivity) {
        // SearchAudioActivity and AudioActivity get no fields from this component; their injectors
        // return the instance unchanged.
        injectAudioActivity(audioActivity);
      }

      @Override
      public void onAudioActivity(AudioActivity activity) {
        injectRecordActivity(activity);
      }

      @Override
      public void injectDetailVideo(DetailVideoActivity activity) {
        injectDetailVideo2(activity);
      }

      @Override
      public void onEditVideoReady(EditVideoActivity activity) {
        injectEditVideoActivit(activity);
      }

      @Override
      public void injectExportActivity(ExportVideoActivity activity) {
        injectExportVideoActivity(activity);
      }

      @Override
      public void injectTermActivity(TermActivity activity) {
        injectTermActivity2(activity);
      }

      @Override
      public void inject(PhotoPickerActivity photoPickerActivity) {
        injectPhotoPickerActivity(photoPickerActivity);
      }

      @Override
      public void injectVideo(VideoActivity activity) {
        injectVideoActivity(activity);
      }

      @Override
      public void inject(AudioEffectActivity activity) {
        injectAudioEffectActivity(activity);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components built through this builder resolve their ViewModel factory through
        // this activity component.
        return new FragmentCBuilder(singletonComponent, activityRetainedCImpl, activityCImpl);
      }

      /**
       * Builds a new factory on every call from three inputs: the Application, the allowed
       * ViewModel names and a fresh ViewModelCBuilder bound to this retained component. ViewModels
       * created through it draw their dependencies from the shared root.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The name list must stay in step with the keys in ViewModelCImpl.getHiltViewModelMap().
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.contextModule), ImmutableSet.of("com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectViewModel",
          "com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.ZenvaRaViewModel",
          "com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel",
          "com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.AudioVolumeViewModel",
          "com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel",
          "com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel.GalleryViewModel",
          "com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel",
          "com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerViewModel",
          "com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel",
          "com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel", "com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioViewModel",
          "com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VideoVolumeViewModel"), new ViewModelCBuilder(singletonComponent, activityRetainedCImpl));
      }

      /**
       * Launch gets the shared SharedPrefs and BillingManager. Whichever activity asks first
       * triggers their construction through DoubleCheck.
       */
      private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        instance.billingManager = singletonComponent.adsProvider.get();
        return instance;
      }

      private SettingActivity injectSettingActivity2(SettingActivity instance) {
        instance.sharedPreferences = singletonComponent.sharedPrefProvider.get();
        return instance;
      }

      private ActivityVip injectActivityVip(ActivityVip instance) {
        instance.sharedPreferences = singletonComponent.sharedPrefProvider.get();
        instance.billingManager = singletonComponent.adsProvider.get();
        return instance;
      }

      /**
       * MainActivity receives five singletons. The notificationHelperProvider call builds the
       * repository and config if they do not exist yet, so the notificationRepository assignment
       * that follows reuses that same repository.
       */
      private MainActivity injectMainActivity(MainActivity instance) {
        instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
        instance.nativeAdExitHelper = singletonComponent.remoteConfigProvider.get();
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        instance.notificationSetter = singletonComponent.notificationHelperProvider.get();
        instance.notificationRepository = singletonComponent.notificationRepositoryProvider.get();
        return instance;
      }

      private PhotoActivity injectPhotoActivity2(PhotoActivity instance) {
        instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        return instance;
      }

      private GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        return instance;
      }

      /**
       * CameraActivity takes the PrefsHolder in its timerView field, along with the shared
       * SharedPrefs and LocalImageProvider.
       */
      private CameraActivity injectCameraActivity(CameraActivity instance) {
        instance.timerView = singletonComponent.prefsHolderProvider.get();
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        instance.photoRepository = singletonComponent.localImageProvider.get();
        return instance;
      }

      private SearchAudioActivity injectAudioActivity(
          SearchAudioActivity instance) {
        return instance;
      }

      private AudioActivity injectRecordActivity(AudioActivity instance) {
        return instance;
      }

      private DetailVideoActivity injectDetailVideo2(DetailVideoActivity instance) {
        instance.localVideoProvider = singletonComponent.databaseProvider.get();
        return instance;
      }

      /**
       * EditVideoActivity's bannerHelper is the case 5 object, built from the module's Context.
       */
      private EditVideoActivity injectEditVideoActivit(EditVideoActivity instance) {
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        instance.bannerHelper = singletonComponent.contextHelperProvider.get();
        return instance;
      }

      private ExportVideoActivity injectExportVideoActivity(
          ExportVideoActivity instance) {
        instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
        return instance;
      }

      private TermActivity injectTermActivity2(TermActivity instance) {
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        return instance;
      }

      private PhotoPickerActivity injectPhotoPickerActivity(
          PhotoPickerActivity instance) {
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        instance.bannerHelper = singletonComponent.contextHelperProvider.get();
        return instance;
      }

      private VideoActivity injectVideoActivity(VideoActivity instance) {
        instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        return instance;
      }

      private AudioEffectActivity injectAudioEffectActivity(AudioEffectActivity instance) {
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        return instance;
      }

      /**
       * Collects the fragment for a FragmentCImpl. As with the activity builder, the fragment is
       * checked for null but not kept by the component.
       */
      public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public final AppComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public Fragment fragment;

        public FragmentCBuilder(AppComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
          this.singletonComponent = singletonComponent;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Objects.requireNonNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentCImpl(singletonComponent, activityRetainedCImpl, activityCImpl, fragment);
        }
      }

      /**
       * Fragment component. It injects fragments from the singleton component and leaves ViewModel
       * creation to the parent activity component.
       */
      public static final class FragmentCImpl extends BaseScreenHost {

        public final AppComponentImpl singletonComponent;

        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(AppComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            Fragment fragment) {
          this.singletonComponent = singletonComponent;
          this.activityCImpl = activityCImpl;

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegating means a fragment's ViewModel factory is built with the same name set and
          // the same retained component as its activity's factory.
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Each override forwards its fragment to a private injector, chosen by parameter type, and
         * drops the returned value.
         */
        @Override
        public void onFragmentAttached(TimerFragment timerFragment) {
          injectTimerFragment(timerFragment);
        }

        @Override
        public void setFragmentListener(VideoEditFragment videoEditFragment) {
          injectBootstrapFragment(videoEditFragment);
        }

        @Override
        public void onFragmentReady(StickerFragment fragment) {
          injectStickerFragment2(fragment);
        }

        @Override
        public void onTextEdit(TextEditFragment fragment) {
          injectFragmentI(fragment);
        }

        @Override
        public void injectFragment(AddTextDialogFragment fragment) {
          injectFragmentG2(fragment);
        }

        /**
         * This overload takes the TextEditFragment from package feature.text, a different type
         * from the app.textedit one handled by onTextEdit, so the two keep separate injectors.
         */
        @Override
        public void injectFragment(feature.text.TextEditFragment fragment) {
          injectFragmentJ2(fragment);
        }

        @Override
        public void inject(EditTimeTextFragment fragment) {
          injectFragmentM2(fragment);
        }

        @Override
        public void onFontEdit(FontEditFragment fontEditFragment) {
          injectFontEditFragment(fontEditFragment);
        }

        @Override
        public void onFragmentBound(TextStyleFragment textFragment) {
          injectTextFragment(textFragment);
        }

        @Override
        public void inject(QuitDialogFragment fragment) {
          injectFragmentK(fragment);
        }

        @Override
        public void injectSettingsFragment(AlbumTabFragment fragment) {
          injectAlaFragment(fragment);
        }

        @Override
        public void injectFadeFragment(ArtistTabFragment fragment) {
          injectAlbumFragment(fragment);
        }

        @Override
        public void inject(VideoFragment fragment) {
          injectVideoFragment(fragment);
        }

        @Override
        public void injectAudioDetailFragment(AudioDetailFragment fragment) {
          injectFragmentF(fragment);
        }

        @Override
        public void injectEditFragment(MyMusicTabFragment fragment) {
          injectAmplifyFragment(fragment);
        }

        @Override
        public void inject(RateDialog rateDialog) {
          injectRateDialog(rateDialog);
        }

        @Override
        public void inject(ZenvaRaDialog zenvaRaDialog) {
          injectFragmentB(zenvaRaDialog);
        }

        @Override
        public void inject(ImageDetailFragment fragment) {
          injectVolumeFragment3(fragment);
        }

        @Override
        public void inject(PhotoFragment audioFragment) {
          injectAudioFragment(audioFragment);
        }

        @Override
        public void injectAudioFragment(AudioFragment amplifyDialog) {
          injectFragmentA(amplifyDialog);
        }

        @Override
        public void injectFragment(AudioVolumeFragment ohmStringActionProvider) {
          injectFragment2(ohmStringActionProvider);
        }

        @Override
        public void inject(SearchAudioFragment loopFragment) {
          injectLoopFragment(loopFragment);
        }

        @Override
        public void injectTrimDialogFragment(TrimDialogFragment audioListFragment) {
          injectFragmentN(audioListFragment);
        }

        @Override
        public void inject(VideoVolumeDialog plusDialog) {
          injectFragmentO(plusDialog);
        }

        /**
         * TimerFragment gets the shared SharedPrefs, the same object its activity and the App
         * receive.
         */
        private TimerFragment injectTimerFragment(TimerFragment instance) {
          instance.sharedPref = singletonComponent.sharedPrefProvider.get();
          return instance;
        }

        private VideoEditFragment injectBootstrapFragment(VideoEditFragment instance) {
          instance.sharedPref = singletonComponent.sharedPrefProvider.get();
          return instance;
        }

        /**
         * Gives the sticker page the shared preferences.
         */
        private StickerFragment injectStickerFragment2(StickerFragment instance) {
          instance.sharedPref = singletonComponent.sharedPrefProvider.get();
          return instance;
        }

        /**
         * Returns the fragment unchanged; nothing from the graph is assigned to it.
         */
        private TextEditFragment injectFragmentI(TextEditFragment instance) {
          return instance;
        }

        private AddTextDialogFragment injectFragmentG2(AddTextDialogFragment instance) {
          return instance;
        }

        private feature.text.TextEditFragment injectFragmentJ2(feature.text.TextEditFragment instance) {
          return instance;
        }

        private EditTimeTextFragment injectFragmentM2(EditTimeTextFragment instance) {
          return instance;
        }

        private FontEditFragment injectFontEditFragment(FontEditFragment instance) {
          return instance;
        }

        private TextStyleFragment injectTextFragment(TextStyleFragment instance) {
          return instance;
        }

        private QuitDialogFragment injectFragmentK(QuitDialogFragment instance) {
          return instance;
        }

        /**
         * The album, artist and music tab fragments each get the NativeAdHelper singleton. Its
         * first build also pulls SharedPrefs, so whichever screen asks first causes both to be
         * created.
         */
        private AlbumTabFragment injectAlaFragment(AlbumTabFragment instance) {
          instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
          return instance;
        }

        private ArtistTabFragment injectAlbumFragment(ArtistTabFragment instance) {
          instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
          return instance;
        }

        /**
         * VideoFragment gets LocalVideoProvider and NativeAdHelper. Both are memoized, so every
         * video page in every activity shares them.
         */
        private VideoFragment injectVideoFragment(VideoFragment instance) {
          instance.localVideoProvider = singletonComponent.databaseProvider.get();
          instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
          return instance;
        }

        private AudioDetailFragment injectFragmentF(AudioDetailFragment instance) {
          instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
          return instance;
        }

        private MyMusicTabFragment injectAmplifyFragment(MyMusicTabFragment instance) {
          instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
          return instance;
        }

        /**
         * The dialog's prefs field receives the same SharedPrefs object as every other screen.
         */
        private RateDialog injectRateDialog(RateDialog instance) {
          instance.prefs = singletonComponent.sharedPrefProvider.get();
          return instance;
        }

        private ZenvaRaDialog injectFragmentB(ZenvaRaDialog instance) {
          return instance;
        }

        /**
         * ImageDetailFragment and PhotoFragment share LocalImageProvider with CameraActivity and
         * GalleryViewModel.
         */
        private ImageDetailFragment injectVolumeFragment3(ImageDetailFragment instance) {
          instance.localImageProvider = singletonComponent.localImageProvider.get();
          return instance;
        }

        private PhotoFragment injectAudioFragment(PhotoFragment instance) {
          instance.localImageProvider = singletonComponent.localImageProvider.get();
          instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
          return instance;
        }

        private AudioFragment injectFragmentA(AudioFragment instance) {
          return instance;
        }

        private AudioVolumeFragment injectFragment2(AudioVolumeFragment instance) {
          return instance;
        }

        private SearchAudioFragment injectLoopFragment(SearchAudioFragment instance) {
          return instance;
        }

        private TrimDialogFragment injectFragmentN(TrimDialogFragment instance) {
          return instance;
        }

        private VideoVolumeDialog injectFragmentO(VideoVolumeDialog instance) {
          return instance;
        }
      }
    }
  }

  /**
   * Builder for the service scope. service() rejects null, and build() passes the stored service
   * on to ServiceCImpl, which does not keep it.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public final AppComponentImpl singletonComponent;

    public Service service;

    public ServiceCBuilder(AppComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      return new ServiceCImpl(singletonComponent, service);
    }
  }

  /**
   * Service component; its only injection target is ExportVideoService2.
   */
  public static final class ServiceCImpl extends BaseMenuHost {

    public final AppComponentImpl singletonComponent;

    public ServiceCImpl(AppComponentImpl singletonComponent, Service serviceParam) {
      this.singletonComponent = singletonComponent;


    }

    @Override
    public void injectService(ExportVideoService2 service) {
      injectExportVideoService(service);
    }

    /**
     * The export service gets a fresh FfmpegCutter on each injection and singletons for the other
     * executors. Two service instances therefore share the task objects but not the cutter.
     */
    private ExportVideoService2 injectExportVideoService(ExportVideoService2 instance) {
      instance.exportFileRepository = singletonComponent.videoExporterProvider.get();
      instance.cutAudioExecutor = new FfmpegCutter();
      instance.mergeAudioExecutor = singletonComponent.trackProvider.get();
      instance.scaleFileExecutor = singletonComponent.timelineProvider.get();
      instance.mixFileExecutor = singletonComponent.effectProvider.get();
      instance.addAudioToVideoExecutor = singletonComponent.volumeProvider.get();
      instance.floatingItemToVideoExecutor = singletonComponent.fadeProvider.get();
      instance.textOverlayExecutor = singletonComponent.databaseProvider.get();
      return instance;
    }
  }

  /**
   * Application-scope switching provider: one class serves all twenty application types and
   * chooses by id. The cast to T is unchecked, so if a field's declared type cannot accept the
   * object a case builds, a ClassCastException occurs where the result is used.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponentImpl singletonComponent;

    public final int id;

    public SwitchingProvider(AppComponentImpl singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        case 0: 
        // Cases that need the Application read it from contextModule when they run, so the module
        // must hold it before the first get().
        return (T) new SharedPrefs(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.contextModule));

        case 1: 
        // Case 1 depends on case 2, and case 2 depends on case 3. There is no cycle, so the chain
        // ends at the application.
        return (T) new AlarmScheduler(singletonComponent.notificationRepositoryProvider.get());

        case 2: 
        return (T) new NotificationRepository(singletonComponent.notificationSharedProvider.get());

        case 3: 
        return (T) new NotificationConfig(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.contextModule));

        case 4: 
        // PrefsHolder, BillingManager, NativeAdExitHelper and cases 15 to 19 take nothing from the
        // graph.
        return (T) new PrefsHolder();

        case 5: 
        // Unlike the other cases this reads the module's context and fails fast with a
        // NullPointerException when it is null, instead of going through provideApplication.
        return (T) new BannerAdHelper(Objects.requireNonNull(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), "Cannot return null from a non-@Nullable @Provides method"));

        case 6: 
        // NativeAdHelper pulls SharedPrefs through the memoized field, so it shares the object
        // injected into activities instead of making a second one.
        return (T) new NativeAdHelper(singletonComponent.sharedPrefProvider.get());

        case 7: 
        return (T) new LocalVideoProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.contextModule));

        case 8: 
        return (T) new BillingManager();

        case 9: 
        return (T) new NativeAdExitHelper();

        case 10: 
        return (T) new LocalImageProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.contextModule));

        case 11: 
        return (T) new LocalAudioState(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.contextModule));

        case 12: 
        // Built from the application and the cached LocalImageProvider. Because the picker loader
        // field is memoized, this constructor runs at most once.
        return (T) new ImagePickerRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.contextModule), singletonComponent.localImageProvider.get());

        case 13: 
        // RecordRepositoryImpl is returned for the FrameExporter field, and the unchecked cast
        // relies on it being assignable to that type.
        return (T) new RecordRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.contextModule));

        case 14: 
        return (T) new ExportFileRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.contextModule));

        case 15: 
        return (T) new SpeedTask();

        case 16: 
        return (T) new ExtractTask();

        case 17: 
        return (T) new MergeTask();

        case 18: 
        return (T) new AddAudioToVideoExecutor();

        case 19: 
        return (T) new ReverseTask();

        // initialize uses ids 0 to 19; any other id throws an AssertionError that carries the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
