/*
 * Removes the detail fragment's file: on API 30 and up through localImageProvider.removeImage with
 * permissionLauncher, below that by showing FileActionDialogFragment in the child fragment
 * manager.
 */
package app.detail

import android.os.Build
import share.FileActionDialogFragment

suspend fun permissionRemoveCoroutine(fragment: ImageDetailFragment){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        fragment.localImageProvider.removeImage(fragment.file.absolutePath, fragment.permissionLauncher)
    } else {
        val dialogFragment =
            FileActionDialogFragment.newInstance(fragment.file)
        dialogFragment.show(fragment.childFragmentManager, "ConfirmRemoveDialog")
    }
}
