/*
 * A bottom sheet asks the user to confirm deleting a file or deselecting all files. The title
 * follows the Type passed under the "TYPE" argument, and Yes notifies the listener before
 * dismissing.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import app.binding.DialogWarningConfirmBinding
import com.warptime.tiktokfilter.timewarpscan.R
import ui.player.BaseBottomSheetFragment

class ConfirmWarningDialog : BaseBottomSheetFragment<DialogWarningConfirmBinding>() {
    companion object {
        const val INITIAL_ARG = 0
    }

    private val type: Type by lazy {
        // Throws if the dialog has no arguments, or if "TYPE" is missing or not a Type.
        requireArguments().getSerializable("TYPE") as Type
    }
    /**
     * May be assigned by the caller; if it stays null, Yes only dismisses.
     */
    @JvmField var listener: Listener? = null

    override fun createBinding(): DialogWarningConfirmBinding {
        return DialogWarningConfirmBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        binding.tvTitle.text = when (type) {
            Type.DELETE_FILE -> getString(R.string.delete_this_file)
            Type.DESELECT_ALL -> getString(R.string.deselect_all_files)
        }
    }

    override fun onSetup() {
        binding.btnNo.setOnClickListener({
            dismiss()
        })
        binding.btnYes.setOnClickListener({
            listener?.onConfirm()
            dismiss()
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context that is not a Listener leaves any listener assigned earlier in place.
        if (context is Listener) {
            listener = context
        }
    }

    enum class Type {
        DELETE_FILE, DESELECT_ALL
    }

    interface Listener {
        fun onConfirm()
    }
}
