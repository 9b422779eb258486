/*
 * Forwards camera events to the CameraActivity it wraps, reading and writing that activity's
 * flags, view model and dispatchers directly. When the camera is ready, the view model is marked
 * ready and the preview is refreshed. A back request releases the camera and clears the tutorial
 * flag. A finished capture is logged to Firebase Analytics and then routed by the current trend.
 * Outfit trends go to an outfit export or the video-ready step, trends with audio go to the music
 * filter export, and all others go to the video-ready step. A captured bitmap is saved on the main
 * dispatcher, and a null one shows the scan error instead.
 */
package app.camera.handlers

import android.graphics.Bitmap
import android.os.Bundle
import app.camera.CameraListener
import app.trend.state.OutfitState
import app.outfit.OutfitItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvozo.studio.p30_time_warp.app.App
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraActivityCallbacks(private val activity: CameraActivity) : CameraListener {

    override fun onReady() {
        with(activity) { recordViewModel.isReady = true }
        activity.refreshPreview()
    }

    override fun onStateChanged(state: Boolean) {
    }

    override fun onDismissed() {
    }

    override fun onBackRequested() {
        activity.releaseCamera()
        activity.showingTutorial = false
    }

    override fun onRecordStart() {
        activity.backgroundDispatcher.launch {
            // Acts only when the activity is flagged paused. On the background dispatcher it
            // starts the camera, waits 200 ms, releases it again and then clears the flag.
            if (activity.paused) {
                CameraActivity.startCamera(activity)
                delay(200L)
                activity.releaseCamera()
                activity.paused = false
            }
        }
    }

    override fun onTimerSelected() {
        activity.launchSwitchCoroutine(3)
    }

    override fun onCaptureComplete() {
        val event = Bundle()
        event.putBoolean("video_scan", true)
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("video_scan_success", event)
        with(activity) {
            when {
                recordViewModel.getCurrentTrend().state is OutfitState -> {
                    val trend = activity.timeFilter
                    // An outfit-state trend needs an OutfitItem filter with a non-empty outfit
                    // list. Otherwise it takes the same video-ready step as the final branch,
                    // using the current music filter.
                    if (trend != null && trend is OutfitItem && trend.outfits.isNotEmpty()) {
                        activity.backgroundDispatcher.launch {
                            ExportOutfitContinuation(trend, activity, null).invokeSuspend(Unit)
                        }
                    } else {
                        val cur = activity.recordViewModel.musicFilter
                        activity.mainDispatcher.launch {
                            VideoFileReadyCoroutine(activity, cur, null).invokeSuspend(Unit)
                        }
                    }
                    return
                }

                recordViewModel.getCurrentTrend().audio != null -> {
                    recordViewModel.exportMusicFilter(recordViewModel.musicFilter)
                    return
                }

                else -> {
                    val cur2 = activity.recordViewModel.musicFilter
                    activity.mainDispatcher.launch {
                        VideoFileReadyCoroutine(activity, cur2, null).invokeSuspend(Unit)
                    }
                    return
                }
            }
        }
    }

    override fun onBitmapCaptured(photo: Bitmap?) {
        if (photo != null) {
            activity.mainDispatcher.launch {
                SaveImageContinuation(activity, photo, null).invokeSuspend(Unit)
            }
        } else {
            activity.showScanError()
        }
    }

    override fun onError(error: Exception) {
    }

    override fun onPreviewStopped() {
    }
}
