/*
 * A bottom sheet that asks the user to confirm an action on one file. newInstance stores the file
 * under "arg_file", and onInitialize reads it back. The two buttons get click dispatchers bound to
 * this fragment, and onAttach picks the listener that receives the file.
 */
package share

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.binding.ConfirmRemoveFileDialogBinding
import app.listeners.SecondaryClickDispatcher
import app.ui.controls.ActionClickListener4
import java.io.File
import ui.player.BaseBottomSheetFragment

class FileActionDialogFragment : BaseBottomSheetFragment<ConfirmRemoveFileDialogBinding>() {

    var listener: ActionFileListener? = null
    lateinit var file: File

    override fun createBinding(): ConfirmRemoveFileDialogBinding {
        return ConfirmRemoveFileDialogBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Fails with a cast exception if the fragment was not created through newInstance, because
        // a null argument cannot be cast to File.
        file = arguments?.getSerializable("arg_file") as File
    }

    override fun onSetup() {
        (binding as ConfirmRemoveFileDialogBinding).btnNo.setOnClickListener(SecondaryClickDispatcher(this,1))
        (binding as ConfirmRemoveFileDialogBinding).btnYes.setOnClickListener(ActionClickListener4(this,1))
    }

    /**
     * A listener implemented by the host context is set first; one from the parent fragment replaces it when both
     * implement the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionFileListener) {
            listener = context
        }
        parentFragment?.let {
            if (it is ActionFileListener) {
                listener = it
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set on every start so that back presses and taps outside cannot dismiss it; only the two
        // buttons close the sheet.
        isCancelable = false
    }

    /**
     * Receives the file this dialog was opened for.
     */
    interface ActionFileListener {
        fun onFileSelected(file: File)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun newInstance(file: File) = FileActionDialogFragment().apply {
            arguments = bundleOf("arg_file" to file)
        }
    }
}
