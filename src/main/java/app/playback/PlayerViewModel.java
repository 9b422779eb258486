/*
 * Drives preview playback with two engines. When the current source is a VideoEditInfo it uses an
 * ExoPlayer plus a list of mixer items kept in step with it; for any other source it uses a
 * MediaPlayer. play, pause and seekTo each branch on the source type, so pause only stops the
 * ticker of the engine that matches the current source. While playing, a Runnable on the
 * main-thread Handler reposts itself every 100 ms and publishes the position to positionMs. pause
 * removes that Runnable, and onCleared clears the Handler and releases both players.
 */
package app.playback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.audiomixer.AudioMixerItem;
import app.media.model.VideoEditInfo;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.torvozo.studio.p30_time_warp.app.App;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media2.SingleLiveEvent;

import ui.player.BaseViewModel;

public final class PlayerViewModel extends BaseViewModel {
    public boolean ready;
    public final MutableLiveData<Integer> bufferedMs;
    public final MediaPlayer mediaPlayer;
    public MutableLiveData<Boolean> isPlaying;
    public final MutableLiveData<Integer> positionMs;
    public SingleLiveEvent<Boolean> playRequest;
    /**
     * Selects the engine: a VideoEditInfo selects ExoPlayer and the mixer items, and anything
     * else, including null, selects MediaPlayer.
     */
    public Object source;
    public final SimpleExoPlayer exoPlayer;
    public final Runnable mediaTicker;
    public final Runnable exoTicker;
    public final MutableLiveData<Integer> durationMs;
    public final MutableLiveData<Integer> startMs;
    /**
     * The main-thread Handler is built on first use by MainHandlerFactory.
     */
    public final Lazy mainHandler$delegate;
    /**
     * Mixer items that are played, paused and seeked together with the ExoPlayer; their players
     * are released in onCleared.
     */
    public ArrayList<AudioMixerItem> listeners;

    public PlayerViewModel() {
        Context appContext = App.getAppContext();
        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(appContext).build();

        this.listeners = new ArrayList<AudioMixerItem>();
        this.startMs = new MutableLiveData<Integer>();
        this.durationMs = new MutableLiveData<Integer>();
        this.bufferedMs = new MutableLiveData<Integer>();
        this.playRequest = new SingleLiveEvent<Boolean>();

        MediaPlayer mediaPlayer = new MediaPlayer();
        // The audio attributes are set here, before any data source, because MediaPlayer applies
        // them only when they are set before prepare.
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
        this.exoPlayer = exoPlayer;
        this.mediaPlayer = mediaPlayer;
        // positionMs starts at 0, so observers have a value before the first tick; startMs,
        // durationMs and bufferedMs start empty.
        this.positionMs = new MutableLiveData<Integer>(Integer.valueOf(0));
        this.isPlaying = new MutableLiveData<Boolean>();
        this.mainHandler$delegate = LazyKt.lazy(PlayerViewModel.MainHandlerFactory.INSTANCE);
        this.mediaTicker = new Runnable() {
            @Override
            public void run() {
                MutableLiveData<Integer> position = PlayerViewModel.this.positionMs;
                MediaPlayer player = PlayerViewModel.this.mediaPlayer;
                position.postValue(player.getCurrentPosition());
                // Reposting itself keeps a 100 ms update loop running until pause or onCleared
                // removes it. postValue delivers each position to observers on the main thread.
                PlayerViewModel.this.getHandler().postDelayed(this, 100);
            }
        };
        this.exoTicker = new Runnable() {
            @Override
            public void run() {
                MutableLiveData<Integer> position = PlayerViewModel.this.positionMs;
                SimpleExoPlayer player = PlayerViewModel.this.exoPlayer;
                long currentPosition = player.getCurrentPosition();
                // ExoPlayer reports a long; after the cast to int, positions stay exact up to
                // 2147483647 ms, about 24.8 days.
                position.postValue((int) currentPosition);
                PlayerViewModel.this.getHandler().postDelayed(this, 100);
            }
        };
    }

    @Override
    public void onCleared() {
        // stop the ExoPlayer before it is released
        this.exoPlayer.stop();
        this.exoPlayer.release();
        // After both engines and every mixer item's player are released, this view model cannot
        // play again.
        this.mediaPlayer.release();
        Iterable<AudioMixerItem> iterable = this.listeners;
        if (iterable != null) {
            for (AudioMixerItem mixerAudioPlayer : iterable) {
                mixerAudioPlayer.player.release();
            }
        }
        // Passing null removes all pending callbacks and messages, which stops whichever ticker is
        // running.
        getHandler().removeCallbacksAndMessages((Object) null);
    }

    /**
     * Duration minus start, so 60000 and 15000 give 45000 ms; checkNotNull throws if either value
     * was never set.
     */
    public final int getDurationLeft() {
        Integer num = this.durationMs.getValue();
        Intrinsics.checkNotNull(num);
        int intValue = num.intValue();
        Integer num2 = this.startMs.getValue();
        Intrinsics.checkNotNull(num2);
        return intValue - num2.intValue();
    }

    public final Handler getHandler() {
        return (Handler) this.mainHandler$delegate.getValue();
    }

    public final void pause() {
        // Any exception is caught and ignored, and isPlaying is set to false only when the steps
        // before it complete.
        try {
            if (this.source instanceof VideoEditInfo) {
                Iterable<AudioMixerItem> iterable = this.listeners;
                if (iterable != null) {
                    for (AudioMixerItem pause : iterable) {
                        pause.pause();
                    }
                }
                // The isPlaying checks mean a second pause leaves the players unchanged.
                if (this.exoPlayer.isPlaying()) {
                    this.exoPlayer.setPlayWhenReady(false);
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
            this.isPlaying.setValue(Boolean.FALSE);
        } catch (Exception e) {
        }
    }

    public final void play() {
        // Exceptions are ignored here as well, and isPlaying becomes true only if starting the
        // engine and posting the ticker succeed.
        try {
            if (this.source instanceof VideoEditInfo) {
                Iterable<AudioMixerItem> iterable = this.listeners;
                if (iterable != null) {
                    for (AudioMixerItem play : iterable) {
                        play.play();
                    }
                }
                if (!this.exoPlayer.isPlaying()) {
                    this.exoPlayer.setPlayWhenReady(true);
                }
                // The first tick comes after 100 ms, and from then on the ticker reposts itself.
                getHandler().postDelayed(this.exoTicker, 100);
            } else {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (!mediaPlayer.isPlaying()) {
                    this.mediaPlayer.start();
                }
                getHandler().postDelayed(this.mediaTicker, 100);
            }
            this.isPlaying.setValue(Boolean.TRUE);
        } catch (Exception e) {
        }
    }

    public final void seekTo(int i) {
        // The position in ms goes to the active engine, and the loop below sends it to every mixer
        // item whatever the source type.
        if (this.source instanceof VideoEditInfo) {
            this.exoPlayer.seekTo(i);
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

    /**
     * Supplies the lazily created Handler bound to the main Looper, so ticker runs and their
     * reposts happen on the UI thread.
     */
    public static final class MainHandlerFactory extends Lambda<Object> implements Function0<Object> {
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
