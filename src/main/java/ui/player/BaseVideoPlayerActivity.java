/*
 * Abstract activity that plays the local or remote file at videoPath through an ExoPlayer bound to
 * a PlayerView supplied by the subclass. preparePlayer builds the player, attaches a listener for
 * play-state changes and one that rewinds at the end, then prepares it. It also starts a 100 ms
 * main-thread ticker that feeds onProgress. On API 23 and below the player is built in onResume
 * and released in onPause; above 23 this happens in onStart and onStop.
 */
package ui.player;

import android.os.Handler;
import android.os.Looper;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * T is the subclass's view binding type.
 */
public abstract class BaseVideoPlayerActivity<T extends ViewBinding> extends BaseActivity<T> {

    public ExoPlayer player;
    public String videoPath;
    public boolean muted;
    public boolean stopped;

    /**
     * Built from createPlayerView on the first getValue and reused afterwards, so repeated
     * preparePlayer calls attach each new player to the same view.
     */
    public final Lazy playerView$delegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return createPlayerView();
        }
    });

    public final boolean autoPlay = true;

    /**
     * Main-thread handler shared by the ticker; removeCallbacks on it halts the loop.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Reports the playback position every 100 ms until the activity is flagged as stopped
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop.
            if (stopped) {
                return;
            }
            Player current = player;
            // Reports 0 while no player has been assigned.
            onProgress(current == null ? 0L : current.getCurrentPosition());
            handler.postDelayed(this, 100L);
        }
    };

    public abstract PlayerView createPlayerView();

    /**
     * Throws UninitializedPropertyAccessException if videoPath was never set, so the return null
     * after it is never reached; set videoPath before preparePlayer.
     */
    public final String getVideoPath() {
        String str = videoPath;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoPath");
        return null;
    }

    public final void preparePlayer() {
        // The first tick runs on the main looper only after this method returns, by which point
        // player is already assigned.
        handler.post(progressTicker);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this);

        MediaItem mediaItem = MediaItem.fromUri(getVideoPath());
        Objects.requireNonNull(mediaItem.playbackProperties);
        Object tag = mediaItem.playbackProperties.tag;
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory,
                new DefaultExtractorsFactory()).createMediaSource(mediaItem);

        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(
                dataSourceFactory, new DefaultExtractorsFactory());
        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build();


        // Set the player
        player = exoPlayer;

        // Update the volume based on mute state
        exoPlayer.setVolume(muted ? 0f : 1f);

        // Set the media source built above
        exoPlayer.setMediaSource(mediaSource);
        // autoPlay is always true, so playback begins as soon as prepare has buffered enough.
        exoPlayer.setPlayWhenReady(autoPlay);

        // Add the event listener
        exoPlayer.addListener(new Player.Listener() {

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Each play-state change posts a SetVisibilityRunnable built from this activity
                // and the new state onto the main thread.
                new Handler(Looper.getMainLooper()).post(new SetVisibilityRunnable(BaseVideoPlayerActivity.this, isPlaying));

            }
        });

        // Add playback completion event listener
        PlaybackEndResetListener playbackEndResetListener = new PlaybackEndResetListener(exoPlayer);
        exoPlayer.addAnalyticsListener(playbackEndResetListener);


        createPlayerView();
        ((PlayerView) playerView$delegate.getValue()).setPlayer(player); // Set the player to the player view
        ((PlayerView) playerView$delegate.getValue()).requestFocus();

        // Called last so the listeners and the view are attached before any state change is
        // reported.
        exoPlayer.prepare();

    }

    public void onProgress(long ms) {

    }

    public void onPlayingChanged(boolean isPlaying) {

    }

    /**
     * Does nothing before the first preparePlayer; otherwise pauses when playing and requests
     * playback when paused or buffering.
     */
    public final void togglePlayback() {
        if (player == null) {
            return;
        }

        BasePlayer basePlayer = (BasePlayer) player;
        if (basePlayer.isPlaying()) {
            basePlayer.setPlayWhenReady(false);
        } else {
            basePlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null && ((BasePlayer) player).isPlaying()) {
            ((BasePlayer) player).setPlayWhenReady(false);
        }

        // The release and ticker stop pair with the creation in onResume for API 23 and below,
        // e.g. on API 23 each resume builds a new player and each pause releases it.
        if (Util.SDK_INT <= 23) {
            this.handler.removeCallbacks(this.progressTicker);
            Player player = this.player;
            if (player != null) {
                player.release();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            preparePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player lives from onStart to onStop, so it survives pauses such as
        // multi-window focus loss.
        if (Util.SDK_INT > 23) {
            preparePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            this.handler.removeCallbacks(this.progressTicker);
            Player player = this.player;
            if (player != null) {
                player.release();
            }
        }
    }
}
