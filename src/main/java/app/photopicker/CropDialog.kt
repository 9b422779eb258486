/*
 * Shows an image file in a bottom sheet for cropping and hands the cropped bitmap to the host. The
 * path arrives as a fragment argument from newInstance, and onStart dismisses the sheet if the
 * file is missing. onInitialize decodes the file off the main thread, then loads it into the crop
 * view and wires the buttons. Confirming crops on the IO dispatcher, passes the result to the
 * listener taken from the host context in onAttach, then dismisses. All coroutines run in uiScope,
 * whose children are cancelled when the view is destroyed.
 */
package app.photopicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.binding.CropLayoutBinding
import com.visualize.photoeditor.CropImageView
import com.warptime.tiktokfilter.timewarpscan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.player.BaseBottomSheetFragment
import java.io.File

class CropDialog : BaseBottomSheetFragment<CropLayoutBinding>() {
    private lateinit var imagePath: String
    private var listener: CropListener? = null
    /**
     * A separate scope on the main dispatcher, not tied to the fragment lifecycle; onDestroyView
     * cancels its children but keeps its Job, so it can launch again if the view is recreated.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + Job())

    interface CropListener {
        fun onCropped(bitmap: Bitmap)
    }

    override fun createBinding(): CropLayoutBinding {
        val inflatedView = layoutInflater.inflate(
            R.layout.crop_layout,
            null as ViewGroup?,
            false as Boolean,
        )
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_add
        val btnAdd = inflatedView.findViewById<TextView>(R.id.btn_add)
        if (btnAdd != null) {
            missingId = R.id.btn_back
            val btnBack = inflatedView.findViewById<FrameLayout>(R.id.btn_back)
            if (btnBack != null) {
                missingId = R.id.crop_view
                val cropView = inflatedView.findViewById<CropImageView>(R.id.crop_view)
                if (cropView != null) {
                    // The root is cast to ConstraintLayout, so a layout with a different root type
                    // fails here with a ClassCastException.
                    return CropLayoutBinding(
                        rootView = inflatedView as ConstraintLayout,
                        btnAdd = btnAdd,
                        btnBack = btnBack,
                        cropView = cropView,
                    )
                }
            }
        }
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // A missing argument gives the string "null" through Kotlin's nullable toString, so
        // onStart finds no such file and dismisses.
        this.imagePath = getArguments()?.getString("arg_image_path").toString()

        uiScope.launch {
            val bitmap =
                withContext(Dispatchers.IO) {
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded, and
                    // that null goes straight to setImageBitmap.
                    return@withContext BitmapFactory.decodeFile(imagePath)
                }

            // The crop size is the full display size in pixels, for example 1080 by 2340 on a
            // screen of that resolution.
            val size = resources.displayMetrics
            (binding as CropLayoutBinding).cropView.setImageBitmap(bitmap)
            (binding as CropLayoutBinding).cropView.setCropSize(size.widthPixels, size.heightPixels)

            (binding as CropLayoutBinding).btnAdd.setOnClickListener { confirmCrop() }
            (binding as CropLayoutBinding).btnBack.setOnClickListener { dismiss() }
        }
    }

    fun confirmCrop() {
        // The crop runs on IO; the listener gets the result and the dialog is dismissed after it
        // returns.
        uiScope.launch {
            val bitmap =
                withContext(Dispatchers.IO) {
                    return@withContext (binding as CropLayoutBinding).cropView.getCroppedBitmap()
                }

            // With no listener, the crop still runs and the sheet is dismissed, but the bitmap
            // goes nowhere.
            this@CropDialog.listener?.onCropped(bitmap)
            dismiss()
        }
    }

    override fun onDestroyView() {
        uiScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements CropListener; otherwise it
        // stays null.
        if (context is CropListener) {
            this.listener = context
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so a file deleted while the sheet is in the background also
        // triggers the toast and dismissal.
        val imgFile: File = File(this.imagePath)
        if (!imgFile.exists()) {
            Toast.makeText(requireContext(), R.string.file_not_exist, Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    companion object {
        fun newInstance(imagePath: String) = CropDialog().apply {
            // This key must match the one read in onInitialize.
            arguments = bundleOf("arg_image_path" to imagePath)
        }
    }
}
