/*
 * onClick casts target to the type that belongs to kind and runs one action on it, so pairing a
 * target with the wrong kind throws ClassCastException. The actions reset a timer delay, report a
 * picked file, open a trim dialog for the current mixer audio, close a tutorial, start an export,
 * apply a trim range to a sticker layer, record a rating, or close the VIP screen. Several
 * branches both change state and dismiss their dialog in a single click.
 */
package app.ui.controls

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.audiomixer.AudioMixerItem
import app.binding.EditorScreenBinding
import app.binding.FragmentBinding
import app.dialog.RateDialog
import app.dialog2.TutorialDialog
import app.fragment.TrimDialogFragment
import app.sticker.StickerFragment
import app.sticker.VideoEditFragment
import video.model.CountdownTimer
import rate.RateHelper
import zenvara.ZenvaRaDialog
import zenvara.ZenvaRaExportCoroutine
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import share.FileOptionsDialogFragment
import survey.SurveyDialogFragment

// Shared click listener; kind selects which screen's action runs on target.
class ActionClickListener3(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val timerFragment = target as TimerFragment
                timerFragment.delay = CountdownTimer.TIMER_0
                timerFragment.applyDelay()
            }
            1 -> {
                val fileOptionsDialog = target as FileOptionsDialogFragment
                val listener = fileOptionsDialog.listener
                // With no listener the dialog is still dismissed, but no file is reported.
                if (listener != null) {
                    val file = fileOptionsDialog.file
                    listener.onFileSelected(file)
                }
                fileOptionsDialog.dismiss()
            }
            2 -> {
                val activity = target as EditVideoActivity
                val requestCode = EditVideoActivity.REQ_EVIDEO
                // Playback is paused before the trim dialog opens.
                activity.pausePlayback()
                // The current UI state must be an AudioMixerItem; any other state throws
                // ClassCastException.
                val mixerItem = activity.viewModel.uiState.value as AudioMixerItem
                val audio = mixerItem.audio
                val trimDialog = TrimDialogFragment()
                // The audio is passed under "arg_audio"; bundleOf throws IllegalArgumentException
                // if its type cannot be stored in a Bundle.
                val args = bundleOf("arg_audio" to audio)
                trimDialog.arguments = args
                val fragmentManager = activity.supportFragmentManager
                trimDialog.show(fragmentManager, "TrimFragment")
            }
            3 -> {
                val tutorialDialog = target as TutorialDialog
                tutorialDialog.dismiss()
            }
            4 -> {
                val fadeDialog = target as ZenvaRaDialog
                val requestCode = ZenvaRaDialog.DEFAULT_FLAG
                fadeDialog.pausePreview()
                val viewModel = fadeDialog.viewModel
                val scope = viewModel.viewModelScope
                // The export runs on the IO dispatcher in viewModelScope, so it is cancelled when
                // the view model is cleared, not when the dialog closes.
                scope.launch(Dispatchers.IO) {
                    ZenvaRaExportCoroutine(viewModel, null).invokeSuspend(Unit)
                }
            }
            5 -> {
                val editFragment = target as VideoEditFragment
                editFragment.dismiss()
                val hostActivity = editFragment.requireActivity()
                val activity = hostActivity as EditVideoActivity
                val stickerViewModel = editFragment.getControlViewModel()
                // Both trim values are asserted non-null, so a null value throws
                // NullPointerException.
                val editText = stickerViewModel.trimStart.value!!
                val editText2 = stickerViewModel.trimEnd.value!!
                val imageLayer = stickerViewModel.currentSticker
                imageLayer.offsetX = editText
                imageLayer.offsetY = editText2
                val textMode = editText2 - editText
                val duration = stickerViewModel.duration.value
                // The layer is enabled only when the trimmed span equals the full duration. For
                // example, start 0 and end 5000 with duration 5000 gives true, while start 1000
                // gives a span of 4000 and false. A null duration also gives false.
                imageLayer.enabled = duration != null && textMode == duration
                val binding = activity.binding
                val editorScreenbinining = binding as EditorScreenBinding
                val stickerListView = editorScreenbinining.textListView
                stickerListView.updateItem(imageLayer)
                activity.updateFloatingItems()
                val supportFragmentManager = activity.supportFragmentManager
                val text = StickerFragment::class.java.simpleName
                // The StickerFragment is found by its class simple name as the tag. If it is
                // absent, confirm mode and floatingItemUpdated are skipped, but the list item and
                // floating items have already been updated.
                val fragment = supportFragmentManager.findFragmentByTag(text)
                if (fragment != null) {
                    val fragment2 = fragment as StickerFragment
                    fragment2.showConfirmMode()
                    activity.viewModel.floatingItemUpdated.value = imageLayer
                }
            }
            6 -> {
                val rateDialog = target as RateDialog
                val requestCode = RateDialog.requestCode
                val prefsHelper = rateDialog.prefs
                val sharedPref = prefsHelper.preferences
                // "rated" is saved before the branch, so it is recorded for any rating.
                sharedPref.edit().putBoolean("rated", true).apply()
                val text = rateDialog.rating
                // Ratings below 4.0 count as low; for example, 3.5 opens the survey, while 4.0
                // goes to RateHelper.rateApp.
                val lowRating = (text < 4.0f)
                if (lowRating) {
                    val prefsHelper2 = rateDialog.prefs
                    val sharedPref2 = prefsHelper2.preferences
                    sharedPref2.edit().putBoolean("key_low_rate", true).apply()
                    rateDialog.dismiss()
                    val surveyDialogFragment = SurveyDialogFragment()
                    rateDialog.requireActivity().supportFragmentManager.also {
                        surveyDialogFragment.show(it, SurveyDialogFragment::class.java.simpleName)
                    }
                } else {
                    val binding = rateDialog.binding
                    // The binding must be a FragmentBinding; its root view supplies the context
                    // for rateApp.
                    val context = (binding as FragmentBinding).root.context
                    RateHelper.rateApp(context)
                }
                rateDialog.dismiss()
            }
            else -> {
                // Every kind outside 0 to 6, including negative values, lands here and requires an
                // ActivityVip target.
                val vipActivity = target as ActivityVip
                vipActivity.finish()
            }
        }
    }
}
