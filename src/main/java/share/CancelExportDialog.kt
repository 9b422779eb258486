package share

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.warptime.tiktokfilter.timewarpscan.R

/**
 * Asks whether to stop the running export; yes is handed to the host activity's
 * ExportCancelListener, no just closes the dialog.
 */
class CancelExportDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.cancel_export_message)
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes) { _, _ ->
                (activity as? ExportCancelListener)?.onExportCancelled()
            }
            .create()
    }

    interface ExportCancelListener {
        fun onExportCancelled()
    }
}
