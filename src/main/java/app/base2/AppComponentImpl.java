package app.base2;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.p0_2;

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
import dagger.hilt.android.internal.managers.c_2;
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

import t9.r0_2;
import t9.w_2;
import t9.z_2;

public final class AppComponentImpl extends BaseAppComponent {

  public final AppModule applicationModule;

  public final we.a_2 contextModule;

  public final UtilityModule utilityModule;

  public final AppComponentImpl appComponent = this;

  public ze.a_2<SharedPrefs> sharedPrefProvider;

  public ze.a_2<NotificationConfig> notificationSharedProvider;

  public ze.a_2<NotificationRepository> notificationRepositoryProvider;

  public ze.a_2<AlarmScheduler> notificationHelperProvider;

  public ze.a_2<PrefsHolder> prefsHolderProvider;

  public ze.a_2<BannerAdHelper> contextHelperProvider;

  public ze.a_2<NativeAdHelper> appSettingsProvider;

  public ze.a_2<LocalVideoProvider> databaseProvider;

  public ze.a_2<BillingManager> adsProvider;

  public ze.a_2<NativeAdExitHelper> remoteConfigProvider;

  public ze.a_2<LocalImageProvider> localImageProvider;

  public ze.a_2<LocalAudioState> localVideoProvider;

  public ze.a_2<ImagePickerCollectionLoader> imageRepositoryProvider;

  public ze.a_2<FrameExporter> audioRepositoryProvider;

  public ze.a_2<ExportFileRepository> videoExporterProvider;

  public ze.a_2<SpeedTask> trackProvider;

  public ze.a_2<ExtractTask> timelineProvider;

  public ze.a_2<MergeTask> effectProvider;

  public ze.a_2<AddAudioToVideoExecutor> volumeProvider;

  public ze.a_2<ReverseTask> fadeProvider;

  public AppComponentImpl(AppModule applicationModuleParam,
      we.a_2 contextModuleParam, UtilityModule utilityModuleParam) {

    this.applicationModule = applicationModuleParam;
    this.contextModule = contextModuleParam;
    this.utilityModule = utilityModuleParam;
    initialize(applicationModuleParam, contextModuleParam, utilityModuleParam);

  }

  // Every provider is wrapped in a caching provider unless it already is one.
  private void initialize(final AppModule applicationModuleParam,
      final we.a_2 contextModuleParam, final UtilityModule utilityModuleParam) {
    // Each source is wrapped in ye.a_2 unless it already is one, so every singleton is built at
    // most once through its field; assigning the raw SwitchingProvider would create a new instance
    // on every get().
    ze.a_2<SharedPrefs> sharedPrefSource = new SwitchingProvider<SharedPrefs>(appComponent, 0);
    this.sharedPrefProvider = !(sharedPrefSource instanceof ye.a_2) ? new ye.a_2<>(sharedPrefSource) : sharedPrefSource;
    // Ids are not in field order (3, 2, 1 here); the id, not the position, picks the case in
    // SwitchingProvider.get(), so reordering these lines is harmless but changing an id is not.
    ze.a_2<NotificationConfig> notificationSharedSource = new SwitchingProvider<NotificationConfig>(appComponent, 3);
    this.notificationSharedProvider = !(notificationSharedSource instanceof ye.a_2) ? new ye.a_2<>(notificationSharedSource) : notificationSharedSource;
    ze.a_2<NotificationRepository> notificationRepositorySource = new SwitchingProvider<NotificationRepository>(appComponent, 2);
    this.notificationRepositoryProvider = !(notificationRepositorySource instanceof ye.a_2) ? new ye.a_2<>(notificationRepositorySource) : notificationRepositorySource;
    // AlarmScheduler (id 1) needs notificationRepositoryProvider, which needs
    // notificationSharedProvider; the wrappers defer creation, so only field assignment order
    // matters, and all are set before any get().
    ze.a_2<AlarmScheduler> notificationHelperSource = new SwitchingProvider<AlarmScheduler>(appComponent, 1);
    this.notificationHelperProvider = !(notificationHelperSource instanceof ye.a_2) ? new ye.a_2<>(notificationHelperSource) : notificationHelperSource;
    ze.a_2<PrefsHolder> prefsHolderSource = new SwitchingProvider<PrefsHolder>(appComponent, 4);
    this.prefsHolderProvider = !(prefsHolderSource instanceof ye.a_2) ? new ye.a_2<>(prefsHolderSource) : prefsHolderSource;
    ze.a_2<BannerAdHelper> contextHelperSource = new SwitchingProvider<BannerAdHelper>(appComponent, 5);
    this.contextHelperProvider = !(contextHelperSource instanceof ye.a_2) ? new ye.a_2<>(contextHelperSource) : contextHelperSource;
    ze.a_2<NativeAdHelper> appSettingsSource = new SwitchingProvider<NativeAdHelper>(appComponent, 6);
    this.appSettingsProvider = !(appSettingsSource instanceof ye.a_2) ? new ye.a_2<>(appSettingsSource) : appSettingsSource;
    ze.a_2<LocalVideoProvider> databaseSource = new SwitchingProvider<LocalVideoProvider>(appComponent, 7);
    this.databaseProvider = !(databaseSource instanceof ye.a_2) ? new ye.a_2<>(databaseSource) : databaseSource;
    ze.a_2<BillingManager> adsSource = new SwitchingProvider<BillingManager>(appComponent, 8);
    this.adsProvider = !(adsSource instanceof ye.a_2) ? new ye.a_2<>(adsSource) : adsSource;
    ze.a_2<NativeAdExitHelper> remoteConfigSource = new SwitchingProvider<NativeAdExitHelper>(appComponent, 9);
    this.remoteConfigProvider = !(remoteConfigSource instanceof ye.a_2) ? new ye.a_2<>(remoteConfigSource) : remoteConfigSource;
    ze.a_2<LocalImageProvider> localImageSource = new SwitchingProvider<LocalImageProvider>(appComponent, 10);
    this.localImageProvider = !(localImageSource instanceof ye.a_2) ? new ye.a_2<>(localImageSource) : localImageSource;
    ze.a_2<LocalAudioState> localVideoSource = new SwitchingProvider<LocalAudioState>(appComponent, 11);
    this.localVideoProvider = !(localVideoSource instanceof ye.a_2) ? new ye.a_2<>(localVideoSource) : localVideoSource;
    ze.a_2<ImagePickerCollectionLoader> imageRepositorySource = new SwitchingProvider<ImagePickerCollectionLoader>(appComponent, 12);
    this.imageRepositoryProvider = !(imageRepositorySource instanceof ye.a_2) ? new ye.a_2<>(imageRepositorySource) : imageRepositorySource;
    ze.a_2<FrameExporter> audioRepositorySource = new SwitchingProvider<FrameExporter>(appComponent, 13);
    this.audioRepositoryProvider = !(audioRepositorySource instanceof ye.a_2) ? new ye.a_2<>(audioRepositorySource) : audioRepositorySource;
    ze.a_2<ExportFileRepository> videoExporterSource = new SwitchingProvider<ExportFileRepository>(appComponent, 14);
    this.videoExporterProvider = !(videoExporterSource instanceof ye.a_2) ? new ye.a_2<>(videoExporterSource) : videoExporterSource;
    ze.a_2<SpeedTask> trackSource = new SwitchingProvider<SpeedTask>(appComponent, 15);
    this.trackProvider = !(trackSource instanceof ye.a_2) ? new ye.a_2<>(trackSource) : trackSource;
    ze.a_2<ExtractTask> timelineSource = new SwitchingProvider<ExtractTask>(appComponent, 16);
    this.timelineProvider = !(timelineSource instanceof ye.a_2) ? new ye.a_2<>(timelineSource) : timelineSource;
    ze.a_2<MergeTask> effectSource = new SwitchingProvider<MergeTask>(appComponent, 17);
    this.effectProvider = !(effectSource instanceof ye.a_2) ? new ye.a_2<>(effectSource) : effectSource;
    ze.a_2<AddAudioToVideoExecutor> volumeSource = new SwitchingProvider<AddAudioToVideoExecutor>(appComponent, 18);
    this.volumeProvider = !(volumeSource instanceof ye.a_2) ? new ye.a_2<>(volumeSource) : volumeSource;
    ze.a_2<ReverseTask> fadeSource = new SwitchingProvider<ReverseTask>(appComponent, 19);
    this.fadeProvider = !(fadeSource instanceof ye.a_2) ? new ye.a_2<>(fadeSource) : fadeSource;
  }

  @Override
  public void injectNotificationReceive(NotificationReceive notificationReceive) {
    injectNotificationReceive2(notificationReceive);
  }

  /**
   * Sets the receiver's field from the cached provider, so every receiver shares one
   * AlarmScheduler with MainActivity.
   */
  private NotificationReceive injectNotificationReceive2(
      NotificationReceive instance) {
    instance.notificationSetter = notificationHelperProvider.get();
    return instance;
  }

  @Override
  public void initialize(App app) {
    injectApp(app);
  }

  /**
   * Gives the App the same SharedPrefs instance the activities and fragments receive.
   */
  private App injectApp(App instance) {
    instance.sharedPref = sharedPrefProvider.get();
    return instance;
  }

  @Override
  public ue.d_2 c() {
    return new ServiceCBuilder(appComponent);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Set<Boolean> d() {
    // The unchecked cast relies on r0_2.C holding only Boolean elements or being empty.
    return (Set<Boolean>) (Set) r0_2.C;
  }

  @Override
  public ue.b_2 e() {
    return new ViewWithFragmentCBuilder(appComponent);
  }

  public static final class ViewWithFragmentCBuilder implements ue.b_2 {
    public final AppComponentImpl singletonComponent;

    public ViewWithFragmentCBuilder(AppComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }
  }

  public static final class ViewModelCBuilder implements ue.e_2 {
    public final AppComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public h0_2 savedStateHandle;

    public ViewModelCBuilder(AppComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Scoped per ViewModel set: the savedStateHandle is fixed at construction, and the providers
   * below are not cached, so each get() builds a new ViewModel.
   */
  public static final class ViewModelCImpl extends BaseListHost {

    public final AppComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    public final h0_2 savedStateHandle;

    public ze.a_2<AudioEffectViewModel> audioEffectViewModelProvider;

    public ze.a_2<ZenvaRaViewModel> zenvaRaViewModelProvider;

    public ze.a_2<AudioViewModel> audioViewModelProvider;

    public ze.a_2<AudioVolumeViewModel> audioVolumeViewModelProvider;

    public ze.a_2<EditVideoViewModel> editVideoViewModelProvider;

    public ze.a_2<GalleryViewModel> galleryViewModelProvider;

    public ze.a_2<PageViewModel> pageViewModelProvider;

    public ze.a_2<PhotoPickerViewModel> photoPickerViewModelProvider;

    public ze.a_2<RecordViewModel> recordViewModelProvider;

    public ze.a_2<SearchAudioViewModel> searchAudioViewModelProvider;

    public ze.a_2<TrimAudioViewModel> trimAudioViewModelProvider;

    public ze.a_2<VideoVolumeViewModel> videoVolumeViewModelProvider;

    public ViewModelCImpl(AppComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedCImpl, h0_2 savedStateHandleParam) {

      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    /**
     * These providers are left unwrapped; caching is left to the ViewModel framework that calls
     * them, one instance per owner.
     */
    private void initialize(final h0_2 savedStateHandleParam) {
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
    public Map<String, ze.a_2<p0_2>> a() {
      // The size 12 here and in the builder must be updated along with the number of entries.
      t9.h_2.b(12, "expectedSize");
      w_2.a_2 builder = new w_2.a_2<>(12);
      builder.c("com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectViewModel", audioEffectViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.ZenvaRaViewModel", zenvaRaViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel", audioViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.AudioVolumeViewModel", audioVolumeViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel", editVideoViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel.GalleryViewModel", galleryViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel", pageViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerViewModel", photoPickerViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel", recordViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.audio_search.SearchAudioViewModel", searchAudioViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioViewModel", trimAudioViewModelProvider);
      builder.c("com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VideoVolumeViewModel", videoVolumeViewModelProvider);
      return builder.a();
    }

    public static final class SwitchingProvider<T> implements ze.a_2<T> {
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
        switch (id) {
          case 0: 
          // ViewModels taking savedStateHandle read the handle of this ViewModelCImpl, so two
          // ViewModels from the same instance share one handle.
          return (T) new AudioEffectViewModel(viewModelCImpl.savedStateHandle);

          case 1: 
          // FfmpegConverter is created new per ViewModel, not shared through the singleton
          // component.
          return (T) new ZenvaRaViewModel(new FfmpegConverter());

          case 2: 
          // localVideoProvider holds a LocalAudioState despite its name; go by the field type.
          return (T) new AudioViewModel(viewModelCImpl.savedStateHandle, singletonComponent.localVideoProvider.get());

          case 3: 
          return (T) new AudioVolumeViewModel(viewModelCImpl.savedStateHandle);

          case 4: 
          // databaseProvider holds the singleton LocalVideoProvider.
          return (T) new EditVideoViewModel(viewModelCImpl.savedStateHandle, singletonComponent.databaseProvider.get());

          case 5: 
          return (T) new GalleryViewModel(singletonComponent.localImageProvider.get(), singletonComponent.databaseProvider.get());

          case 6: 
          return (T) new PageViewModel(viewModelCImpl.savedStateHandle);

          case 7: 
          return (T) new PhotoPickerViewModel(singletonComponent.imageRepositoryProvider.get());

          case 8: 
          return (T) new RecordViewModel(singletonComponent.sharedPrefProvider.get(), singletonComponent.audioRepositoryProvider.get());

          case 9: 
          return (T) new SearchAudioViewModel(singletonComponent.localVideoProvider.get());

          case 10: 
          // FfmpegCutter is created per ViewModel, as it is for ExportVideoService2.
          return (T) new TrimAudioViewModel(viewModelCImpl.savedStateHandle, new FfmpegCutter());

          case 11: 
          return (T) new VideoVolumeViewModel(viewModelCImpl.savedStateHandle);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Lives across configuration changes of one activity; the lifecycle object below is cached so
   * every b() call returns the same one.
   */
  public static final class ActivityRetainedComponentImpl extends BaseHost {

    public final AppComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public ze.a_2<c_2.d_2> lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponentImpl singletonComponent) {

      this.singletonComponent = singletonComponent;

      initialize();

    }

    private void initialize() {
      // The wrapper matters here: without it b() would return a new lifecycle object on every
      // call.
      ze.a_2<c_2.d_2> lifecycleSource = new SwitchingProvider<c_2.d_2>(singletonComponent, activityRetainedCImpl, 0);
      this.lifecycleProvider = !(lifecycleSource instanceof ye.a_2) ? new ye.a_2<>(lifecycleSource) : lifecycleSource;
    }

    @Override
    public ue.a_2 a() {
      return new ActivityCBuilder(singletonComponent, activityRetainedCImpl);
    }

    @Override
    public re.a_2 b() {
      // The cast needs c_2.d_2 to be a re.a_2; it fails at runtime otherwise.
      return ((re.a_2) lifecycleProvider.get());
    }

    /**
     * The id and component arguments are ignored; this provider only ever builds c_2.d_2.
     */
    public static final class SwitchingProvider<T> implements ze.a_2<T> {
      public SwitchingProvider(AppComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) new c_2.d_2();
      }
    }

    public static final class ActivityCBuilder implements ue.a_2 {
      public final AppComponentImpl singletonComponent;

      public final ActivityRetainedComponentImpl activityRetainedCImpl;

      public Activity activity;

      public ActivityCBuilder(AppComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }
    }

    /**
     * Injects activity fields from the singleton providers only; the activity argument is not
     * kept.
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
      public ue.c_2 q() {
        return new FragmentCBuilder(singletonComponent, activityRetainedCImpl, activityCImpl);
      }

      @Override
      public ve.a_2.c_2 a() {
        // The name list must stay in step with the keys in ViewModelCImpl.a(), and its length with
        // the 12 passed here.
        return new ve.a_2.c_2(ec.a_2.a(singletonComponent.contextModule), z_2.o(12, "com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectViewModel",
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

      private CameraActivity injectCameraActivity(CameraActivity instance) {
        instance.timerView = singletonComponent.prefsHolderProvider.get();
        instance.sharedPref = singletonComponent.sharedPrefProvider.get();
        return instance;
      }

      /**
       * No fields are injected; the method exists so the interface call has a target.
       */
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

      public static final class FragmentCBuilder implements ue.c_2 {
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
      }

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
        public ve.a_2.c_2 a() {
          // Fragments reuse the activity's ViewModel factory, so a fragment and its activity see
          // the same set of ViewModel keys.
          return activityCImpl.a();
        }

        @Override
        public void onFragmentAttached(TimerFragment timerFragment) {
          injectTimerFragment(timerFragment);
        }

        @Override
        public void setFragmentListener(VideoEditFragment videoEditFragment) {
          injectBootstrapFragment(videoEditFragment);
        }

        @Override
        public void injectStickerFragment(StickerFragment fragment) {
          injectStickerFragment2(fragment);
        }

        @Override
        public void onTextEdit(TextEditFragment fragment) {
          injectFragmentI(fragment);
        }

        @Override
        public void injectFragmentG(AddTextDialogFragment fragment) {
          injectFragmentG2(fragment);
        }

        @Override
        public void injectFragmentJ(feature.text.TextEditFragment fragment) {
          injectFragmentJ2(fragment);
        }

        @Override
        public void injectFragmentM(EditTimeTextFragment fragment) {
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
        public void inject4(AudioDetailFragment fragment) {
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
        public void injectVolumeFragment(ImageDetailFragment fragment) {
          injectVolumeFragment3(fragment);
        }

        @Override
        public void inject(PhotoFragment audioFragment) {
          injectAudioFragment(audioFragment);
        }

        @Override
        public void inject3(AudioFragment amplifyDialog) {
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
        public void inject2(TrimDialogFragment audioListFragment) {
          injectFragmentN(audioListFragment);
        }

        @Override
        public void inject(VideoVolumeDialog plusDialog) {
          injectFragmentO(plusDialog);
        }

        private TimerFragment injectTimerFragment(TimerFragment instance) {
          instance.sharedPref = singletonComponent.sharedPrefProvider.get();
          return instance;
        }

        private VideoEditFragment injectBootstrapFragment(VideoEditFragment instance) {
          instance.sharedPref = singletonComponent.sharedPrefProvider.get();
          return instance;
        }

        /**
         * Like the other bodies that only return, this injects nothing yet still answers the
         * interface call.
         */
        private StickerFragment injectStickerFragment2(StickerFragment instance) {
          return instance;
        }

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

        private AlbumTabFragment injectAlaFragment(AlbumTabFragment instance) {
          instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
          return instance;
        }

        private ArtistTabFragment injectAlbumFragment(ArtistTabFragment instance) {
          instance.nativeAdHelper = singletonComponent.appSettingsProvider.get();
          return instance;
        }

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

        private RateDialog injectRateDialog(RateDialog instance) {
          instance.prefs = singletonComponent.sharedPrefProvider.get();
          return instance;
        }

        private ZenvaRaDialog injectFragmentB(ZenvaRaDialog instance) {
          return instance;
        }

        private ImageDetailFragment injectVolumeFragment3(ImageDetailFragment instance) {
          instance.localPhotoProvider = singletonComponent.localImageProvider.get();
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

  public static final class ServiceCBuilder implements ue.d_2 {
    public final AppComponentImpl singletonComponent;

    public Service service;

    public ServiceCBuilder(AppComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }
  }

  /**
   * Per-service scope; only ExportVideoService2 is injected, and the service argument is not kept.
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

    private ExportVideoService2 injectExportVideoService(ExportVideoService2 instance) {
      instance.exportFileRepository = singletonComponent.videoExporterProvider.get();
      // A fresh FfmpegCutter per service instance; the other executors are shared singletons.
      instance.cutAudioExecutor = new FfmpegCutter();
      instance.mergeAudioExecutor = singletonComponent.trackProvider.get();
      instance.scaleFileExecutor = singletonComponent.timelineProvider.get();
      instance.mixFileExecutor = singletonComponent.effectProvider.get();
      instance.addAudioToVideoExecutor = singletonComponent.volumeProvider.get();
      instance.floatingItemToVideoExecutor = singletonComponent.fadeProvider.get();
      // textOverlayExecutor receives the shared LocalVideoProvider from databaseProvider, so that
      // field must accept that type.
      instance.textOverlayExecutor = singletonComponent.databaseProvider.get();
      return instance;
    }
  }

  /**
   * Builds application-scoped objects by numeric id; each id is created through the cached field
   * for that id, so get() here is reached once per id when the cache does its job.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements ze.a_2<T> {
    public final AppComponentImpl singletonComponent;

    public final int id;

    public SwitchingProvider(AppComponentImpl singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @Override
    public T get() {
      // Cases read other singleton fields (1 reads 2, 2 reads 3, 6 and 12 read 0 and 10), so those
      // fields must already be assigned when get() runs; initialize() assigns all before any
      // injection happens.
      switch (id) {
        case 0: 
        return (T) new SharedPrefs(ec.a_2.a(singletonComponent.contextModule));

        case 1: 
        return (T) new AlarmScheduler(singletonComponent.notificationRepositoryProvider.get());

        case 2: 
        return (T) new NotificationRepository(singletonComponent.notificationSharedProvider.get());

        case 3: 
        return (T) new NotificationConfig(ec.a_2.a(singletonComponent.contextModule));

        case 4: 
        return (T) new PrefsHolder();

        case 5: 
        // Unlike the other cases this reads contextModule.a directly and fails fast with a
        // NullPointerException when it is null, instead of going through ec.a_2.a.
        return (T) new BannerAdHelper(Objects.requireNonNull(singletonComponent.contextModule.a, "Cannot return null from a non-@Nullable @Provides method"));

        case 6: 
        return (T) new NativeAdHelper(singletonComponent.sharedPrefProvider.get());

        case 7: 
        return (T) new LocalVideoProvider(ec.a_2.a(singletonComponent.contextModule));

        case 8: 
        return (T) new BillingManager();

        case 9: 
        return (T) new NativeAdExitHelper();

        case 10: 
        return (T) new LocalImageProvider(ec.a_2.a(singletonComponent.contextModule));

        case 11: 
        return (T) new LocalAudioState(ec.a_2.a(singletonComponent.contextModule));

        case 12: 
        // A case-12 object is created for the ImagePickerCollectionLoader slot, so
        // ImagePickerRepositoryImpl must stay assignable to that type.
        return (T) new ImagePickerRepositoryImpl(ec.a_2.a(singletonComponent.contextModule), singletonComponent.localImageProvider.get());

        case 13: 
        // A case-13 object fills the FrameExporter slot, so RecordRepositoryImpl must stay
        // assignable to FrameExporter.
        return (T) new RecordRepositoryImpl(ec.a_2.a(singletonComponent.contextModule));

        case 14: 
        return (T) new ExportFileRepository(ec.a_2.a(singletonComponent.contextModule));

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

        // Reached only for an id with no case; the id is carried in the error so a mismatched
        // registration is easy to spot.
        default: throw new AssertionError(id);
      }
    }
  }
}
