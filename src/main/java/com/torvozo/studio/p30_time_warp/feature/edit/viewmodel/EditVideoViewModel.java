/*
 * Holds the editing screen's state as LiveData fields the UI observes, plus plain fields for the
 * loaded video, preview size, mixer entries and panel flags. The overlay list lives in items.
 * getEffectItems and getAudioItems filter it by layer type into new lists and leave the stored
 * list untouched. getVideo guards the video field, which the constructor does not set, so it must
 * be assigned before anything reads it.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.viewmodel;

import android.graphics.Point;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.audiomixer.AudioMixerItem;
import app.audiomixer.PlayerHost;
import app.editor.ImageLayer;
import app.editor.TextLayer;
import app.media.LocalVideoProvider;
import app.media.model.Speed;
import app.media.model.Video;
import app.media.model.VideoEditInfo;
import app.overlay.OverlayItem;
import app.media2.SingleLiveEvent;

import event.ViewEvent;

import com.warptime.tiktokfilter.timewarpscan.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.player.BaseViewModel;

public final class EditVideoViewModel extends BaseViewModel {

    public final SavedStateHandle savedStateHandle;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Starts with an empty list rather than null.
     */
    public final MutableLiveData<ArrayList<OverlayItem>> items = new MutableLiveData<>(new ArrayList<>());
    public ArrayList<OverlayItem> allItems = new ArrayList<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    public final SingleLiveEvent<ViewEvent> events = new SingleLiveEvent<>();


    public MutableLiveData<TextLayer> speedState = new MutableLiveData<>();
    public MutableLiveData<VideoEditInfo> exportState = new MutableLiveData<>();
    public MutableLiveData<OverlayItem> selectedItem = new MutableLiveData<>();

    public final MutableLiveData<PlayerHost> uiState = new MutableLiveData<>();
    /**
     * Starts false; LiveData fields created without an initial value read null until they are
     * first set.
     */
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> loopAudio = new MutableLiveData<>();
    public final MutableLiveData<Integer> toolHeight = new MutableLiveData<>();
    public final MutableLiveData<OverlayItem> floatingItemUpdated = new MutableLiveData<>();

    /**
     * Copies of the overlays taken when a tool panel opens, so the panel can be cancelled.
     */
    public ArrayList<OverlayItem> layersBackup = new ArrayList<>();

    /**
     * Starts at -1, which lies outside every list index.
     */
    public int selectedPosition = -1;

    public ArrayList<AudioMixerItem> mixerItems = new ArrayList<>();

    public boolean ready;
    /** Set when the sticker panel is left with its OK (confirm) button. */
    public boolean confirmed;
    /** Set when the text panel is left after its text was changed, to tell it from a cancel. */
    public boolean dirty;
    public Video video;
    /** Size of the video preview in pixels; x is the width. */
    public final Point size = new Point();


    /**
     * Both parameters are null-checked, but only the saved state handle is stored.
     */
    public EditVideoViewModel(SavedStateHandle savedStateHandle, LocalVideoProvider localVideoProvider) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(localVideoProvider, "localVideoProvider");

        this.savedStateHandle = savedStateHandle;

        // Speed presets; the resulting list is not kept
        CollectionsKt.listOf(new Speed[]{new Speed(R.drawable.ac_025x, false, 0.25F, 2),
                new Speed(R.drawable.ac_05x, false, 0.5F, 2), new Speed(R.drawable.ac_075x, false, 0.75F, 2),
                new Speed(R.drawable.ac_1x, false, 1.0F, 2), new Speed(R.drawable.ac_125x, false, 1.25F, 2),
                new Speed(R.drawable.ac_15x, false, 1.5F, 2), new Speed(R.drawable.ac_175x, false, 1.75F, 2),
                new Speed(R.drawable.ac_2x, false, 2.0F, 2)});
    }

    /**
     * Walks items in order and copies each TextLayer into a fresh list; if items holds null, the
     * result is an empty list.
     */
    public final ArrayList<TextLayer> getEffectItems() {
        ArrayList<TextLayer> list = new ArrayList<>();
        ArrayList<OverlayItem> items = this.items.getValue();
        if (items != null) {
            for (OverlayItem it : items) {
                if (it instanceof TextLayer) {
                    list.add((TextLayer) it);
                }
            }

        }
        return list;
    }

    /**
     * Does the same walk as getEffectItems but keeps ImageLayer entries; changing the returned
     * list does not change items.
     */
    public final ArrayList<ImageLayer> getAudioItems() {
        ArrayList<ImageLayer> list = new ArrayList<>();
        ArrayList<OverlayItem> items = this.items.getValue();
        if (items != null) {
            for (OverlayItem it : items) {
                if (it instanceof ImageLayer) {
                    list.add((ImageLayer) it);
                }
            }
        }
        return list;
    }

    /**
     * Returns the shared Point itself, so a caller that sets x or y changes the stored size.
     */
    public final Point getSize() {
        return size;
    }

    public final Video getVideo() {
        Video video = this.video;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached, and callers get an exception naming video instead of a null.
        if (video == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        return video;
    }
}
