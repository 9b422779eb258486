package share

import androidx.fragment.app.DialogFragment

/**
 * Dialog offering to share; its share button (SecondaryClickListener case 3) tells listener, then
 * closes the dialog.
 */
class ShareDialog : DialogFragment() {
    @JvmField var listener: Listener? = null

    interface Listener {
        fun onShareClicked()
    }
}
