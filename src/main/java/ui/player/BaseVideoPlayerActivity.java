package ui.player;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.s;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.w_2;
import com.google.android.exoplayer2.x_2;

import app.util2.k1_2;

import g6.q;

import j6.e0_2;

import java.util.List;
import java.util.Objects;

import o5.z_2;

/**
 * Base for screens that play one video file; subclasses supply the view and may override
 * onProgress and onPlayingChanged.
 */
public abstract class BaseVideoPlayerActivity<T extends w1.a_2> extends BaseActivity<T> {

    public com.google.android.exoplayer2.j_2 player;
    public String videoPath;
    public boolean muted;

    public final cf.c_2 playerView$delegate = k1_2.a(new lf.a_2() {
        @Override
        public Object c() {
            return createPlayerView();
        }
    });

    public final boolean autoPlay = true;

    public final Handler handler = new Handler(Looper.getMainLooper());

    // Reports the playback position every 100 ms until the activity is flagged as stopped
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            x_2 current = player;
            onProgress(current == null ? 0L : current.d0());
            handler.postDelayed(this, 100L);
        }
    };

    public abstract PlayerView createPlayerView();

    public final String getVideoPath() {
        String str = videoPath;
        if (str != null) {
            return str;
        }
        // This call handles the unset case; the null return is reached only if it returns.
        mf.f_2.s("videoPath");
        return null;
    }

    /**
     * Builds a new player on every call and stores it in the field; callers release the previous
     * one first, through the lifecycle pairing.
     */
    public final void preparePlayer() {
        // The ticker starts before the player exists; until then it reports 0.
        handler.post(progressTicker);
        i6.n_2.a_2 dataSourceFactory = new i6.n_2.a_2(this);

        r4.f_2 defaultExtractorsFactory = new r4.f_2();
        m4.n_2 extractorFactory = new m4.n_2(defaultExtractorsFactory, 2);
        com.google.android.exoplayer2.drm.a_2 drmProvider = new com.google.android.exoplayer2.drm.a_2();
        com.google.android.exoplayer2.upstream.a_2 loadErrorPolicy = new com.google.android.exoplayer2.upstream.a_2();

        r_2 mediaItem = r_2.d(getVideoPath());
        // The local configuration of the item built from the path must be present before its tag
        // is read.
        Objects.requireNonNull(mediaItem.u);
        Object tag = mediaItem.u.g;
        com.google.android.exoplayer2.source.n_2 mediaSource = new com.google.android.exoplayer2.source.n_2(mediaItem,
                dataSourceFactory, extractorFactory, drmProvider.b(mediaItem), loadErrorPolicy, 1048576, null);

        com.google.android.exoplayer2.source.d_2 mediaSourceFactory = new com.google.android.exoplayer2.source.d_2(
                dataSourceFactory, new r4.f_2());
        com.google.android.exoplayer2.j_2.b_2 builder = new com.google.android.exoplayer2.j_2.b_2(this);
        // The builder may only be configured before it has been built
        j6.a_2.d(!builder.q);
        builder.d = new m4.k_2(mediaSourceFactory);
        j6.a_2.d(!builder.q);
        builder.q = true;
        com.google.android.exoplayer2.k_2 exoPlayer = new com.google.android.exoplayer2.k_2(builder, null);


        // Set the player
        player = exoPlayer;

        // Update the volume based on mute state
        exoPlayer.h(muted ? 0f : 1f);

        // Set the media source built above
        exoPlayer.k0(mediaSource);
        // autoPlay is always true, so playback starts as soon as preparation completes.
        exoPlayer.j(autoPlay);

        // Add the event listener
        exoPlayer.n(new x_2.d_2() {

            @Override
            public void I(x_2.e_2 oldInfo, x_2.e_2 newInfo, int value) {
            }

            @Override
            public void J(int value) {
            }

            @Override
            public void K(boolean flag, int value) {
            }

            @Override
            public void L(boolean flag) {
            }

            @Override
            public void M(int value) {
            }

            @Override
            public void N(int value) {
            }

            @Override
            public void P(g0_2 info) {
            }

            @Override
            public void Q(boolean flag) {
            }

            @Override
            public void R() {
            }

            @Override
            public void S() {
            }

            @Override
            public void T(r_2 item, int value) {
            }

            @Override
            public void U(PlaybackException error) {
            }

            @Override
            public void V(x_2.b_2 options) {
            }

            @Override
            public void W(f0_2 state, int value) {
            }

            @Override
            public void X(float factor) {
            }

            @Override
            public void Y(int value) {
            }

            @Override
            public void Z(boolean flag, int value) {
            }

            @Override
            public void b0(z_2 groups, q selections) {
            }

            @Override
            public void d0(com.google.android.exoplayer2.i_2 info) {
            }

            @Override
            public void f0(s data) {
            }

            @Override
            public void g0(boolean flag) {
            }

            @Override
            public void h0(int value, int otherValue) {
            }

            @Override
            public void i0(w_2 settings) {
            }

            @Override
            public void j0(g6.s parameters) {
            }

            @Override
            public void k0(x_2 player, x_2.c_2 events) {
            }

            @Override
            public void l0(PlaybackException error) {
            }

            @Override
            public void p0(int value, boolean flag) {
            }

            @Override
            public void r(boolean flag) {
            }

            @Override
            public void t(List list) {
            }

            @Override
            public void u(e5.a_2 entry) {
            }

            @Override
            public void v(k6.s update) {
            }

            @Override
            public void q0(boolean isPlaying) {
                // Reposted to the main looper so that onPlayingChanged always runs on the UI
                // thread.
                new Handler(Looper.getMainLooper()).post(new PlayingChangedRunnable(BaseVideoPlayerActivity.this, isPlaying));

            }
        });

        // Add playback completion event listener
        PlaybackEndResetListener playbackEndResetListener = new PlaybackEndResetListener(exoPlayer);
        // Registered on the analytics collector, so the end-of-playback reset happens inside this
        // player.
        exoPlayer.r.O(playbackEndResetListener);


        // The returned view is not kept; the view used below comes from the lazy delegate, created
        // once on first access.
        createPlayerView();
        ((PlayerView) playerView$delegate.getValue()).setPlayer(player); // Set the player to the player view
        ((PlayerView) playerView$delegate.getValue()).requestFocus();

        // Preparation comes last, after listeners and the view are attached, so no early event is
        // missed.
        exoPlayer.f();

    }

    /**
     * Called on the main thread about every 100 ms with the position in milliseconds, or 0 when
     * there is no player.
     */
    public void onProgress(long ms) {

    }

    /**
     * Always called on the main thread, after the player reports a change in whether it is
     * playing.
     */
    public void onPlayingChanged(boolean isPlaying) {

    }

    /**
     * Does nothing before the first preparePlayer call; otherwise flips play-when-ready.
     */
    public final void togglePlayback() {
        if (player == null) {
            return;
        }

        com.google.android.exoplayer2.d_2 basePlayer = (com.google.android.exoplayer2.d_2) player;
        if (basePlayer.y()) {
            basePlayer.j(false);
        } else {
            basePlayer.j(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses here; on newer versions the player stays alive until onStop.
        if (player != null && ((com.google.android.exoplayer2.d_2) player).y()) {
            ((com.google.android.exoplayer2.d_2) player).j(false);
        }

        // On API 23 and lower the player is released here and rebuilt in onResume; newer versions
        // do this in onStop and onStart instead.
        if (e0_2.a <= 23) {
            this.handler.removeCallbacks(this.progressTicker);
            x_2 player = this.player;
            if (player != null) {
                player.a();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (e0_2.a <= 23) {
            preparePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the release in onStop, so each visible period builds exactly one player.
        if (e0_2.a > 23) {
            preparePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticker before releasing, so no tick is posted after the player is gone.
        if (e0_2.a > 23) {
            this.handler.removeCallbacks(this.progressTicker);
            x_2 player = this.player;
            if (player != null) {
                player.a();
            }
        }
    }
}
