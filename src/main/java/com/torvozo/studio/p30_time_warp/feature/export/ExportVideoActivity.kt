/*
 * Shows export progress for an edited video while ExportVideoService2 does the work. onInitialize
 * reads the edit info and text exports from the intent, shows a sharp and a blurred thumbnail plus
 * a native ad, then starts the service and binds to it. On connection the screen does one of three
 * things: it reports a failure, opens VideoActivity with an already finished result, or registers
 * itself as the service's ExportListener to receive progress, completion and error callbacks.
 * Dialogs are not shown after state is saved, so a connection or error that arrives while paused
 * is parked in pendingConnection or failedWhilePaused and replayed by onResume. Back press opens
 * CancelExportDialog, and the activity also implements that dialog's cancel listener.
 */
package com.torvozo.studio.p30_time_warp.feature.export

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import com.arthenica.mobileffmpeg.FFmpeg
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.app.App
import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity
import app.binding.ExportVideoBinding
import export.ExportListener
import export.HiltBaseActivity
import app.media.model.Video
import app.media.model.VideoEditInfo
import app.ads.NativeAdHelper
import share.CameraNotFoundDialog
import share.CancelExportDialog
import app.editor.VideoExport
import jp.wasabeef.glide.transformations.BlurTransformation
import javax.inject.Inject

class ExportVideoActivity : HiltBaseActivity<ExportVideoBinding>(), ExportListener,
    CancelExportDialog.ExportCancelListener {
    private lateinit var videoExportData: VideoEditInfo
    /**
     * Connection parked while state was saved; onResume replays it through the same callback, and
     * a disconnect clears it so nothing stale is replayed.
     */
    private var pendingConnection: Pair<ComponentName, IBinder>? = null
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {

            // The cast holds because the bind targets ExportVideoService2, whose binder exposes
            // the running service instance.
            val service = (iBinder as ExportVideoService2.LocalBinder).service
            exportService = service

            // While paused, only the service reference is kept; the rest is deferred until the
            // screen resumes.
            if (isStateSaved) {
                pendingConnection = className to iBinder
                return
            }

            when {
                // Order of checks: a failed service is stopped and reported first, then a finished
                // one, and only an export that is still running gets this activity as its
                // listener.
                service.failed -> {
                    service.stopSelf()
                    CameraNotFoundDialog().show(
                        this@ExportVideoActivity.supportFragmentManager, "CameraNotFoundDialog"
                    )
                }
                // A service no longer running its export is treated as done. A non-null
                // pendingVideo opens VideoActivity and finishes this screen, while null is
                // reported as a failure; in both cases the service is stopped.
                !service.started -> {
                    // ... retrieve the completed video
                    val video = service.pendingVideo
                    //  ... stop the service
                    if (video != null) {
                        service.stopSelf()
                        val i: Intent = VideoActivity.createIntent(this@ExportVideoActivity, video.url)
                        startActivity(i)
                        finish()
                    } else {
                        service.stopSelf()
                        CameraNotFoundDialog().show(
                            this@ExportVideoActivity.supportFragmentManager,
                            "CameraNotFoundDialog"
                        )
                    }
                }
                else -> {
                    //  ... wait to be notified
                    service.exportListener = this@ExportVideoActivity
                }
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            exportService = null
            pendingConnection = null
        }
    }
    private lateinit var videoTextExports: ArrayList<VideoExport>

    @Inject
    lateinit var nativeAdHelper: NativeAdHelper

    private var exportService: ExportVideoService2? = null
    private var failedWhilePaused = false

    override fun onResume() {
        super.onResume()
        val pending = pendingConnection
        // Replays only while the service reference is still set; onServiceDisconnected clears both
        // fields, so a lost connection is not replayed.
        if (pending != null && exportService != null) {
            pendingConnection = null
            serviceConnection.onServiceConnected(pending.first, pending.second)
        }
        // Second half of the deferred error from onExportError: the stop and the dialog that were
        // skipped while paused happen here.
        if (failedWhilePaused) {
            failedWhilePaused = false
            exportService?.stopSelf()
            CameraNotFoundDialog().show(supportFragmentManager, "CameraNotFoundDialog")
        }
    }

    override fun onInitialize(savedInstance: Bundle?) {
        // Precondition: the activity must be launched through createIntent, otherwise the !!
        // throws when the edit info extra is absent.
        videoExportData = intent.getParcelableExtra<VideoEditInfo>(EXTRA_KEY_VIDEO_EDIT_INFO)!!
        videoTextExports = intent.getSerializableExtra(extra_video_text_exports) as ArrayList<VideoExport>

        // apply image
        Glide.with(this).load(videoExportData.video.url)
            .apply(RequestOptions.overrideOf(200, 200)).into(binding.displayImage)
        // apply blur
        Glide.with(this).load(videoExportData.video.url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(binding.blurImage)
        val adsFrame = binding.layoutAds
        nativeAdHelper.show(this, adsFrame)
        // The service is started, not only bound, so it outlives this binding; from API 26 the
        // foreground start is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(
                ExportVideoService2.createIntent(
                    this, videoExportData, videoTextExports
                )
            )
        } else {
            startService(ExportVideoService2.createIntent(this, videoExportData, videoTextExports))
        }
        // Remembered so that onCleanup only unbinds a binding that was actually made.
        isServiceBound = bindService(
            Intent(this, ExportVideoService2::class.java), serviceConnection, BIND_AUTO_CREATE
        )
    }

    override fun createBinding(): ExportVideoBinding {
        return ExportVideoBinding.inflate(layoutInflater)
    }

    override fun onSetup() {
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private var isServiceBound = false
    /**
     * Detaching the listener before unbinding stops the still running service from calling back
     * into this closed screen; this is skipped when no connection was ever delivered.
     */
    override fun onCleanup() {
        if (isServiceBound && exportService != null) {
            exportService!!.exportListener = null
            exportService = null
            unbindService(serviceConnection)
        }
    }

    /**
     * Called by the service on success: it stops the service, logs the success event, and opens
     * VideoActivity with the output path under the extract_video_file key.
     */
    override fun onExportComplete(video: Video) {
        exportService?.stopSelf()

        val params = Bundle()
        params.putBoolean("video", true)
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("video_success", params)

        val i = Intent(this, VideoActivity::class.java)
        i.putExtra("extract_video_file", video.url)
        startActivity(i)
        finish()
    }

    override fun onExportError() {
        val params = Bundle()
        params.putBoolean("video", false)
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("video_fails", params)
        // The failure event is logged even while paused; in that case the service keeps running
        // and no dialog is shown.
        // onResume then stops it and shows the dialog.
        failedWhilePaused = isStateSaved
        if (isStateSaved) return
        exportService?.stopSelf()
        CameraNotFoundDialog().show(
            this@ExportVideoActivity.supportFragmentManager, "CameraNotFoundDialog"
        )
    }

    /**
     * Back never closes the screen directly; leaving goes through CancelExportDialog.
     */
    override fun onBackPressed() {
        CancelExportDialog().show(this@ExportVideoActivity.supportFragmentManager, "CancelExportDialog")
    }

    /**
     * FFmpeg is cancelled only when a service is connected, but the main screen is opened in every
     * case.
     */
    override fun onExportCancelled() {
        val service = exportService
        if (service != null) {
            FFmpeg.cancel()
            service.stopSelf()
        }
        startActivity(Intent(this@ExportVideoActivity, MainActivity::class.java))
        finish()
    }

    override fun onProgress(progress: Int) {
        // UI updates are dropped while state is saved; each progress value is absolute, so the
        // next callback after resume brings the bar up to date.
        if (isStateSaved) return
        binding.progressText.text = getString(R.string.export_progress, "$progress")
        binding.exportSeekbar.setExportProcess(progress)
    }

    companion object {
        private const val EXTRA_KEY_VIDEO_EDIT_INFO = "extra_video_export_data"
        /**
         * Both extras are read back in onInitialize, so these keys must match what createIntent
         * writes.
         */
        private const val extra_video_text_exports = "extra_video_text_exports"
        /**
         * Builds the only intent shape that onInitialize accepts: the parcelable edit info
         * together with the serializable text export list.
         */
        fun createIntent(
            context: Context, videoExportData: VideoEditInfo, videoTextExports: ArrayList<VideoExport>
        ): Intent {
            val intent = Intent(context, ExportVideoActivity::class.java)

            intent.putExtra(EXTRA_KEY_VIDEO_EDIT_INFO, videoExportData)
            intent.putExtra(extra_video_text_exports, videoTextExports)
            return intent
        }
    }
}
