/*
 * Routes clicks from several screens through one listener, choosing the action by kind and casting
 * target to the type that kind expects. A kind paired with the wrong target type throws
 * ClassCastException. Kinds 1–9 each have their own branch, and every other value dismisses a
 * survey dialog.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.camera.handlers.CameraAction
import app.ui.controls.CameraControlsFragment
import app.base.PermissionDialogFragment
import app.binding.ButtonBinding
import app.binding.EditorScreenBinding
import app.binding.ItemBinding
import app.editor.TextLayer
import app.media.model.Audio
import app.media.model.VideoEditInfo
import app.overlay.TextOverlayUtils
import app.overlay.TextStyle
import app.audiosearch.sheet.AddTextDialogFragment
import app.textedit.EditTimeTextFragment
import app.volume.AudioVolumeFragment
import app.confirmdelete.ConfirmDeleteVideosFragment
import survey.SurveyDialogFragment
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity
import com.torvozo.studio.p30_time_warp.feature.detail_photo.PhotoActivity
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity
import java.io.File

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val act = target as CameraActivity
                // Cancels any running timeFilter before marking recording and starting the
                // coroutine with 4.
                act.timeFilter?.cancel()
                act.recording = true
                act.launchSwitchCoroutine(4)
            }
            2 -> {
                val frag = target as CameraControlsFragment
                // Posts a timer action to the record view model instead of acting on the camera
                // directly.
                frag.getRecordViewModel().setAction(CameraAction.TIMER_ACTION)
            }
            3 -> {
                val act = target as PhotoActivity
                // Clears pendingAction, opens the main screen and finishes this activity so it
                // leaves the back stack.
                act.pendingAction = -1
                act.startActivity(Intent(act, MainActivity::class.java))
                act.finish()
            }
            4 -> {
                val act = target as EditVideoActivity
                act.resetAudioSelection()
            }
            5 -> {
                val frag = target as AddTextDialogFragment
                frag.hideKeyboard(v)
                val textView = frag.binding.edtText
                // In edit mode the existing videoItem is refreshed from pageData. Otherwise a new
                // layer is built, but only for non-empty text. The dialog is dismissed in both
                // cases.
                if (frag.isEditMode) {
                    frag.videoItem?.let { txt ->
                        txt.edited = true
                        txt.visible2 = frag.pageViewModel.isFirstLoad
                        txt.bitmapWidth = frag.pageViewModel.pageIndex
                        txt.bitmapHeight = frag.pageViewModel.pageCount
                        val data: TextStyle = frag.pageViewModel.pageData
                        data.text = textView.text.toString()
                        // The edit field's measured width and height are stored in pageData and
                        // then copied to the layer's layoutWidth and layoutHeight.
                        data.lineSpacing = textView.width
                        data.strokeWidth = textView.height
                        txt.config = data
                        txt.setTextSize(data.fontSize)
                        txt.layoutWidth = data.lineSpacing
                        txt.layoutHeight = data.strokeWidth
                        txt.text = data.text
                        // The letterSpacing and outlineAlpha values are converted from dp to
                        // pixels with the layer's context.
                        txt.paddingStart = TextOverlayUtils.dpToPx(txt.context, data.letterSpacing)
                        txt.cornerRadius = TextOverlayUtils.dpToPx(txt.context, data.outlineAlpha)
                        txt.shadow = data.shadow
                        txt.textColor = data.backgroundColor
                        txt.textAlpha = data.opacity
                        txt.backgroundColor = data.textColor
                        txt.backgroundAlpha = data.alpha
                        txt.hasBackground = data.bold
                        txt.textColor = data.backgroundColor
                        val tf = data.loadTypeface(txt.context)
                        txt.paint.typeface = tf
                        txt.setAlignment(data.outlineWidth)
                        txt.paint.shader = data.gradient
                        // The layout is rebuilt after every property above is assigned, and the
                        // change callback then receives the updated item.
                        txt.buildLayout()
                        AddTextDialogFragment.onItemChangeCallback(txt, frag.isEditMode)
                    }
                } else {
                    val textStr = textView.text.toString()
                    // Blank text creates no layer, and the dialog still closes.
                    if (!TextUtils.isEmpty(textStr)) {
                        val data: TextStyle = frag.pageViewModel.pageData
                        data.text = textStr
                        data.lineSpacing = textView.width
                        data.strokeWidth = textView.height
                        data.textColor = textView.currentTextColor
                        val item = TextLayer(frag.requireActivity(), data)
                        item.visible2 = frag.pageViewModel.isFirstLoad
                        item.bitmapWidth = frag.pageViewModel.pageIndex
                        // When pageCount is 0, it is filled from the media's duration for Audio or
                        // VideoEditInfo. For any other media it stays 0.
                        if (frag.pageViewModel.pageCount == 0) {
                            val m = frag.pageViewModel.media
                            if (m is Audio) {
                                frag.pageViewModel.pageCount = (frag.pageViewModel.media as Audio).duration.toInt()
                            } else if (m is VideoEditInfo) {
                                frag.pageViewModel.pageCount = (frag.pageViewModel.media as VideoEditInfo).video.duration
                            }
                        }
                        item.bitmapHeight = frag.pageViewModel.pageCount
                        AddTextDialogFragment.onItemChangeCallback(item, frag.isEditMode)
                    }
                }
                frag.dismiss()
            }
            6 -> {
                val frag = target as EditTimeTextFragment
                (frag.binding as ButtonBinding).seekbar.decreaseStartTime()
            }
            7 -> {
                val frag = target as AudioVolumeFragment
                // The double-bang throws if the volume LiveData has no value yet.
                frag.viewModel.item.volume = frag.viewModel.volume.value!!
                val act = frag.requireActivity() as EditVideoActivity
                val vol = frag.viewModel.item.volume
                val mixer = (act.getBinding() as EditorScreenBinding).addMusicView.mixerContainer
                // The mixer's last item gets the new volume, and it is re-prepared only when its
                // file exists, since prepare() applies the volume to a new player. A null url
                // checks File(""), which does not exist.
                mixer.lastItem?.volume = vol
                if (File(mixer.lastItem?.audio?.url ?: "").exists()) {
                    mixer.lastItem?.prepare()
                }
                act.setPlayingState(true)
                frag.dismiss()
            }
            8 -> {
                val frag = target as ConfirmDeleteVideosFragment
                frag.dismiss()
            }
            9 -> {
                val frag = target as PermissionDialogFragment
                // Builds a package: URI so the system settings screen opens on this app's details
                // page.
                val uri = Uri.fromParts("package", (frag.getBinding() as ItemBinding).rootView.context.packageName, null)
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = uri
                (frag.getBinding() as ItemBinding).rootView.context.startActivity(intent)
                frag.dismiss()
            }
            else -> {
                // Every kind not handled above lands here.
                val frag = target as SurveyDialogFragment
                frag.dismiss()
            }
        }
    }
}
