/*
 * Handles the confirm or cancel result of a gallery action for a PhotoFragment. Cancelling
 * refreshes the selection UI, and picking a photo starts its removal.
 */
package app.gallery2

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import app.media.model.Photo
import app.confirmdelete.ConfirmDeletePhotosFragment
import app.confirmdelete.GalleryActionListener

class PhotoDeleteListener  constructor(val fragment: PhotoFragment) :
	GalleryActionListener {
	override fun onCancel() {
		fragment.updateSelectionUi()
	}

	override fun onItemSelected(photo: Photo, position: Int) {
		// The position is stored before removal starts, so the fragment can find which item was
		// affected.
		fragment.selectedPosition = position
		CoroutineScope(Dispatchers.Main).launch {
			// On API 30+ the provider deletes the file through the fragment's permission launcher,
			// and older versions show a confirmation dialog instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				fragment.localImageProvider.removeImage(File(photo.url).absolutePath, fragment.permissionLauncher)
			} else {
				ConfirmDeletePhotosFragment.newInstance(arrayListOf(photo)).show(fragment.parentFragmentManager, "ConfirmRemoveDialog")
			}
		}
	}
}
