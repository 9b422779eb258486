/*
 * Owns an ExoPlayer for one video and keeps a MixerContainer in step with it. On a playback error,
 * the mixer is rewound to 0 and paused, and its add-music listener gets onComplete. When playback
 * ends, the player itself is first rewound and kept from auto-playing; then the mixer is reset the
 * same way and its listener gets onReady.
 */
package app.audiomixer;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

import app.edit.mixaudio.MixerContainerListener;

import app.media.model.Video;

import app.overlay.MixerContainer;

public final class VideoPlayerController implements PlayerHost {
    public final SimpleExoPlayer player;
    public final MixerContainer controller;
    public final Video host;

    public VideoPlayerController(Context context, Video host, MixerContainer controller) {

        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.host = host;
        this.controller = controller;
        // The context is used only to build the player and is not stored.
        player = new SimpleExoPlayer.Builder(context).build();

        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                MixerContainer mixer = VideoPlayerController.this.controller;
                mixer.seekTo(0);
                mixer.pause();
                MixerContainerListener listener = mixer.engine.getAddMusicViewListener();
                // getAddMusicViewListener may return null, in which case an error only resets the
                // mixer.
                if (listener != null) {
                    listener.onComplete();
                }

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    // playback ended
                    case 4:
                        // setPlayWhenReady(false) after the seek keeps the player from starting
                        // again once it is ready at position 0.
                        VideoPlayerController.this.player.seekTo(0L);
                        VideoPlayerController.this.player.setPlayWhenReady(false);
                        MixerContainer mixer = VideoPlayerController.this.controller;
                        mixer.seekTo(0);
                        mixer.pause();
                        MixerContainerListener listener = mixer.engine.getAddMusicViewListener();
                        if (listener != null) {
                            listener.onReady();
                        }
                }

            }

        });
    }

}
