/*
 * Wraps one MediaPlayer that streams audio from a URL and reports its lifecycle to a single
 * PlayerListener. setSource resets the player and prepares it asynchronously; onPrepared then sets
 * the prepared flag, which play, pause and togglePlayback require before touching the player.
 * While audio plays, a self-rescheduling runnable on a main-thread Handler reports the position
 * every 100 ms. Play and toggle start that runnable; pause, completion, errors in pause or toggle,
 * and release remove it. After release the player field is null and the player-driving methods do
 * nothing.
 */
package app.media2;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayer implements MediaPlayer.OnPreparedListener {
    /**
     * Bound to the main looper, so progress ticks run on the main thread whichever thread calls
     * play.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * False from setSource until onPrepared, so start and pause are not sent to a player that is
     * still preparing.
     */
    public boolean prepared;
    /**
     * Optional: every callback site null-checks it, and release clears it so that no callbacks
     * fire afterwards.
     */
    public PlayerListener listener;
    // Reports the playback position every 100 ms while it keeps being rescheduled
    public Runnable progressTicker = new Runnable() {
        public void run() {
            // If getCurrentPosition throws IllegalStateException, the catch also skips the
            // reschedule below, which ends the loop.
            try {
                AudioPlayer owner = AudioPlayer.this;
                MediaPlayer player = owner.player;
                if (player != null) {
                    AudioPlayer.PlayerListener listener = owner.listener;
                    if (listener != null) {
                        listener.onProgress(player.getCurrentPosition());
                    }
                }

                owner = AudioPlayer.this;
                Handler handler = owner.handler;
                if (handler != null) {
                    // Rescheduling itself keeps the loop alive until removeCallbacks drops the
                    // pending post.
                    handler.postDelayed((Runnable)this, 100L);
                }
            } catch (IllegalStateException ignored) {
            }

        }
    };
    public MediaPlayer player;

    public AudioPlayer() {
        MediaPlayer player = new MediaPlayer();
        this.player = player;
        player.setOnPreparedListener(this);
        // Completion stops progress ticks before notifying, so no tick follows onCompleted.
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTicker);
            if (listener != null) {
                listener.onCompleted();
            }
        });
    }

    public final void setSource(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Cleared first so that play and pause ignore the player until the new source is prepared.
        this.prepared = false;
        MediaPlayer player = this.player;
        if (player != null) {
            try {
                AudioPlayer.PlayerListener listener = this.listener;
                if (listener != null) {
                    listener.onLoadStarted();
                }

                // reset returns the player to the idle state, which setDataSource requires even
                // when a previous source was loaded.
                player.reset();
                player.setDataSource(url);
                // Prepares in the background and returns at once; onPrepared is called back when
                // the player is ready.
                player.prepareAsync();
            } catch (Exception e) {
                AudioPlayer.PlayerListener listener = this.listener;
                if (listener != null) {
                    listener.onError();
                }
            }
        }

    }

    public void onPrepared(MediaPlayer player) {
        this.prepared = true;
        AudioPlayer.PlayerListener listener = this.listener;
        if (listener != null) {
            listener.onPrepared2();
        }
    }

    public final void play() {
        try {
            if (this.prepared) {
                MediaPlayer player = this.player;
                // Skipped when already playing, so repeated play calls neither restart the audio
                // nor queue a second ticker.
                if (player != null && !player.isPlaying()) {
                    player.start();
                    PlayerListener listener = this.listener;
                    if (listener != null) {
                        listener.onPlaybackStarted();
                    }

                    Handler handler = this.handler;
                    if (handler != null) {
                        // A delay of 0 posts the first progress report right away; the ticker then
                        // reschedules itself every 100 ms.
                        handler.postDelayed(progressTicker, 0L);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PlayerListener listener = AudioPlayer.this.listener;
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public final void pause() {
        try {
            if (this.prepared) {
                MediaPlayer player = this.player;
                if (player != null && player.isPlaying()) {
                    player.pause();
                    PlayerListener listener = this.listener;
                    if (listener != null) {
                        listener.onPlaybackPaused();
                    }

                    Handler handler = this.handler;
                    if (handler != null) {
                        handler.removeCallbacks(progressTicker);
                    }
                }
            }
        } catch (Exception e) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(progressTicker);
            }

            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onError();
            }

            e.printStackTrace();
        }
    }

    public final void togglePlayback() {
        try {
            if (this.prepared) {
                MediaPlayer player = this.player;
                if (player != null) {
                    // The direction comes from the live player state rather than from a stored
                    // flag.
                    if (player.isPlaying()) {
                        player.pause();
                        PlayerListener listener = this.listener;
                        if (listener != null) {
                            listener.onPlaybackPaused();
                        }

                        Handler handler = this.handler;
                        if (handler != null) {
                            handler.removeCallbacks(progressTicker);
                        }
                    } else {
                        player.start();
                        PlayerListener listener = this.listener;
                        if (listener != null) {
                            listener.onPlaybackStarted();
                        }

                        Handler handler = this.handler;
                        if (handler != null) {
                            handler.postDelayed(progressTicker, 0L);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(progressTicker);
            }

            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onError();
            }

            e.printStackTrace();
        }
    }

    /**
     * Unlike play and pause, this does not check prepared; any exception is reported through
     * onError.
     */
    public final void seekTo(int position) {
        try {
            // On API 26 and later the two-argument overload is used with seek mode 3; earlier
            // versions only offer the one-argument seek.
            if (Build.VERSION.SDK_INT >= 26) {
                MediaPlayer player = this.player;
                if (player != null) {
                    player.seekTo(position, 3);
                }
            } else {
                MediaPlayer player = this.player;
                if (player != null) {
                    player.seekTo(position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PlayerListener listener = AudioPlayer.this.listener;
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Clears the listener first so nothing is reported during teardown, releases the player, nulls
     * the field so later calls skip it, and removes any pending tick.
     */
    public final void release() {
        this.listener = null;
        MediaPlayer player = this.player;
        if (player != null) {
            player.release();
        }

        this.player = null;
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(progressTicker);
        }

    }

    /**
     * onLoadStarted fires before preparation begins and onPrepared2 once it finishes; onProgress
     * receives the position in milliseconds as returned by MediaPlayer.getCurrentPosition.
     */
    public interface PlayerListener {
        void onLoadStarted();

        void onPlaybackStarted();

        void onPlaybackPaused();

        void onProgress(int positionMs);

        void onPrepared2();

        void onCompleted();

        void onError();
    }

}
