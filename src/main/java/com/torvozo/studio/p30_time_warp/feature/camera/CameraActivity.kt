/*
 * Runs the camera screen around one CameraController. Once Dexter reports every permission
 * granted, setUpCamera puts a CameraSurfaceView in wrapView, opens a CameraDevice, wraps it in the
 * controller and builds the first scan session. refresh replaces that session (timeFilter) when
 * the trend changes. launchSwitchCoroutine moves between rescan, scan and stop, and before a scan
 * it counts down and configures the recorder. The view model carries the trend, timer delay, scan
 * length and brightness, and its LiveData decide which side panel is open and when the session is
 * rebuilt. onPause stops the recorder and onCleanup releases it.
 */
package com.torvozo.studio.p30_time_warp.feature.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.base.PermissionDialogFragment
import app.ui.controls.BrightnessFragment
import app.ui.controls.CameraControlsFragment
import app.ui.controls.TimerFragment
import video.model.CountdownTimer
import androidx.core.os.bundleOf
import app.binding.ActivityCameraBinding
import app.camera.device.CameraDevice
import app.camera.handlers.ActionClickListener
import app.camera.handlers.CameraAction
import app.camera.handlers.CameraActivityCallbacks
import app.camera.handlers.CameraTouchListener
import app.camera.handlers.InjectableActivity
import app.camera.handlers.MultiClickListener
import app.camera.handlers.showOutfitResult
import app.camera.handlers.OnEventContinuation
import app.camera.handlers.Refreshable
import app.camera.handlers.VideoFileReadyCoroutine
import app.media.convert.ErrorResult
import app.media.convert.SuccessResult
import app.camera.view.CameraSurfaceView
import app.core.CallbackAdapter
import app.listeners.ClickHandler
import app.outfit.OutfitItem
import app.playback2.IndexListener
import app.playback2.PlaybackListener
import app.recorder.CameraController
import app.session.OutfitSession
import app.trend.state.OutfitState
import app.trend.state.RecordState
import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.warptime.tiktokfilter.timewarpscan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.ScanSettings
import prefs.SharedPrefs
import storage.PrefsHolder
import java.io.File
import javax.inject.Inject

/**
 * The camera screen: the preview with its time-warp scan (timeFilter) run by the recorder
 * (cameraRecorder), the header and bottom panels, the countdown and the scan buttons.
 */
class CameraActivity : InjectableActivity<ActivityCameraBinding>(), TimerFragment.TimerListener,
    BrightnessFragment.BrightnessListener, CameraControlsFragment.CameraControlsListener {

    interface FlashListener {
        fun onFlashChanged(enabled: Boolean)
    }

    /**
     * showPanel calls one of these for each action, and hidePanel always ends with onPanelsClosed.
     */
    interface ControlCallbacks {
        fun onResolutionPanel()
        fun onBrightnessPanel()
        fun onTimerPanel()
        fun onPanelsClosed()
    }

    @Inject
    lateinit var sharedPref: SharedPrefs

    @Inject
    lateinit var timerView: PrefsHolder

    @Inject
    lateinit var photoRepository: app.media.LocalImageProvider

    /**
     * Scoped to this activity through viewModels(), so the trend, timer and brightness outlive a
     * configuration change, while the camera fields below are rebuilt.
     */
    val recordViewModel: RecordViewModel by viewModels()

    /**
     * timeFilter and cameraRecorder.session are set together in refresh. timeFilter stays null
     * until a refresh runs with a device present.
     */
    @JvmField var timeFilter: OutfitSession? = null
    @JvmField var cameraRecorder: CameraController? = null
    @JvmField var glSurfaceView: GLSurfaceView? = null
    @JvmField var flashListener: FlashListener? = null
    @JvmField var panelCallbacks: ControlCallbacks? = null
    @JvmField var refreshable: Refreshable? = null
    @JvmField var timerFragment: PlaybackListener? = null
    @JvmField var brightnessPanel: PlaybackListener? = null
    @JvmField var resolutionPanel: PlaybackListener? = null
    @JvmField var indexListener: IndexListener? = null
    @JvmField var paused = false
    @JvmField var recording = false
    /**
     * Kept apart from the session so that a swipe made before a session exists, or before a
     * rebuild, still applies. refresh hands it to each new session.
     */
    @JvmField var swipeMode = OutfitSession.MODE_DOWN
    @JvmField var showingTutorial = true
    /**
     * Set when the picker changes the trend's media. refresh clears it only when a device exists,
     * so without a camera the flag survives and the next scan rebuilds the session.
     */
    @JvmField var trendChanged = false
    @JvmField var hideRunnable: Runnable? = null
    @JvmField var handler: Handler? = null
    private var flash = false

    /**
     * The photo the picker saved ("extra_photo") joins the outfit session's photos (outfits) on an
     * outfit trend; otherwise it becomes the before/after trend's media.
     */
    private val photoPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = result.data?.getStringExtra("extra_photo") ?: return@registerForActivityResult
        (timeFilter as? OutfitItem)?.let { it.outfits.add(path); return@registerForActivityResult }
        (recordViewModel.getCurrentTrend().state as? RecordState)?.media = path
        // Only the before/after path gets here. An outfit photo returns above, because it goes
        // into the live OutfitItem and needs no new session.
        trendChanged = true
        refresh()
    }

    /** The add-media button: opens the photo picker. */
    fun pickPhoto() {
        photoPicker.launch(Intent(this, PhotoPickerActivity::class.java))
    }

    override fun createBinding(): ActivityCameraBinding = ActivityCameraBinding.inflate(layoutInflater)

    override fun onInitialize(savedInstanceState: Bundle?) {
        (intent?.getSerializableExtra(EXTRA_TREND) as? ScanSettings)?.let { recordViewModel.applyTrend(it) }
        // The brightness panel starts from the view model's brightness index ("arg_brightness").
        if (savedInstanceState == null) {
            // Only a fresh start adds the panel, because after recreation the fragment manager
            // restores it and adding again would stack a second one. commitNow attaches it before
            // this method goes on.
            val panel = BrightnessFragment().apply { arguments = bundleOf("arg_brightness" to this@CameraActivity.recordViewModel.pendingCount) }
            supportFragmentManager.beginTransaction().add(R.id.panel_brightness, panel).commitNow()
        }
        // Camera setup waits for all four permissions. Any refusal shows PermissionDialogFragment
        // and leaves cameraRecorder null, so refresh returns early and a scan stops after its
        // countdown.
        Dexter.withContext(this).withPermissions(*PERMISSIONS).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    // setUpCamera is a suspend function, so it runs in lifecycleScope and is
                    // cancelled with the activity.
                    lifecycleScope.launch { setUpCamera(this@CameraActivity) }
                } else {
                    PermissionDialogFragment().show(supportFragmentManager, PermissionDialogFragment::class.java.simpleName)
                }
            }

            override fun onPermissionRationaleShouldBeShown(list: MutableList<PermissionRequest>?, token: PermissionToken?) {
                // Continuing the request lets the system prompt appear instead of stalling on a
                // rationale screen.
                token?.continuePermissionRequest()
            }
        }).check()
    }

    override fun onSetup() {
        binding.wrapView.setOnTouchListener(CameraTouchListener(this))
        binding.btnRescan.setOnClickListener(ActionClickListener(this, 0))
        binding.btnStop.setOnClickListener(ClickHandler(this, 1))
        // Backing out of a scan cancels the session's work before returning to the rescan state
        // (2).
        binding.btnRecordBack.setOnClickListener {
            timeFilter?.cancel()
            launchSwitchCoroutine(2)
        }
        binding.btnOutfitRescan.setOnClickListener {
            (timeFilter as? OutfitItem)?.results?.clear()
            launchSwitchCoroutine(2)
        }
    }

    override fun onReady() {
        // NONE_ACTION does not say which panel was open, so the one to close is taken from
        // lastAction.
        recordViewModel.actionLiveData.observe(this) { action ->
            if (action == CameraAction.NONE_ACTION) hidePanel(recordViewModel.lastAction) else showPanel(action)
        }
        recordViewModel.updatedLiveData.observe(this) { refresh() }
        // A trend's music mixed into the scan's video (exportMusicFilter): the mixed file goes on
        // to the editor as a plain scan's video does.
        recordViewModel.exportStatusView.observe(this) { result ->
            when (result) {
                is SuccessResult -> mainDispatcher.launch { VideoFileReadyCoroutine(this@CameraActivity, result.outputPath, null).invokeSuspend(Unit) }
                is ErrorResult -> showScanError()
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isReady lives in the view model, so this restart to state 2 happens once per view model,
        // not on every resume. A resume before setUpCamera has made the recorder starts nothing.
        if (cameraRecorder != null && !recordViewModel.isReady) {
            recordViewModel.isReady = true
            launchSwitchCoroutine(2)
        }
    }

    override fun onPause() {
        // Stops the recorder but keeps it. Only releaseResources drops it, and startCamera starts
        // it again.
        releaseCamera()
        super.onPause()
    }

    override fun onCleanup() {
        releaseResources()
    }

    /** Opens the panel of the action and closes the others. */
    fun showPanel(action: CameraAction) {
        // All three visibilities come from the one action, so at most one panel is visible
        // afterwards, and NONE_ACTION hides them all.
        binding.panelTimer.isVisible = action == CameraAction.TIMER_ACTION
        binding.panelBrightness.isVisible = action == CameraAction.BRIGHTNESS_ACTION
        binding.panelResolution.isVisible = action == CameraAction.RESOLUTION_ACTION
        when (action) {
            CameraAction.TIMER_ACTION -> panelCallbacks?.onTimerPanel()
            // The brightness panel shows its bar on onPlay: it is told so as it opens.
            CameraAction.BRIGHTNESS_ACTION -> { brightnessPanel?.onPlay(); panelCallbacks?.onBrightnessPanel() }
            CameraAction.RESOLUTION_ACTION -> panelCallbacks?.onResolutionPanel()
            CameraAction.NONE_ACTION -> panelCallbacks?.onPanelsClosed()
        }
    }

    /**
     * Only the named panel goes GONE and the others keep their state, unlike showPanel, which sets
     * all three.
     */
    fun hidePanel(action: CameraAction) {
        when (action) {
            CameraAction.TIMER_ACTION -> binding.panelTimer.isGone = true
            CameraAction.BRIGHTNESS_ACTION -> binding.panelBrightness.isGone = true
            CameraAction.RESOLUTION_ACTION -> binding.panelResolution.isGone = true
            CameraAction.NONE_ACTION -> Unit
        }
        panelCallbacks?.onPanelsClosed()
    }

    /**
     * Tells the timer and resolution panels that a scan runs (true) or has ended; the brightness
     * panel, shown on onPlay and hidden on onPlaybackStopped, is told only as it opens.
     */
    private fun notifyPanels(scanning: Boolean) {
        for (panel in listOf(timerFragment, resolutionPanel)) {
            if (scanning) panel?.onPlay() else panel?.onPlaybackStopped()
        }
    }

    fun setFlash(enabled: Boolean) {
        // The flag is stored even without a camera, so setUpCamera can put it onto the next
        // device; the device gets it now only if one exists.
        flash = enabled
        cameraRecorder?.device?.flash = enabled
        flashListener?.onFlashChanged(enabled)
    }

    /** The timer panel's delay: the countdown before the next scan. */
    override fun onDelaySelected(delay: CountdownTimer) {
        recordViewModel.timerDelay = delay
    }

    /** The timer panel's length bar (milliseconds): how long the next scan takes. */
    override fun onSecondsChanged(seconds: Int) {
        recordViewModel.recordLength = seconds
    }

    /** The brightness panel's value (-50..50 around the middle) lightens or darkens the frames. */
    override fun onBrightnessSet(brightness: Int) {
        recordViewModel.pendingCount = brightness
        // A panel value of 25 gives 0.25 and -50 gives -0.5. The raw value stays in pendingCount,
        // which seeds a new brightness panel's "arg_brightness".
        cameraRecorder?.device?.brightness = brightness / 100f
    }

    /** The header's flash button (its listener call is named onBackRequested) switches the flash. */
    override fun onBackRequested() {
        setFlash(!flash)
    }

    /** Builds the scan session for the current trend. */
    fun refresh() {
        // reset runs even without a device. Everything after it needs the device's frame size for
        // the new session.
        refreshable?.reset()
        val device = cameraRecorder?.device ?: return
        val outfit = recordViewModel.getCurrentTrend().state is OutfitState
        // Outfit trends get an OutfitItem that writes under filesDir/outfit_dir; any other trend
        // gets a plain OutfitSession.
        val session = if (outfit) OutfitItem(device.width, device.height, File(filesDir, "outfit_dir")) else OutfitSession(device.width, device.height)
        session.setMode(swipeMode)
        timeFilter = session
        cameraRecorder?.session = session
        // Reached only after a session was installed, so a failed refresh leaves the flag set for
        // the next scan.
        trendChanged = false
    }

    fun refreshPreview() {
        startCamera(this)
    }

    fun releaseCamera() {
        cameraRecorder?.stop()
    }

    fun releaseResources() {
        cameraRecorder?.release()
        // A null recorder makes onResume, refresh and the scan path treat the camera as absent
        // until setUpCamera runs again.
        cameraRecorder = null
    }

    fun hideLoading() {
        binding.layoutLoading.isGone = true
    }

    fun showScanError() {
        hideLoading()
        Toast.makeText(this, R.string.camera_scan_error, Toast.LENGTH_SHORT).show()
        // After an error the screen returns to rescan (state 2), which also tells the panels the
        // scan ended.
        launchSwitchCoroutine(2)
    }

    /**
     * Moves the screen to a state (2 rescan, 3 scan, 4 stop); a scan first counts down the timer's
     * delay and sets the session up for the trend's length and the photo or video mode.
     */
    fun launchSwitchCoroutine(state: Int) {
        lifecycleScope.launch {
            if (state == 3) {
                val countdown = binding.tvCountdown
                // Counts down in whole-second labels, rounded up. For a 2500 ms delay it shows 3
                // and waits 1000 ms, shows 2 and waits 1000 ms, then shows 1 and waits the
                // remaining 500 ms. A zero delay skips the loop.
                var left = recordViewModel.timerDelay.delayMillis
                while (left > 0) {
                    countdown.isVisible = true
                    countdown.text = ((left + 999) / 1000).toString()
                    delay(minOf(1000L, left))
                    left -= 1000L
                }
                countdown.isGone = true
                // Without a recorder the countdown has still run, but return@launch leaves the
                // whole coroutine, so neither notifyPanels nor onEvent is called.
                val recorder = cameraRecorder ?: return@launch
                if (timeFilter == null || trendChanged) refresh()
                val session = timeFilter ?: return@launch
                session.durationMs = recordViewModel.recordLength
                session.fps = recorder.fps
                // Photo mode is on unless busyLiveData holds true, so a null value counts as photo
                // mode.
                recorder.photoMode = recordViewModel.busyLiveData.value != true
                val out = File(filesDir, "${System.currentTimeMillis()}.mp4").path
                // The same timestamped path goes to the recorder and to the view model's
                // musicFilter, so both refer to this scan's file.
                recorder.outputPath = out
                recordViewModel.musicFilter = out
                recorder.startRecording()
                binding.btnStop.isVisible = true
                binding.btnRecordBack.isVisible = true
            }
            // Panels hear true only for state 3; states 2 and 4 tell them the scan ended. For a
            // scan this runs after recording has started, that is, after the countdown.
            notifyPanels(state == 3)
            onEvent(state)
        }
    }

    fun onEvent(state: Int) {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = OnEventContinuation(state, this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        const val EXTRA_TREND = "extra_trend"
        /**
         * Dexter must report every entry granted before setUpCamera runs. The array is spread into
         * withPermissions in onInitialize.
         */
        @JvmField
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, trend: ScanSettings? = null): Intent =
            Intent(context, CameraActivity::class.java).apply { trend?.let { putExtra(EXTRA_TREND, it) } }

        /** Opens the camera: a preview surface in wrapView, the device and its recorder. */
        @JvmStatic
        suspend fun setUpCamera(activity: CameraActivity) {
            val surface = CameraSurfaceView(activity.applicationContext)
            surface.setTouchListener(CallbackAdapter(activity, 5))
            // Clearing wrapView first means a repeated setup leaves one preview surface instead of
            // a stack.
            activity.binding.wrapView.removeAllViews()
            activity.binding.wrapView.addView(surface)
            activity.glSurfaceView = surface
            val device = CameraDevice(PREVIEW_WIDTH, PREVIEW_HEIGHT)
            device.target = surface.holder
            // The remembered flash state goes onto the new device, so a rebuilt camera keeps the
            // user's choice.
            device.flash = activity.flash
            activity.cameraRecorder = CameraController(device, CameraActivityCallbacks(activity), File(activity.cacheDir, "scan_frames"))
            // A tap on the preview during an outfit scan keeps the scan's picture as an outfit
            // shot, shown over the preview.
            activity.cameraRecorder?.onScanTap = Runnable {
                MultiClickListener(activity, 0).onClick(surface)
                activity.lifecycleScope.launch { showOutfitResult(activity) }
            }
            // refresh must follow the recorder's creation, since it reads cameraRecorder.device
            // for the session size. The preview starts only once a session is installed.
            activity.refresh()
            startCamera(activity)
            activity.onEvent(1)
        }

        @JvmStatic
        fun startCamera(activity: CameraActivity) {
            activity.cameraRecorder?.start()
        }

        /** A swipe picks the scan direction: 1 left to right, 0 top to bottom. */
        @JvmStatic
        fun handleSwipe(activity: CameraActivity, direction: Int) {
            activity.swipeMode = direction
            activity.timeFilter?.setMode(direction)
        }

        @JvmStatic
        fun launchCoroutineWithAction(activity: CameraActivity, action: () -> Any?) {
            // The action runs in lifecycleScope, so it is dropped if the activity is destroyed
            // first.
            activity.lifecycleScope.launch { action() }
        }

        /**
         * The portrait size passed to each CameraDevice made in setUpCamera.
         */
        const val PREVIEW_WIDTH = 360
        const val PREVIEW_HEIGHT = 640
    }
}
