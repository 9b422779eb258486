/*
 * Shows the gallery's photos in a grid and lets the user select and delete them, using a view
 * model shared with the host activity. The setup runs in order: onInitialize builds the adapter
 * and attaches it and a scroll listener to the grid, onSetup wires the buttons, and onReady
 * observes the view model's image list. canReloadPhotos is false from onInitialize until onResume
 * has reloaded the photos. A confirmed delete removes images through the provider, publishes the
 * remaining list and refreshes the selection controls.
 */
package app.gallery2

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdHelper
import app.ads.binding.PermissionResultCallback
import app.audio.ui.ActionClickListener
import app.base.PermissionDialogFragment
import app.binding.PhotoFragmentBinding
import app.confirmdelete.ConfirmDeletePhotosFragment
import app.gallery.PhotoGalleryAdapter
import app.media.LocalImageProvider
import app.media.model.Photo
import app.observers.ObserverWrapper
import app.ui.buttons.ButtonClickListener
import app.ui.controls.ActionClickListener2
import app.ui.controls.SwitchClickListener
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity
import com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel.GalleryViewModel
import com.warptime.tiktokfilter.timewarpscan.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoFragment : ClipBaseFragment<PhotoFragmentBinding>(), ConfirmDeletePhotosFragment.ConfirmListener {
    /**
     * Scoped to the host activity, so the image list written here is the same instance other
     * fragments of that activity observe.
     */
    val viewModel by activityViewModels<GalleryViewModel>()
    /**
     * Assigned only in onInitialize, so updateSelectionUi and onConfirm must not run before it or
     * the lateinit access throws.
     */
    lateinit var photoAdapter: PhotoGalleryAdapter
        private set
    /**
     * Starts at RecyclerView.NO_POSITION (-1), meaning no item is selected.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Registered in a property initializer, so it runs while the fragment is constructed, before
     * it is created, as the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        PermissionResultCallback(this, 5),
    )
    @Inject
    lateinit var localImageProvider: LocalImageProvider

    @Inject
    lateinit var nativeAdHelper: NativeAdHelper

    companion object {
        /**
         * The selected count that means nothing is selected, used to keep an empty grid from
         * showing the select-all check.
         */
        private const val DEFAULT_VALUE = 0
    }

    override fun createBinding(): PhotoFragmentBinding {
        return PhotoFragmentBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Blocks reloads while the grid is being built; onResume sets this back to true after
        // reloading.
        viewModel.canReloadPhotos.value = false
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // GalleryActivity.
        photoAdapter = PhotoGalleryAdapter(ClipItemObserver(this), PhotoDeleteListener(this), nativeAdHelper, activity as GalleryActivity)
        (binding as PhotoFragmentBinding).recPhoto.adapter = photoAdapter
        // The layout must give recPhoto a GridLayoutManager, or this cast fails.
        val layoutManager = (binding as PhotoFragmentBinding).recPhoto.layoutManager as GridLayoutManager
        (binding as PhotoFragmentBinding).recPhoto.addOnScrollListener(ClipGridScrollListener(this, layoutManager))
    }

    override fun onSetup() {
        (binding as PhotoFragmentBinding).btnManage.setOnClickListener(ActionClickListener(this, 2))
        (binding as PhotoFragmentBinding).btnSelect.setOnClickListener(SwitchClickListener(this, 1))
        (binding as PhotoFragmentBinding).btnDelete.setOnClickListener(ActionClickListener2(this, 3))
        (binding as PhotoFragmentBinding).btnCreate.setOnClickListener(ButtonClickListener(this, 5))
    }

    override fun onReady() {
        viewModel.images.observe(this, ObserverWrapper(this, 8))
    }

    override fun onConfirm(selectedPhotos: ArrayList<Photo>) {
        // Dispatchers.Main posts the block rather than running it inline, so the list update below
        // happens before the provider removals run.
        CoroutineScope(Dispatchers.Main).launch {

            // Remove photos from gallery
            for (item2 in selectedPhotos) {
                localImageProvider.removeImage(item2.id)
            }
        }

        // Remove the deleted photos from the current adapter data
        val updatedPhotos = photoAdapter.photos
            .filterTo(ArrayList()) { !selectedPhotos.contains(it) }
        // Assigning the value notifies the observer registered in onReady.
        viewModel.images.value = updatedPhotos
        updateSelectionUi()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateSelectionUi() {
        val selectedCount = photoAdapter.getSelectedPhotos().size
        // highlight the delete button while something is selected
        if (selectedCount > 0) {
            (binding as PhotoFragmentBinding).btnDelete.setBackgroundResource(R.drawable.border_normal_with_gradient)
        } else {
            (binding as PhotoFragmentBinding).btnDelete.setBackgroundResource(R.drawable.border_normal_all_no_line)
        }
        // set the state of the select all image button
        if (selectedCount == photoAdapter.countPhotos() && selectedCount != DEFAULT_VALUE) {
            (binding as PhotoFragmentBinding).imgSelect.setImageResource(R.drawable.ic_my_studio_manage_check)
        } else {
            (binding as PhotoFragmentBinding).imgSelect.setImageResource(R.drawable.ic_my_studio_manage_uncheck)
        }
    }

    fun openCamera() {
        startActivity(CameraActivity.createIntent((binding as PhotoFragmentBinding).root.context))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode == 100) {
            // An empty result array, as returned when the request is cancelled, counts as not
            // granted.
            val grantedResults =
                grantResults.isNotEmpty() && grantResults.none { it == PackageManager.PERMISSION_DENIED }
            if (grantedResults) {
                // now that it has permissions, open the camera
                openCamera()
            } else {
                // permission denied: show the permission dialog
                PermissionDialogFragment().show(childFragmentManager, PermissionDialogFragment::class.java.simpleName)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The photos are reloaded on every resume, and reloads are allowed again only after that
        // call.
        viewModel.reloadPhotos()
        viewModel.canReloadPhotos.value = true
    }
}
