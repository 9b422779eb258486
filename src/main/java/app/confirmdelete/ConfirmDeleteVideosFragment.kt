/*
 * Bottom sheet that confirms deleting videos received through its arguments. newInstance stores
 * the list under ARG_VIDEOS, onInitialize restores it into videos and writes the plural count, and
 * Yes passes videos to a parent fragment that implements ConfirmListener, while No just dismisses.
 */
package app.confirmdelete

import android.content.Context
import android.os.Bundle
import app.binding.ConfirmDeleteFileDialogBinding
import app.media.model.Video
import androidx.core.os.bundleOf
import com.warptime.tiktokfilter.timewarpscan.R
import ui.player.BaseBottomSheetFragment

class ConfirmDeleteVideosFragment : BaseBottomSheetFragment<ConfirmDeleteFileDialogBinding>() {

    interface ConfirmListener {
        fun onConfirm(videos: ArrayList<Video>)
    }

    var videos: ArrayList<Video> = arrayListOf()
    var listener: ConfirmListener? = null

    override fun createBinding(): ConfirmDeleteFileDialogBinding =
        ConfirmDeleteFileDialogBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the sheet has no parent fragment; if that parent lacks ConfirmListener,
        // listener stays null and Yes has no effect.
        val parent = requireParentFragment()
        if (parent is ConfirmListener) {
            listener = parent
        }
    }

    override fun onSetup() {
        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            listener?.onConfirm(videos)
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        videos = requireArguments().getParcelableArrayList<Video>(ARG_VIDEOS) as ArrayList<Video>
        // First size selects the plural form, second is the formatted number, so 1 video uses the
        // singular form with 1.
        binding.description.text = resources.getQuantityString(
            R.plurals.confirm_delete_description,
            videos.size,
            videos.size,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshHost()
    }

    companion object {
        private const val ARG_VIDEOS = "arg_videos"

        fun newInstance(videos: ArrayList<Video>) = ConfirmDeleteVideosFragment().apply {
            arguments = bundleOf(ARG_VIDEOS to videos)
        }
    }
}
