/*
 * Lists artist categories from the activity-scoped AudioViewModel: onInitialize puts an
 * AudioArtistAdapter, built from ArtistItemClickListener, the injected NativeAdHelper and the host
 * activity, onto recArtist, and onReady observes audioCategoryList through a UiCallback bound to
 * this fragment.
 */
package app.audio.tabs

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.ads.NativeAdHelper
import app.audio.adapter.AudioArtistAdapter
import app.binding.FragmentArtistTabBinding
import callbacks.UiCallback
import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel
import javax.inject.Inject

// Artist Tab
class ArtistTabFragment : ArtistTabBase() {

    // Shared with the host activity
    private val viewModel: AudioViewModel by activityViewModels()
    lateinit var audioArtistAdapter: AudioArtistAdapter
    @Inject
    lateinit var nativeAdHelper: NativeAdHelper

    override fun createBinding(): ViewBinding {
        return FragmentArtistTabBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {

        // Callbacks
        val listener = ArtistItemClickListener(this)

        // Needs nativeAdHelper already injected and the host to be an AudioActivity, or the
        // lateinit read or the cast fails.
        audioArtistAdapter = AudioArtistAdapter(listener, nativeAdHelper, activity as AudioActivity)

        (binding as FragmentArtistTabBinding).recArtist.adapter = audioArtistAdapter
    }

    override fun onReady() {
        // Observing with viewLifecycleOwner detaches the observer along with the view, so each
        // recreated view adds only one.
        viewModel. audioCategoryList.observe(viewLifecycleOwner, UiCallback(this, 3)
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
