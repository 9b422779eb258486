/*
 * Runs once the bottom sheet dialog appears: it takes the sheet's behavior, stores it on the
 * fragment, opens the sheet fully and registers the fragment's callback for later state changes.
 */
package app.audiosearch.sheet

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowListener(private val dialog: AddTextDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast throws unless the shown dialog is a BottomSheetDialog.
        val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
        val sheet: FrameLayout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        dialog.bottomSheetBehavior = BottomSheetBehavior.from(sheet)
        dialog.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.bottomSheetBehavior?.addBottomSheetCallback(dialog.behaviorCallback)
    }
}
