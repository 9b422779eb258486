package app.edit.mixaudio

import app.audiomixer.AudioMixerItem
import app.media.model.Video
import app.overlay.InitMixAudioJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.eventloop.h0_2

suspend fun MixerContainerView.initMixAudio(
    audioList: ArrayList<AudioMixerItem>,
    music: AudioMixerItem?,
    video: Video,
    onComplete: () -> Unit
) {
    // This waits on dispatcher b before launching, so mixerContainer items exist when the launched
    // block reads lastItem.
    withContext(h0_2.b) { InitMixAudioJob(audioList, mixerContainer) }
    backgroundScope.launch {
        if (music != null) mixerContainer.lastItem = music
        addMusicViewListener?.onItemChanged(mixerContainer.lastItem, true)
        try {
            withContext(h0_2.b) { WaveformLoader(mixerContainer.items, this@initMixAudio) }
        } catch (e: Exception) {
            addMusicViewListener?.onError(e)
        }
        withContext(h0_2.b) { ThumbFrameLoader(this@initMixAudio, video) }
        invalidate()
        onComplete()
    }
}
