package app.playback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.y_2;

import app.audiomixer.AudioMixerItem;
import app.media.model.VideoEditInfo;

import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.k_2;
import com.torvozo.studio.p30_time_warp.app.App;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import livedata.SingleLiveEvent;

import t9.p0_2;
import t9.u_2;

import ui.player.BaseViewModel;

/**
 * Drives one preview through either ExoPlayer (when source is a VideoEditInfo) or MediaPlayer
 * (otherwise), keeping mixer items and positionMs in step with whichever is active.
 */
public final class PlayerViewModel extends BaseViewModel {
    public boolean ready;
    public final y_2<Integer> bufferedMs;
    public final MediaPlayer mediaPlayer;
    public y_2<Boolean> isPlaying;
    public final y_2<Integer> positionMs;
    public SingleLiveEvent<Boolean> playRequest;
    public Object source;
    public final b0_2 exoPlayer;
    public final Runnable mediaTicker;
    public final Runnable exoTicker;
    public final y_2<Integer> durationMs;
    public final y_2<Integer> startMs;
    public final Lazy mainHandler$delegate;
    public ArrayList<AudioMixerItem> listeners;

    public PlayerViewModel() {
        Context appContext = App.getAppContext();
        j_2.b_2 builder = new j_2.b_2(appContext);

        // The builder may be built only once; the check fails if it was already used, then marks
        // it used.
        j6.a_2.d(!builder.q);
        builder.q = true;
        b0_2 exoPlayer = new b0_2(builder);

        this.listeners = new ArrayList<AudioMixerItem>();
        this.startMs = new y_2<Integer>();
        this.durationMs = new y_2<Integer>();
        this.bufferedMs = new y_2<Integer>();
        this.playRequest = new SingleLiveEvent<Boolean>();

        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
        this.exoPlayer = exoPlayer;
        this.mediaPlayer = mediaPlayer;
        this.positionMs = new y_2<Integer>(Integer.valueOf(0));
        this.isPlaying = new y_2<Boolean>();
        this.mainHandler$delegate = LazyKt.lazy(PlayerViewModel.MainHandlerFactory.INSTANCE);
        // Polls MediaPlayer every 100 ms into positionMs while playing; it reposts itself until
        // removed from the handler.
        this.mediaTicker = new Runnable() {
            @Override
            public void run() {
                y_2<Integer> position = PlayerViewModel.this.positionMs;
                MediaPlayer player = PlayerViewModel.this.mediaPlayer;
                position.k(player.getCurrentPosition());
                PlayerViewModel.this.getHandler().postDelayed(this, 100);
            }
        };
        // Same 100 ms poll for ExoPlayer; the long position is cast to int, which holds for
        // positions under about 24 days.
        this.exoTicker = new Runnable() {
            @Override
            public void run() {
                y_2<Integer> position = PlayerViewModel.this.positionMs;
                b0_2 player = PlayerViewModel.this.exoPlayer;
                long currentPosition = player.d0();
                position.k((int) currentPosition);
                PlayerViewModel.this.getHandler().postDelayed(this, 100);
            }
        };
    }

    /**
     * Releases both players and every mixer item's player, then drops all pending callbacks so no
     * ticker touches a released player.
     */
    @Override
    public void onCleared() {
        // stop the ExoPlayer before it is released
        b0_2 exoPlayer = this.exoPlayer;
        exoPlayer.c.a();
        k_2 internalPlayer = exoPlayer.b;
        internalPlayer.L0();
        internalPlayer.L0();
        internalPlayer.A.e(internalPlayer.r(), 1);
        internalPlayer.G0(false, null);
        t9.a_2 listIterator = u_2.u;
        internalPlayer.d0 = (List) p0_2.x;
        this.exoPlayer.a();
        this.mediaPlayer.release();
        Iterable<AudioMixerItem> iterable = this.listeners;
        if (iterable != null) {
            for (AudioMixerItem mixerAudioPlayer : iterable) {
                mixerAudioPlayer.player.release();
            }
        }
        getHandler().removeCallbacksAndMessages((Object) null);
    }

    /**
     * Both startMs and durationMs must be set before this is called, or the null check throws.
     * Example: duration 9000 and start 2000 give 7000.
     */
    public final int getDurationLeft() {
        Integer num = this.durationMs.d();
        Intrinsics.checkNotNull(num);
        int intValue = num.intValue();
        Integer num2 = this.startMs.d();
        Intrinsics.checkNotNull(num2);
        return intValue - num2.intValue();
    }

    /**
     * The main-thread handler is created lazily on first use, so tickers always post to the main
     * looper.
     */
    public final Handler getHandler() {
        return (Handler) this.mainHandler$delegate.getValue();
    }

    /**
     * The branch must match the one play used, so the ticker removed is the one that was posted.
     */
    public final void pause() {
        try {
            if (this.source instanceof VideoEditInfo) {
                Iterable<AudioMixerItem> iterable = this.listeners;
                if (iterable != null) {
                    for (AudioMixerItem pause : iterable) {
                        pause.pause();
                    }
                }
                // Only toggles when playing, so repeated pause calls do nothing extra.
                if (this.exoPlayer.y()) {
                    this.exoPlayer.j(false);
                }
                getHandler().removeCallbacks(this.exoTicker);
            } else {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = this.mediaPlayer;
                    mediaPlayer2.pause();
                }
                getHandler().removeCallbacks(this.mediaTicker);
            }
            // Any exception inside is swallowed, so isPlaying may stay unchanged when a step
            // fails.
            this.isPlaying.j(Boolean.FALSE);
        } catch (Exception e) {
        }
    }

    /**
     * Calling play twice posts the ticker twice, and each copy reposts itself, so updates double
     * until pause removes them.
     */
    public final void play() {
        try {
            if (this.source instanceof VideoEditInfo) {
                Iterable<AudioMixerItem> iterable = this.listeners;
                if (iterable != null) {
                    for (AudioMixerItem play : iterable) {
                        play.play();
                    }
                }
                if (!this.exoPlayer.y()) {
                    this.exoPlayer.j(true);
                }
                getHandler().postDelayed(this.exoTicker, 100);
            } else {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (!mediaPlayer.isPlaying()) {
                    this.mediaPlayer.start();
                }
                getHandler().postDelayed(this.mediaTicker, 100);
            }
            this.isPlaying.j(Boolean.TRUE);
        } catch (Exception e) {
        }
    }

    /**
     * Position is in milliseconds and is applied to the active player and every mixer item alike.
     */
    public final void seekTo(int i) {
        if (this.source instanceof VideoEditInfo) {
            this.exoPlayer.h0(i);
        } else {
            this.mediaPlayer.seekTo(i);
        }
        Iterable<AudioMixerItem> iterable = this.listeners;
        if (iterable != null) {
            for (AudioMixerItem seekToPosition : iterable) {
                seekToPosition.seekToPosition(i);
            }
        }
    }

    public static final class MainHandlerFactory extends Lambda implements Function0 {
        public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

        @Override
        public Object invoke() {
            return new Handler(Looper.getMainLooper());
        }

        public MainHandlerFactory() {
            super(0);
        }
    }
}
