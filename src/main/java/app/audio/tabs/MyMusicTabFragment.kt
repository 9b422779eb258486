/*
 * Lists audio items from the activity-scoped AudioViewModel and writes the user's pick back into
 * it. onInitialize builds an AudioAdapter whose callback passes the tapped Audio, which may be
 * null, to setCurrentSelectedAudio, then attaches it to recAudio. onReady observes isProcessing
 * with ProcessingObserver and audioList with a CallbackAdapter bound to this fragment.
 */
package app.audio.tabs

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.ads.NativeAdHelper
import app.audio.adapter.AudioAdapter
import app.binding.FragmentMyMusicTabBinding
import app.core.CallbackAdapter
import app.media.model.Audio
import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel
import javax.inject.Inject

// MyMusic Tab
class MyMusicTabFragment : MyMusicTabBase() {

    // Shared with the host activity
    private val audioViewModel: AudioViewModel by activityViewModels()
    /**
     * Set in onInitialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var audioAdapter: AudioAdapter
    @Inject
    lateinit var nativeAdHelper: NativeAdHelper

    override fun createBinding(): ViewBinding {
        return FragmentMyMusicTabBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {

        // Callbacks
        val callback: (Audio?) -> Unit = { item ->
            getViewModel().setCurrentSelectedAudio(item)
        }

        // Init adapters
        audioAdapter = AudioAdapter(callback, nativeAdHelper, activity as AudioActivity)

        // setup rv
        (binding as FragmentMyMusicTabBinding).recAudio.adapter = audioAdapter
    }

    override fun onReady() {
        // Both observers use viewLifecycleOwner, so they detach with the view and are added once
        // per view.
        getViewModel().isProcessing.observe(viewLifecycleOwner, ProcessingObserver(this))
        getViewModel().audioList.observe(viewLifecycleOwner, CallbackAdapter(this, 4))
    }

    /**
     * Returns the activity-scoped instance, so a selection made here is seen by other fragments
     * that use activityViewModels in the same activity.
     */
    fun getViewModel(): AudioViewModel = audioViewModel

    companion object {
        const val defaultIndex = 0
    }
}
