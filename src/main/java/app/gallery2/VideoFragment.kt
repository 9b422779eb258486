/*
 * Shows the user's videos in a grid with native ads, and lets them select, delete or record new
 * ones. onInitialize builds the adapter and scroll listener, onSetup wires the buttons, and
 * onReady feeds the view model's video list into the adapter. Deleting goes from the Delete button
 * through a confirmation sheet to onConfirm, which removes the files and pushes a filtered list
 * back into the view model. onResume reloads videos each time the fragment comes back into view.
 */
package app.gallery2

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.gallery.loader.reloadVideos
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.NativeAdHelper
import app.base.PermissionDialogFragment
import app.binding.FragmentVideoBinding
import app.confirmdelete.ConfirmDeleteVideosFragment
import app.gallery.VideoAdapter
import app.listeners.ClickDispatcher
import app.media.LocalVideoProvider
import app.media.VideoRemover
import app.media.model.Video
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity
import com.torvozo.studio.p30_time_warp.feature.gallery.viewmodel.GalleryViewModel
import com.warptime.tiktokfilter.timewarpscan.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoFragment : FilterBaseFragment<FragmentVideoBinding>(), ConfirmDeleteVideosFragment.ConfirmListener {
    val viewModel: GalleryViewModel by activityViewModels()
    var lastPosition = -1
    lateinit var videoAdapter: VideoAdapter
    @Inject
    lateinit var nativeAdHelper: NativeAdHelper
    @Inject
    lateinit var localVideoProvider: LocalVideoProvider

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started; the result is ignored.
     */
    val permissionLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        }

    override fun createBinding(): FragmentVideoBinding = FragmentVideoBinding.inflate(layoutInflater)

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel.isShowingAds.value = false
        videoAdapter = VideoAdapter(
            FilterItemObserver(this),
            VideoItemListener(this),
            nativeAdHelper,
            activity as GalleryActivity
        )
        binding.recVideo.adapter = videoAdapter
        // Assumes the layout gives recVideo a GridLayoutManager; any other manager throws
        // ClassCastException here.
        val layoutManager: GridLayoutManager = binding.recVideo.layoutManager as GridLayoutManager
        binding.recVideo.addOnScrollListener(
            FilterGridScrollListener(
                this,
                layoutManager
            )
        )
    }

    override fun onSetup() {
        // Toggles manage (select) mode: the delete bar, the manage label/icon and the check marks.
        binding.btnManage.setOnClickListener(ClickDispatcher(this, 6))
        binding.btnSelect.setOnClickListener {
            // Toggles between all and none: 3 of 5 selected selects all 5, while 5 of 5 clears
            // them. With no videos, 0 equals 0, so the selection is cleared.
            if (videoAdapter.getSelectedVideos().size == videoAdapter.getVideoCount()) {
                videoAdapter.clearSelection()
            } else {
                videoAdapter.setAllSelected(true)
            }
            updateSelectionUi()
            // Redraws every cell so the check marks match the new selection.
            videoAdapter.notifyDataSetChanged()
        }
        binding.btnDelete.setOnClickListener {
            val listVideos = videoAdapter.getSelectedVideos()

            // Nothing is selected, so no confirmation sheet is shown.
            if (listVideos.size == 0) {
                return@setOnClickListener
            }

            val confirmDeleteDialog = ConfirmDeleteVideosFragment.newInstance(listVideos)
            // onConfirm finds and dismisses the sheet by this tag, so the two must stay the same.
            confirmDeleteDialog.show(childFragmentManager, "DialogXoaAnh")
        }
        binding.btnCreate.setOnClickListener {
            openCamera()
        }
    }

    override fun onReady() {
        // Null lists are skipped; each non-null list replaces the adapter's contents.
        viewModel.videos.observe(this) { videos ->
            videos?.let { videoAdapter.submitVideos(it) }
        }
    }

    override fun onConfirm(videos: ArrayList<Video>) {
        // Delete the files in the background, then drop them from the shown list
        CoroutineScope(Dispatchers.Main).launch {
            // Each removal runs one after another on the IO dispatcher, and this scope isn't tied
            // to the fragment's lifecycle. The list update below doesn't wait for these deletions.
            for (video in videos) {
                // The provider's remove body is VideoRemover.
                withContext(Dispatchers.IO) { VideoRemover(video.id, localVideoProvider, null).invokeSuspend(Unit) }
            }
        }

        // Keeps the adapter items that aren't in the deleted list, using equals. For example,
        // items [a, b, c] minus [b] gives [a, c]. The observer in onReady then resubmits that list
        // to the adapter.
        viewModel.videos.value =
            videoAdapter.items.filterNotTo(ArrayList()) { videos.contains(it) }
        updateSelectionUi()
        // The sheet's Yes leaves closing it to this listener.
        (childFragmentManager.findFragmentByTag("DialogXoaAnh") as? ConfirmDeleteVideosFragment)?.dismiss()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateSelectionUi() {
        val selectionCount = videoAdapter.getSelectedVideos().size

        //update button delete UI
        if (selectionCount > 0) {
            binding.btnDelete.setBackgroundResource(R.drawable.border_normal_with_gradient)
        } else {
            binding.btnDelete.setBackgroundResource(R.drawable.border_normal_all_no_line)
        }

        //update icon button select all UI
        if (selectionCount == videoAdapter.getVideoCount() && selectionCount != 0) {
            binding.imgSelect.setImageResource(R.drawable.ic_my_studio_manage_check)
        } else {
            binding.imgSelect.setImageResource(R.drawable.ic_my_studio_manage_uncheck)
        }
    }

    fun openCamera() {
        val intent = CameraActivity.createIntent(binding.root.context)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Empty grantResults, as when the request is interrupted, count as denied and show
        // PermissionDialogFragment.
        if (requestCode == 100) {
            val haveOpenCameraPermission =
                grantResults.isNotEmpty() && grantResults.none { it == PackageManager.PERMISSION_DENIED }
            if (haveOpenCameraPermission) {
                openCamera()
            } else {
                PermissionDialogFragment()
                    .show(
                        parentFragmentManager,
                        PermissionDialogFragment::class.java.simpleName
                    )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The reload runs in lifecycleScope, so it is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch { viewModel.reloadVideos() }
        viewModel.isShowingAds.value = true
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
