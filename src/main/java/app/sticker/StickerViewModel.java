/*
 * Holds playback state for the sticker screen. It owns one ExoPlayer built on the app context,
 * LiveData for the trim range, duration, play state and position, and a list of AudioMixerItem
 * players driven alongside it. seekTo and pausePlayback act on every mixer item and on the main
 * player. positionUpdater runs on a lazily created main-thread Handler and posts the position
 * every 100 ms until pausePlayback removes it. onCleared releases all players and clears the
 * handler.
 */
package app.sticker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlayer;
import com.torvozo.studio.p30_time_warp.app.App;

import app.audiomixer.AudioMixerItem;
import ui.player.BaseViewModel;
import app.editor.ImageLayer;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class StickerViewModel extends BaseViewModel {
    public StickerViewModel() {
        // The application context lets the player live as long as the ViewModel without holding on
        // to an activity.
        final Context context = App.getAppContext();

        this.player = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(context).build();
        // The Handler is created on the first getMainHandler call and is bound to the main looper
        // whichever thread makes that call.
        this.mainHandler = LazyKt.lazy(MainHandlerFactory.INSTANCE);
        this.positionUpdater = new Runnable() {
            @Override
            public void run() {
                Integer duration;
                // Publishes the player position every 100 ms while a duration is known
                if ((duration = StickerViewModel.this.duration.getValue()) != null) {
                    // seekOffset resets to 0 once the position plus the offset passes the
                    // duration. For example, duration 5000, position 4900 and offset 200 give
                    // 5100, so it resets.
                    if (StickerViewModel.this.player.getCurrentPosition() + seekOffset > duration) {
                        seekOffset = 0;
                    }

                    // postValue delivers on the main thread whatever thread calls it. The long
                    // position is cast to int.
                    StickerViewModel.this.playPosition.postValue((int) player.getCurrentPosition());
                    // Rescheduling keeps the loop going. When duration is null the runnable ends
                    // without rescheduling, which stops the updates.
                    StickerViewModel.this.getMainHandler().postDelayed(this, 100L);
                }

            }
        };

    }

    public final MutableLiveData<Boolean> playingState = new MutableLiveData<>();

    public final MutableLiveData<Integer> trimStart = new MutableLiveData<>();

    public final MutableLiveData<Integer> trimEnd = new MutableLiveData<>();

    public final MutableLiveData<Integer> duration = new MutableLiveData<>();

    public ImageLayer currentSticker;

    /**
     * Each item has its own player, which onCleared releases along with the main one.
     */
    public ArrayList<AudioMixerItem> stickerViews = new ArrayList<>();

    public boolean isPrepared;

    /**
     * In positionUpdater this offset is added to the player position for the end-of-duration test,
     * and reset to 0 once past it.
     */
    public int seekOffset;
    public final ExoPlayer player;

    /**
     * It starts at 0, so observers see a position before the first update is posted.
     */
    public final MutableLiveData<Integer> playPosition = new MutableLiveData<>(0);

    public final Runnable positionUpdater;

    public MutableLiveData<Boolean> playbackActive = new MutableLiveData<>();

    public final Lazy<Handler> mainHandler;


    @Override
    public void onCleared() {
        Iterable audioItems;
        if ((audioItems = this.stickerViews) != null) {
            Iterator iterator = audioItems.iterator();

            while(iterator.hasNext()) {
                AudioMixerItem e;
                (e = (AudioMixerItem)iterator.next()).player.release();
            }
        }

        this.player.release();
        // Passing null removes every pending callback and message on this handler, including a
        // queued positionUpdater.
        this.getMainHandler().removeCallbacksAndMessages((Object)null);
    }

    /**
     * Throws NullPointerException if either trim value was never set. For example, start 1000 and
     * end 4000 give 3000.
     */
    public final int getSelectedLength() {
        Integer end = this.trimEnd.getValue();
        Objects.requireNonNull(end);
        Integer start = this.trimStart.getValue();
        Objects.requireNonNull(start);
        return end - start;
    }

    public final Handler getMainHandler() {
        return (Handler)this.mainHandler.getValue();
    }

    public final void pausePlayback() {
        Iterable audioItems;
        if ((audioItems = this.stickerViews) != null) {
            Iterator iterator = audioItems.iterator();

            while(iterator.hasNext()) {
                AudioMixerItem e;
                (e = (AudioMixerItem)iterator.next()).pause();
            }
        }

        // The main player is paused only if it was set to play.
        if (this.player.getPlayWhenReady()) {
            this.player.setPlayWhenReady(false);
        }

        this.playbackActive.setValue(false);
        // Removing positionUpdater stops the 100 ms position loop until something posts it again.
        this.getMainHandler().removeCallbacks(this.positionUpdater);
    }

    public final void seekTo(int value) {
        Iterable audioItems;
        if ((audioItems = this.stickerViews) != null) {
            Iterator iterator = audioItems.iterator();

            while(iterator.hasNext()) {
                AudioMixerItem e;
                (e = (AudioMixerItem)iterator.next()).seekToPosition(value);
            }
        }

        // Every mixer item gets the same int position. The main player's seekTo takes that value
        // as milliseconds in a long.
        this.player.seekTo((long)value);
    }

    /**
     * The Function0 given to LazyKt.lazy. A single shared instance is enough because it holds no
     * state.
     */
    public static final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
        public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

        public Handler invoke() {
            return new Handler(Looper.getMainLooper());
        }

        public MainHandlerFactory() {
            super(0);
        }
    }
}
