/*
 * Offers share buttons for one video file. createBinding inflates the layout by hand and binds its
 * five image buttons, each wired to a listener holding this fragment. shareTo builds a share
 * intent for one target package, exposing the file through the app's FileProvider. newInstance
 * stores the file and its media type as arguments for onInitialize.
 */
package share

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import app.binding.LayoutShareBinding
import app.listeners.ShareClickListener
import app.ui.controls.ActionClickListener
import app.ui.controls.BackClickListener
import app.ui.controls.DelegatingClickListener
import app.ui.controls.IndexedClickListener
import com.warptime.tiktokfilter.timewarpscan.R
import audio.util.MediaType
import java.io.File
import ui.player.BaseBindingFragment

class ShareDialogFragment : BaseBindingFragment<LayoutShareBinding>() {

    lateinit var file: File

    override fun createBinding(): LayoutShareBinding {
        val v = layoutInflater.inflate(R.layout.layout_share, null, false)
        // id always holds the view being looked up, so the exception below names the first button
        // that is missing.
        var id = R.id.btn_share_fb
        val btnShareFb = v.findViewById<ImageView>(id)
        if (btnShareFb != null) {
            id = R.id.btn_share_ins
            val btnShareIns = v.findViewById<ImageView>(id)
            if (btnShareIns != null) {
                id = R.id.btn_share_more
                val btnShareMore = v.findViewById<ImageView>(id)
                if (btnShareMore != null) {
                    id = R.id.btn_share_tik
                    val btnShareTik = v.findViewById<ImageView>(id)
                    if (btnShareTik != null) {
                        id = R.id.btn_share_tw
                        val btnShareTw = v.findViewById<ImageView>(id)
                        if (btnShareTw != null) {
                            // The root view must be a LinearLayout, or this cast throws.
                            return LayoutShareBinding(
                                v as LinearLayout,
                                btnShareFb,
                                btnShareIns,
                                btnShareMore,
                                btnShareTik,
                                btnShareTw
                            )
                        }
                    }
                }
            }
        }
        // One of the share buttons is missing from the layout.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        file = arguments?.getSerializable("arg_file") as File
        // Both arguments must be present; a null cast to MediaType throws just as for the file.
        val type = arguments?.getSerializable("arg_type") as MediaType

    }

    override fun onSetup() {
        val shareBinding = binding as LayoutShareBinding
        shareBinding.btnShareFb.setOnClickListener(DelegatingClickListener(this,2))
        shareBinding.btnShareIns.setOnClickListener(IndexedClickListener(this,1))
        shareBinding.btnShareTw.setOnClickListener(ActionClickListener(this,2))
        shareBinding.btnShareTik.setOnClickListener(BackClickListener(this,2))
        shareBinding.btnShareMore.setOnClickListener(ShareClickListener(this,2))
    }

    /** Sends the file to the given app's share screen; a missing app or file is only logged. */
    fun shareTo(packageName: String) {
        // Throws if the fragment is no longer attached.
        val context = requireContext()
        try {
            val intent = Intent(Intent.ACTION_SEND).setPackage(packageName)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
                .setType("video/*")
            // The chooser title is the literal text "share_via".
            context.startActivity(Intent.createChooser(intent, "share_via"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        fun newInstance(
            file: File,
            type: MediaType
        ): ShareDialogFragment {
            // Both values are read back in onInitialize with getSerializable, so each must be
            // Serializable.
            return ShareDialogFragment().apply {
                arguments = bundleOf(
                    "arg_file" to file, "arg_type" to type
                )
            }
        }
    }
}
