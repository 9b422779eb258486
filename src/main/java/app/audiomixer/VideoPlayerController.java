package app.audiomixer;

import android.content.Context;

import checks.StateChecks;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.s;
import com.google.android.exoplayer2.w_2;
import com.google.android.exoplayer2.x_2;

import g6.q;

import java.util.List;

import metadata.MetadataBundle;

import mf.f_2;

import app.edit.mixaudio.MixerContainerListener;

import app.media.model.Video;

import app.overlay.MixerContainer;

import selection.SelectionParameters;

import tracks.TrackGroupList;

import video.VideoDimensions;

/**
 * Wraps a player built for a single video and forwards playback end and errors to the mixer
 * container.
 */
public final class VideoPlayerController implements PlayerHost {
    public final com.google.android.exoplayer2.j_2 player;
    public final MixerContainer controller;
    public final Video host;

    public VideoPlayerController(Context context, Video host, MixerContainer controller) {

        super();
        f_2.g(context, "context");
        this.host = host;
        this.controller = controller;
        com.google.android.exoplayer2.j_2.b_2 builder = new com.google.android.exoplayer2.j_2.b_2(context);
        // The builder may be used only once. Marking it used here means a second build from the
        // same builder fails the state check.
        StateChecks.checkState(!builder.q);
        builder.q = true;
        player = new k_2(builder, null);

        ((k_2) player).n(new x_2.d_2() {
            @Override
            public void P(g0_2 tracks) {
                // no impl
            }

            @Override
            public void Q(boolean isLoading) {
                // no impl
            }

            @Override
            public void R() {
                // no impl
            }

            @Override
            public void S() {
                // not impl
            }


            @Override
            public void V(x_2.b_2 events) {

            }

            @Override
            public void W(f0_2 trackGroups, int trackSelections) {

            }

            @Override
            public void X(float volume) {

            }

            @Override
            public void Z(boolean playWhenReady, int reason) {

            }

            @Override
            public void b0(TrackGroupList trackGroups, q mediaItem) {

            }

            @Override
            public void d0(com.google.android.exoplayer2.i_2 error) {

            }

            @Override
            public void f0(s metadata) {

            }

            @Override
            public void g0(boolean isPlaying) {

            }

            @Override
            public void h0(int currentPosition, int nextPosition) {


            }

            @Override
            public void i0(w_2 playbackParameters) {

            }

            @Override
            public void j0(SelectionParameters cues) {

            }

            @Override
            public void k0(x_2 player, x_2.c_2 events) {

            }

            @Override
            public void l0(PlaybackException error) {

            }

            @Override
            public void p0(int playWhenReady, boolean reason) {

            }

            @Override
            public void q0(boolean enabled) {

            }

            @Override
            public void r(boolean isLoading) {

            }

            @Override
            public void t(List cueGroup) {

            }

            @Override
            public void u(MetadataBundle metadata) {

            }

            @Override
            public void I(x_2.e_2 oldPosition, x_2.e_2 newPosition, int reason) {

            }

            @Override
            public void J(int repeatMode) {

            }

            @Override
            public void K(boolean enabled, int reason) {

            }

            @Override
            public void L(boolean tracksChanged) {

            }

            @Override
            public void M(int mode) {

            }

            @Override
            public void N(int mode) {

            }

            @Override
            public void T(r_2 timeline, int reason) {

            }

            // On a playback error the mixer rewinds to 0 and pauses, then reports completion, so
            // listeners treat a failure the same as a finished run.
            @Override
            public void U(PlaybackException error) {
                f_2.g(error, "error");
                MixerContainer mixer = VideoPlayerController.this.controller;
                mixer.seekTo(0);
                mixer.pause();
                MixerContainerListener listener = mixer.engine.mixerListener;
                if (listener != null) {
                    listener.onComplete();
                }

            }

            // Only state 4 is handled, and every other state is ignored. No break is needed
            // because it is the last case.
            @Override
            public void Y(int playbackState) {
                switch (playbackState) {
                    // playback ended
                    case 4:
                        ((com.google.android.exoplayer2.d_2) VideoPlayerController.this.player).h0(0L);
                        ((com.google.android.exoplayer2.d_2) VideoPlayerController.this.player).j(false);
                        MixerContainer mixer = VideoPlayerController.this.controller;
                        mixer.seekTo(0);
                        mixer.pause();
                        MixerContainerListener listener = mixer.engine.mixerListener;
                        if (listener != null) {
                            // When playback ends normally, listeners get onReady, not onComplete.
                            listener.onReady();
                        }
                }

            }

            @Override
            public void v(VideoDimensions videoSize) {

            }
        });
    }

}
