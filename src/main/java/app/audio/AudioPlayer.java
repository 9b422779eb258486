/*
 * Wraps one MediaPlayer to play a local audio file and publishes its playback position as
 * LiveData. A caller sets a source with setSource, which prepares the player synchronously, then
 * controls it with play, pause, seekTo and setVolume, and ends with release. While playing,
 * progressRunnable reposts itself on a main-thread handler every 100 ms and writes the current
 * position into positionData; pause and release cancel it. Most failures are caught and passed to
 * errorListener when one is set, and after release every call finds a null player and does
 * nothing.
 */
package app.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.torvozo.studio.p30_time_warp.app.App;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioPlayer {
    /**
     * Checked for null before each use, so leaving it unset is allowed.
     */
    public ErrorListener errorListener;
    /**
     * Stays null if construction failed or after release; every method treats null as nothing to
     * do.
     */
    public MediaPlayer player;
    public final Runnable progressRunnable;
    public final App app = App.getInstance();
    /**
     * Position in milliseconds, starting at 0; it changes only while the progress loop runs.
     */
    public final MutableLiveData<Integer> positionData = new MutableLiveData<>(0);
    /**
     * Created on first use through getHandler and always bound to the main looper, so the progress
     * loop runs on the main thread.
     */
    public final Lazy handler$delegate = LazyKt.lazy(MainHandlerProvider.INSTANCE);

    public interface ErrorListener {
        void onError();
    }

    public static final class MainHandlerProvider extends Lambda implements Function0 {
        public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

        public MainHandlerProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new Handler(Looper.getMainLooper());
        }
    }

    public AudioPlayer() {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).setUsage(1).build());
            this.player = mediaPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            ErrorListener errorListener = this.errorListener;
            if (errorListener != null) {
                errorListener.onError();
            }
        }
        // Publishes the playback position every 100 ms while a player exists.
        this.progressRunnable = new Runnable() {
            @Override
            public void run() {
                AudioPlayer audioPlayer = AudioPlayer.this;
                MediaPlayer mediaPlayer2 = audioPlayer.player;
                if (mediaPlayer2 != null) {
                    audioPlayer.positionData.postValue(Integer.valueOf(mediaPlayer2.getCurrentPosition()));
                    // The repost only happens while a player exists, so releasing the player also
                    // ends the loop even if a callback was already queued.
                    audioPlayer.getHandler().postDelayed(this, 100L);
                }
            }
        };
    }

    public final Handler getHandler() {
        return (Handler) this.handler$delegate.getValue();
    }

    public final void pause() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                return;
            }
            // Stopping the loop first freezes positionData at the last posted value; the early
            // return above leaves the handler untouched for a paused or unstarted player.
            getHandler().removeCallbacks(this.progressRunnable);
            MediaPlayer mediaPlayer2 = this.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorListener errorListener = this.errorListener;
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    public final void play() {
        try {
            MediaPlayer mediaPlayer = this.player;
            // The isPlaying guard keeps a second play call from queuing a second copy of
            // progressRunnable, which would run two update loops at once.
            if (mediaPlayer == null || mediaPlayer.isPlaying()) {
                return;
            }
            getHandler().postDelayed(this.progressRunnable, 100L);
            MediaPlayer mediaPlayer2 = this.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorListener errorListener = this.errorListener;
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    public final void setSource(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            try {
                // The url is taken as a filesystem path and wrapped as a file Uri; prepare blocks
                // until the player is ready, and a player that already has a source fails here and
                // lands in the catch.
                mediaPlayer.setDataSource(this.app, Uri.fromFile(new File(url)));
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                ErrorListener errorListener = this.errorListener;
                if (errorListener != null) {
                    errorListener.onError();
                }
            }
        }
    }

    public final void release() {
        try {
            // Callbacks are removed before the player is nulled, so no pending update reads a
            // released player.
            getHandler().removeCallbacks(this.progressRunnable);
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            this.player = null;
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
        }
    }

    public final void seekTo(int position) {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                // The position is in milliseconds, as MediaPlayer expects.
                mediaPlayer.seekTo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorListener errorListener = this.errorListener;
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    public final void setVolume(int volumePercent) {
        // Maps a percentage onto MediaPlayer's gain scale: 50 becomes 0.5f and 100 becomes 1.0f,
        // applied equally to the left and right channels.
        float volume = volumePercent / 100.0f;
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume, volume);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorListener errorListener = this.errorListener;
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }
}
