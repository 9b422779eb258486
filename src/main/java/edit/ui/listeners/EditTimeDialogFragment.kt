package edit.ui.listeners

import androidx.fragment.app.DialogFragment

/**
 * Dialog confirming an edited time; its confirm button (camera.handlers.ActionClickListener case 3)
 * closes it, then tells listener.
 */
class EditTimeDialogFragment : DialogFragment() {
    @JvmField var listener: EditTimeListener? = null

    interface EditTimeListener {
        fun onConfirm()
    }
}
