/*
 * Routes one observer callback to one of five screen reactions chosen by type: the music tab's
 * playing flag, the camera's panel show or hide, the fade seekbar's progress, sticker layer
 * locking, and the gallery's VIP banner. Each branch casts target and the emitted value, then uses
 * Kotlin's Intrinsics checks, which throw when the target, a needed field or the value is null.
 * Branches return without touching shared state beyond the target's own views, adapters and view
 * models.
 */
package app.core;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.audio.adapter.AudioAdapter;
import app.audio.tabs.MyMusicTabFragment;
import app.camera.handlers.CameraAction;
import app.editor.ImageLayer;
import app.overlay.OverlayItem;
import app.sticker.AddedStickerAdapter;
import app.sticker.StickerFragment;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.FadeAudioSeekbar;
import databinding.FragmentAudioFadeBinding;
import java.util.Iterator;
import kotlin.Unit;
import zenvara.ZenvaRaDialog;

import databinding.ActivityGalleryBinding;
import prefs.SharedPrefs;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback object for several screens' observers; type picks the branch, and target must be
 * the class that branch casts to, or a ClassCastException follows.
 */
public final class ResultHandler implements Observer<Object> {

    /**
     * Selects the onChanged branch: 5, 6, 7 or 8, with any other value reaching the gallery.
     */
    public final int type;
    /**
     * The screen object the chosen branch acts on.
     */
    public final Object target;

    public ResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Object p0) {
        // Type 9 (and any other value) reaches the gallery branch.
        switch (type) {
            case 5:
                final MyMusicTabFragment musicTab = (MyMusicTabFragment) target;
                final Boolean playing = (Boolean) p0;
                int defaultIndex = MyMusicTabFragment.defaultIndex;
                // Throws at once if target is null, before any field is read.
                Intrinsics.checkNotNullParameter(musicTab, "this$0");
                final AudioAdapter audioAdapter = musicTab.audioAdapter;
                // An audioAdapter not yet set makes this call throw, so the code after it only
                // runs with an adapter.
                if (audioAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                    throw null;
                }
                // A null emission throws here, before setPlaying sees it.
                Intrinsics.checkNotNullExpressionValue(playing, "it");
                audioAdapter.setPlaying(playing);
                // Only the selected row is rebound, not the whole list.
                audioAdapter.notifyItemChanged(audioAdapter.getSelectedPosition());
                return;
            case 6:
                final CameraActivity cameraActivity = (CameraActivity) target;
                final CameraAction action = (CameraAction) p0;
                CameraActivity.Companion companion = CameraActivity.Companion;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // A null action maps to -1, which falls through to the last branch below.
                final int ordinal = action == null ? -1 : action.ordinal();
                // Ordinals 1, 2 and 3 all behave alike: the panel for action is shown when it
                // equals the view model's last action and hidden when it does not.
                if (ordinal == 1) {
                    final CameraAction currentAction = cameraActivity.getRecordViewModel().getLastAction();
                    if (currentAction == action) {
                        Intrinsics.checkNotNullExpressionValue(action, "it");
                        cameraActivity.showPanel(action);
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(action, "it");
                    cameraActivity.hidePanel(action);
                    return;
                }
                if (ordinal == 2) {
                    final CameraAction currentAction2 = cameraActivity.getRecordViewModel().getLastAction();
                    if (currentAction2 == action) {
                        Intrinsics.checkNotNullExpressionValue(action, "it");
                        cameraActivity.showPanel(action);
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(action, "it");
                    cameraActivity.hidePanel(action);
                    return;
                }
                // Any other ordinal, including -1 for null, shows the panel for the last action
                // and ignores the emitted one; a null emission therefore ends in
                // showPanel(lastAction).
                if (ordinal != 3) {
                    cameraActivity.showPanel(cameraActivity.getRecordViewModel().getLastAction());
                    return;
                }
                if (cameraActivity.getRecordViewModel().getLastAction() == action) {
                    Intrinsics.checkNotNullExpressionValue(action, "it");
                    cameraActivity.showPanel(action);
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(action, "it");
                cameraActivity.hidePanel(action);
                return;

            case 7:
                final ZenvaRaDialog fadeDialog = (ZenvaRaDialog) target;
                final Integer progress = (Integer) p0;
                int DEFAULT_FLAG = ZenvaRaDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fadeDialog, "this$0");
                // The dialog's binding must be a FragmentAudioFadeBinding here, or the cast
                // throws.
                final FadeAudioSeekbar fadeAudioSeekbar = ((FragmentAudioFadeBinding) fadeDialog.getBinding()).sbFadeAudio;
                // A null progress throws here; otherwise it is unboxed into setProgress.
                Intrinsics.checkNotNullExpressionValue(progress, "it");
                fadeAudioSeekbar.setProgress(progress);
                return;
            case 8:
                final StickerFragment stickerFragment = (StickerFragment) target;
                final OverlayItem selected = (OverlayItem) p0;
                int DEFAULT_VALUE = StickerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                final AddedStickerAdapter addedStickerAdapter = stickerFragment.addedStickerAdapter;
                // Without an adapter the emission is dropped.
                if (addedStickerAdapter != null) {
                    // unit stays null only when selected is null, which is what sends control to
                    // the unlock loop below.
                    Unit unit = null;
                    if (selected != null) {
                        // Each layer is locked exactly when areEqual finds it equal to selected,
                        // so a layer that was locked before and is not selected now gets unlocked.
                        for (Object layer : addedStickerAdapter.items) {
                            ((ImageLayer) layer).locked = Intrinsics.areEqual(layer, selected);
                        }
                        unit = Unit.INSTANCE;
                    }
                    // nothing selected: unlock every layer
                    if (unit == null) {
                        Iterator<ImageLayer> layers = addedStickerAdapter.items.iterator();
                        while (layers.hasNext()) {
                            layers.next().locked = false;
                        }
                    }
                    // The whole list is redrawn because any layer's locked flag may have changed.
                    addedStickerAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                final GalleryActivity galleryActivity = (GalleryActivity) target;
                final Boolean showVip = (Boolean) p0;
                int INITIAL_VALUE = GalleryActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");

                // An unset sharedPref throws, so every later step can read it.
                final SharedPrefs sharedPref = galleryActivity.sharedPref;
                if (sharedPref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                // Premium users skip the whole block, so the banner and isVip stay as they are.
                if (!sharedPref.isPremium()) {
                    Intrinsics.checkNotNullExpressionValue(showVip, "it");
                    // A null showVip throws at the check above; true shows the banner and records
                    // isVip as TRUE.
                    if (showVip) {
                        RelativeLayout relativeLayout = ((ActivityGalleryBinding) galleryActivity.getBinding()).layoutVip;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.layoutVip");
                        relativeLayout.setVisibility(View.VISIBLE);
                        galleryActivity.getViewModel().isVip.setValue(Boolean.TRUE);
                    } else if (Intrinsics.areEqual(galleryActivity.getViewModel().isVip.getValue(), Boolean.TRUE)) {
                        View view = ((ActivityGalleryBinding) galleryActivity.getBinding()).layoutVip;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.layoutVip");
                        view.setVisibility(8);
                    }
                }
                return;
        }
    }
}
