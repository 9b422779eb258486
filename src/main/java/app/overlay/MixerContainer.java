/*
 * Holds the state of an audio mixer timeline: the audio items placed on four levels, the video
 * player controller, a playing flag and an id counter for new items. It answers whether a time
 * position still has a free level and finds the item under a touch point from its level and time.
 * It also passes pause and seek on to every audio item and to the video player. getVideoItem
 * throws until videoItem is set, and both seekTo and a pause while playing go through it.
 */
package app.overlay;

import android.content.Context;

import android.widget.Toast;

import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import app.audiomixer.AudioMixerItem;
import app.audiomixer.VideoPlayerController;
import app.edit.mixaudio.WaveTimelineView;
import app.media.model.Audio;

public final class MixerContainer {
    public final Context context;
    public int cursor;
    public final WaveTimelineView engine;
    /**
     * Last id handed out or restored; AddAudioJob increments it before creating each new item.
     */
    public int idCounter;
    /**
     * Set by AddAudioJob to the most recently placed item.
     */
    public AudioMixerItem lastItem;
    public ArrayList<AudioMixerItem> items;
    public boolean playing;
    public VideoPlayerController videoItem;

    public MixerContainer(Context context, WaveTimelineView engine) {
        this.context = context;
        this.engine = engine;
        this.items = new ArrayList<>();
    }

    // There are four levels; a position is free while fewer than four items cover it.
    public final boolean hasFreeTrack(int position) {
        Iterator<AudioMixerItem> iterator = items.iterator();
        int freeLevels = 4;
        while (iterator.hasNext()) {
            AudioMixerItem audioMixerItem = iterator.next();
            // Both ends are inclusive, matching the overlap test in AddAudioJob.
            if (audioMixerItem.startTime <= position && audioMixerItem.getEndTime() >= position) {
                freeLevels--;
            }
        }
        return freeLevels != 0;
    }

    /**
     * Returns the first item whose time span strictly contains position and whose level band
     * contains touchY, or null. Bands stack downward from offsetY, each trackHeight tall; with
     * offsetY 20 and trackHeight 50, level 2 spans 120 to 170, both exclusive.
     */
    public AudioMixerItem findItemAt(float offsetY, float trackHeight, float touchY, int position) {
        Iterable<AudioMixerItem> iterable = items;
        int index = 0;
        for (AudioMixerItem audioMixerItem : iterable) {
            int nextIndex = index + 1;
            if (index >= 0) {
                // These bounds are strict, unlike in hasFreeTrack, so a touch exactly at an item's
                // start or end misses it.
                if (position > audioMixerItem.startTime && position < audioMixerItem.getEndTime()) {
                    float trackTop = audioMixerItem.level * trackHeight + offsetY;
                    if (touchY > trackTop && touchY < trackTop + trackHeight) {
                        return audioMixerItem;
                    }
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException while videoItem has not been set.
     */
    public VideoPlayerController getVideoItem() {
        VideoPlayerController videoItem = this.videoItem;
        if (videoItem != null) {
            return videoItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoMixerItem");
        throw null;
    }

    /**
     * Resets the item's duration to the audio's length after its start offset; for example,
     * duration 10000 with a start of 2500 gives 7500. It shows the loop_check toast only when
     * asked to.
     */
    public final void clampDuration(AudioMixerItem audioMixerItem, boolean showLoopMessage) {
        Intrinsics.checkNotNullParameter(audioMixerItem, "audioMixerItem");
        Audio audio = audioMixerItem.audio;
        audioMixerItem.duration = audio.duration - audio.durationAudioStart;
        if (showLoopMessage) {
            Toast.makeText(this.context, R.string.loop_check, Toast.LENGTH_SHORT).show();
        }
    }

    public void pause() {
        // Does nothing unless playing. The video is told to stop only when its player reports that
        // it is playing.
        if (this.playing) {
            for (AudioMixerItem audioMixerItem : items) {
                audioMixerItem.pause();
            }
            VideoPlayerController videoItem2 = getVideoItem();
            if (videoItem2.player.isPlaying()) {
                videoItem2.player.setPlayWhenReady(false);
            }
            this.playing = false;
        }
    }

    /**
     * Seeks every audio item and the video player to the same position, whether or not playback is
     * running.
     */
    public void seekTo(int position) {
        for (AudioMixerItem audioMixerItem : items) {
            audioMixerItem.seekToPosition(position);
        }
        getVideoItem().player.seekTo(position);
    }

    /**
     * Raises idCounter to one past the largest item id and never lowers it; ids 3 and 7 with a
     * counter of 4 give 8.
     */
    public final void advanceTrackIds() {
        for (AudioMixerItem audioMixerItem : items) {
            if (this.idCounter < audioMixerItem.id + 1) {
                this.idCounter = audioMixerItem.id + 1;
            }
        }
    }
}
