package share

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.warptime.tiktokfilter.timewarpscan.R

/**
 * Tells that the export failed; OK closes the export screen that showed it.
 */
class CameraNotFoundDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and outside taps cannot dismiss it, so OK is the only way out; if the dialog is
        // detached, finish() is skipped.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.something_error_and_try_again)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }
            .create()
    }
}
