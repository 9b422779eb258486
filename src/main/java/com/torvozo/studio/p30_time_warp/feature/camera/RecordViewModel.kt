/*
 * Holds the camera's recording state: the active trend, record lengths, the countdown timer read
 * from preferences, the last panel action and export progress. To export a clip, exportMusicFilter
 * either publishes the input path as a success at once, when the current trend has no audio, or
 * hands it to the frame exporter with an ExportCallback. That callback reports progress through
 * updateProgress and writes its results to exportStatus. The UI observes exportStatus read-only
 * through exportStatusView.
 */
package com.torvozo.studio.p30_time_warp.feature.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.convert.ConverterResult
import app.media.convert.ExportingResult
import app.media.convert.SuccessResult
import kotlinx.coroutines.launch
import app.trend.state.RecordState
import prefs.SharedPrefs
import app.trend.TrendRepository
import app.camera.handlers.CameraAction
import app.camera.handlers.FrameExporter
import video.model.CountdownTimer
import model.ScanSettings

class RecordViewModel(private val sharedPref: SharedPrefs, val recordRepository: FrameExporter) : ViewModel() {

    var progressOffset = 0
    private var isProcessing = false
    var isReady = false
    @JvmField var pendingCount = 0
    val exportStatus = MutableLiveData<ConverterResult>()
    val exportStatusView: LiveData<ConverterResult> = exportStatus

    var musicFilter = ""

    @JvmField val trendLiveData = MutableLiveData<ScanSettings>()
    var savedLength = 5000
    @JvmField var recordLength = 5000
    /** Time recorded so far in the current recording; zeroed when a recording stops. */
    @JvmField var recordTime = 0
    /**
     * maxLength copies savedLength once at construction, so it starts at 5000; applyTrend changes
     * savedLength but never maxLength.
     */
    var maxLength = savedLength

    @JvmField var timerDelay: CountdownTimer
    @JvmField var step: Int

    init {
        sharedPref.preferences.apply {
            // A stored delay maps to a timer; any value other than 0, 3000, 5000 or 10000 falls
            // back to TIMER_0.
            timerDelay = getLong("CAMERA_DELAY_TIMER", 0).run {
                when (this) {
                    0L -> CountdownTimer.TIMER_0
                    3000L -> CountdownTimer.TIMER_3
                    5000L -> CountdownTimer.TIMER_5
                    10000L -> CountdownTimer.TIMER_10
                    else -> CountdownTimer.TIMER_0
                }
            }

            step = 1

            recordLength = getInt("RECORD_LENGTH_MODE", 5000)
        }
    }

    @JvmField val busyLiveData = MutableLiveData<Boolean>(false)
    @JvmField val updatedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var lastAction = CameraAction.NONE_ACTION
    @JvmField val actionLiveData = MutableLiveData<CameraAction>(lastAction)


    fun applyTrend(trend: ScanSettings) {
        // Only a trend with its own duration stores the current length, unless another trend's
        // duration is already active; a trend without one restores the stored length.
        if (trend.duration != null && trendLiveData.value?.duration == null) {
            savedLength = recordLength
        }

        trendLiveData.value = trend
        // Example: with recordLength 5000 and no active duration, a trend with duration 15000
        // saves 5000 and sets 15000; a later trend without a duration restores 5000.
        recordLength = trend.duration ?: savedLength
        updatedLiveData.value = true
    }

    fun getCurrentTrend(): ScanSettings {
        return trendLiveData.value ?: TrendRepository.defaultTrend
    }

    fun getAudioTrend(): RecordState? {
        return getCurrentTrend().state as? RecordState
    }


    fun setAction(action: CameraAction = CameraAction.NONE_ACTION) {
        // The `!!` holds because actionLiveData is created with an initial value.
        lastAction = actionLiveData.value!!
        actionLiveData.value = action
    }


    /** Closes the open panel (a touch on the preview). */
    @JvmOverloads fun closePanel(action: CameraAction = CameraAction.NONE_ACTION) = setAction(action)

    /** Photo mode: the open panel closes. */
    @JvmOverloads fun startRecordDefault(action: CameraAction = CameraAction.NONE_ACTION) = setAction(action)

    /**
     * A null busy value counts as not idle; busyLiveData starts as false.
     */
    fun isExportIdle() = (busyLiveData.value == false)

    fun exportMusicFilter(vIn: String) = viewModelScope.launch {

        val audio = getCurrentTrend().audio
        if (audio == null) {
            exportStatus.value = SuccessResult(vIn)
        } else {
            recordRepository.processVideo(vIn, audio, ExportCallback(this@RecordViewModel))
        }
    }

    companion object {
        // Progress is scaled by the record length and offset by the passes already finished.
        fun updateProgress(viewModel: RecordViewModel, percentage: Int) {
            val current = viewModel.exportStatus.value
            // When no status exists yet, ExportingResult(0) is posted, but `current` is still
            // null, so this call's percentage is dropped and the next call compares against 0.
            current ?: run { viewModel.exportStatus.value = ExportingResult(0) }
            if (current is ExportingResult) {
                val last = current.progress
                // Example: percentage 2500 with maxLength 5000 and offset 0 gives 50; the same
                // percentage with offset 100 gives 150, which is clamped to 100.
                var progress = (percentage/viewModel.maxLength.toFloat()*100+viewModel.progressOffset)
                if (progress>100f)
                    progress = 100f
                // Only increases are posted, so shown progress never moves backward.
                if (progress > last) {
                    viewModel.exportStatus.value = ExportingResult(progress.toInt())
                }
            }

        }
    }
}
