/*
 * A bottom sheet about one file, passed under "arg_file" by newInstance and read back in
 * onInitialize. Its buttons are bound to this fragment. Unlike the action dialog, the listener
 * comes only from the host context, never from a parent fragment.
 */
package share

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.binding.ConfirmRemoveFileDialogBinding
import app.ui.controls.ActionClickListener3
import app.ui.controls.ButtonClickListener
import java.io.File
import ui.player.BaseBottomSheetFragment

class FileOptionsDialogFragment : BaseBottomSheetFragment<ConfirmRemoveFileDialogBinding>() {

    var listener: OptionsFileListener? = null
    lateinit var file: File

    override fun createBinding(): ConfirmRemoveFileDialogBinding {
        return ConfirmRemoveFileDialogBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // A missing argument makes this cast throw, so the dialog must be built with newInstance.
        file = arguments?.getSerializable("arg_file") as File
    }

    override fun onSetup() {
        (binding as ConfirmRemoveFileDialogBinding).btnNo.setOnClickListener(ButtonClickListener(this,1))
        (binding as ConfirmRemoveFileDialogBinding).btnYes.setOnClickListener(ActionClickListener3(this,1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OptionsFileListener) {
            listener = context
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on each start, so back presses and outside taps never close the sheet.
        isCancelable = false
    }

    interface OptionsFileListener {
        fun onFileSelected(file: File)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun newInstance(file: File) = FileOptionsDialogFragment().apply {
            arguments = bundleOf("arg_file" to file)
        }
    }
}
