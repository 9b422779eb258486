/*
 * Loads the mixer's audio items on the IO dispatcher and then starts a background coroutine that
 * picks the last item, tells the listener, loads waveforms and thumbnail frames, redraws and calls
 * onComplete.
 */
package app.edit.mixaudio

import app.audiomixer.AudioMixerItem
import app.media.model.Video
import app.overlay.InitMixAudioJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun WaveTimelineView.initMixAudio(
    audioList: ArrayList<AudioMixerItem>,
    music: AudioMixerItem?,
    video: Video,
    onComplete: () -> Unit
) {
    // This waits on the IO dispatcher before launching, so mixerContainer items exist when the launched
    // block reads lastItem.
    withContext(Dispatchers.IO) { InitMixAudioJob(audioList, mixerContainer, null).invokeSuspend(Unit) }
    // The function returns as soon as this block is launched, so callers must wait for onComplete,
    // not the return, to know loading is done.
    backgroundScope.launch {
        if (music != null) mixerContainer.lastItem = music
        addMusicViewListener?.onItemChanged(mixerContainer.lastItem, true)
        // A waveform failure goes to the listener and does not stop the thumbnail load, the redraw
        // or onComplete.
        try {
            withContext(Dispatchers.IO) { WaveformLoader(mixerContainer.items, this@initMixAudio, null).invokeSuspend(Unit) }
        } catch (e: Exception) {
            addMusicViewListener?.onError(e)
        }
        withContext(Dispatchers.IO) { ThumbFrameLoader(this@initMixAudio, video, null).invokeSuspend(Unit) }
        invalidate()
        onComplete()
    }
}
