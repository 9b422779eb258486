/*
 * Lists album groups from the activity-scoped AudioViewModel: onInitialize builds an
 * AudioAlbumAdapter from a click listener, the injected NativeAdHelper and the host activity and
 * sets it on recAlbum, and onReady observes audioGroupList through AlbumGroupObserver.
 */
package app.audio.tabs

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.ads.NativeAdHelper
import app.audio.adapter.AudioAlbumAdapter
import app.binding.FragmentAlbumTabBinding
import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel
import javax.inject.Inject

// ALBUM TAB
class AlbumTabFragment : AlbumTabBase() {
    // Shared with the host activity
    private val viewModel: AudioViewModel by activityViewModels()
    /**
     * Set in onInitialize; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var audioAlbumAdapter: AudioAlbumAdapter
    @Inject
    lateinit var nativeAdHelper: NativeAdHelper

    override fun createBinding(): ViewBinding {
        return FragmentAlbumTabBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {

        // Callbacks
        val albumClickListener = AlbumClickListener(this)

        // The cast fails unless the host activity is an AudioActivity.
        audioAlbumAdapter = AudioAlbumAdapter(
            albumClickListener,
            nativeAdHelper,
            activity as AudioActivity
        )

        (binding as FragmentAlbumTabBinding).recAlbum.adapter = audioAlbumAdapter
    }

    override fun onReady() {
        // Using viewLifecycleOwner stops delivery when the view is destroyed, so a recreated view
        // does not stack observers.
        viewModel.audioGroupList.observe(viewLifecycleOwner, AlbumGroupObserver(this@AlbumTabFragment))
    }

    companion object {
        const val defaultIndex = 0
    }
}
