/*
 * Screen that reattaches to an export in ExportVideoService2, shows the source video as a small
 * thumbnail and a blurred background, and follows the export to its end. onInitialize binds the
 * service. When it connects, the service's flags decide whether to show an error dialog, open a
 * pending video, or register this activity for progress, completion and error callbacks. While
 * isStateSaved is set, UI work is held back: the connection is stored for onResume to replay, and
 * an error sets failedWhilePaused for onResume to handle. onCleanup detaches the listener and
 * unbinds.
 */
package com.torvozo.studio.p30_time_warp.feature.export;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import app.binding.ExportVideoBinding;
import app.media.model.Video;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvozo.studio.p30_time_warp.app.App;
import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity;

import export.ExportListener;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import share.CameraNotFoundDialog;

import ui.player.BaseActivity;

import androidx.viewbinding.ViewBinding;

public final class RestoreExportVideoActivity extends BaseActivity implements ExportListener {


    public ExportVideoService2 exportService;
    public boolean isBound;
    /**
     * Connection arguments stored by onServiceConnected while the state is saved; onResume replays
     * them and clears the binder.
     */
    private ComponentName pendingClassName;
    private IBinder pendingBinder;
    /** A failure reported while paused; onResume stops the service and shows it. */
    private boolean failedWhilePaused;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder iBinder) {
            Intrinsics.checkNotNullParameter(className, "className");
            Intrinsics.checkNotNullParameter(iBinder, "iBinder");

            ExportVideoService2 exportServiceV2 = ((ExportVideoService2.LocalBinder) iBinder).getService();
            // Stored before the deferral check, because onResume replays only when exportService
            // is set.
            RestoreExportVideoActivity.this.exportService = exportServiceV2;
            // Once the screen is paused, the service is stored but the thumbnails and the result
            // handling are deferred until the screen resumes.
            if (RestoreExportVideoActivity.this.isStateSaved) {
                RestoreExportVideoActivity.this.pendingClassName = className;
                RestoreExportVideoActivity.this.pendingBinder = iBinder;
                return;
            }

            // The thumbnail is limited to 200x200 pixels; the second load draws a blurred copy
            // into the background image.
            Glide.with(RestoreExportVideoActivity.this).load(exportServiceV2.getVideoEditInfo().video.url).apply(RequestOptions.overrideOf(200, 200))
                    .into(((ExportVideoBinding) RestoreExportVideoActivity.this.getBinding()).displayImage);
            Glide.with(RestoreExportVideoActivity.this)
                    .load(exportServiceV2.getVideoEditInfo().video.url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(((ExportVideoBinding) RestoreExportVideoActivity.this.getBinding()).blurImage);

            // The service already recorded a failure, so it is stopped and the error dialog is
            // shown.
            if (exportServiceV2.failed) {
                Service service = RestoreExportVideoActivity.this.exportService;
                if (service != null) {
                    service.stopSelf();
                }

                (new CameraNotFoundDialog()).show(RestoreExportVideoActivity.this.getSupportFragmentManager(), "CameraNotFoundDialog");
            } else if (!exportServiceV2.started) {
                // Not started but holding a pendingVideo: the service is stopped, that video
                // opens, and this screen closes.
                Video pendingVideo = exportServiceV2.pendingVideo;
                if (pendingVideo != null) {
                    Service service = RestoreExportVideoActivity.this.exportService;
                    if (service != null) {
                        service.stopSelf();
                    }

                    Activity activity = RestoreExportVideoActivity.this;
                    activity.startActivity(VideoActivity.createIntent(activity, pendingVideo.url));
                    RestoreExportVideoActivity.this.finish();
                } else {
                    // Neither started nor holding a pendingVideo: handled the same way as a
                    // failure.
                    Service service = RestoreExportVideoActivity.this.exportService;
                    if (service != null) {
                        service.stopSelf();
                    }

                    (new CameraNotFoundDialog()).show(RestoreExportVideoActivity.this.getSupportFragmentManager(), "CameraNotFoundDialog");
                }
            } else {
                // The export is still running, so its callbacks from here on come to this
                // activity.
                ExportVideoService2 service = RestoreExportVideoActivity.this.exportService;
                if (service != null) {
                    service.exportListener = RestoreExportVideoActivity.this;
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Intrinsics.checkNotNullParameter(arg0, "arg0");
            RestoreExportVideoActivity.this.exportService = null;
            // Dropping the binder stops onResume from replaying a connection that is gone.
            RestoreExportVideoActivity.this.pendingBinder = null;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        IBinder binder = this.pendingBinder;
        if (binder != null && this.exportService != null) {
            // Cleared before the replay; if the state is still saved, onServiceConnected stores it
            // again.
            this.pendingBinder = null;
            this.serviceConnection.onServiceConnected(this.pendingClassName, binder);
        }
        // Shows the error that onExportError could not show while the state was saved.
        if (this.failedWhilePaused) {
            this.failedWhilePaused = false;
            if (this.exportService != null) {
                this.exportService.stopSelf();
            }
            (new CameraNotFoundDialog()).show(this.getSupportFragmentManager(), "CameraNotFoundDialog");
        }
    }

    @Override
    public ViewBinding createBinding() {
        return ExportVideoBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void onInitialize(Bundle bundle) {
        // Flag 1 is BIND_AUTO_CREATE, so binding creates the service if it is not running; isBound
        // records whether the bind call succeeded.
        this.isBound = this.bindService(new Intent(this, ExportVideoService2.class), this.serviceConnection, 1);
    }

    @Override
    public void onCleanup() {
        ExportVideoService2 service = this.exportService;
        // The listener is cleared before unbinding so the service no longer calls this activity.
        if (this.isBound && service != null) {
            service.exportListener = null;
            this.exportService = null;
            this.unbindService(this.serviceConnection);
        }

    }

    @Override
    public void onExportComplete(Video video) {
        Log.d("RestoreExportVideoActivity", Intrinsics.stringPlus("onExported: ", exportService));
        if (exportService != null) {
            // The service is stopped first; then the result screen opens with the file path, and
            // this one finishes.
            exportService.stopSelf();
        }

        Bundle bundle = new Bundle();
        // Logged as video_success with video=true; onExportError logs video_fails with
        // video=false.
        bundle.putBoolean("video", true);
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("video_success", bundle);
        String videoPath = video.url;
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        Intent intent = new Intent(RestoreExportVideoActivity.this, VideoActivity.class);
        intent.putExtra("extract_video_file", videoPath);
        RestoreExportVideoActivity.this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onProgress(int arg0) {
        // Progress reported while the state is saved is dropped, not queued; the next update after
        // resume redraws the text and bar.
        if (this.isStateSaved) return;

        ((ExportVideoBinding) this.getBinding()).progressText
                .setText(this.getString(com.warptime.tiktokfilter.timewarpscan.R.string.export_progress, String.valueOf(arg0)));
        ((ExportVideoBinding) this.getBinding()).exportSeekbar.setExportProcess(arg0);
    }

    @Override
    public void onExportError() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("video", false);
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("video_fails", bundle);
        // Assigned from the current state on each call, so an error reported while resumed clears
        // any earlier pending flag.
        this.failedWhilePaused = this.isStateSaved;
        if (RestoreExportVideoActivity.this.isStateSaved) {
            return;
        }
        Service service = RestoreExportVideoActivity.this.exportService;

        if (service != null) {
            service.stopSelf();
        }
        (new CameraNotFoundDialog()).show(RestoreExportVideoActivity.this.getSupportFragmentManager(), "CameraNotFoundDialog");
    }
}
