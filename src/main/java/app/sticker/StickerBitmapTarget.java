/*
 * A Glide target that receives a sticker bitmap and turns it into the fragment's current
 * ImageLayer on the editor canvas. When the bitmap arrives, it takes any previous layer off
 * textListView, shows the confirm button and marks index as selected in the sticker grid. It then
 * builds a new ImageLayer from the bitmap, name, the ViewModel's width and isVip, and adds it to
 * textListView.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import ui.player.BaseActivity;
import app.binding.EditorScreenBinding;
import app.binding.FragmentStickerBinding;
import app.editor.ImageLayer;
import app.editor2.EmojiAdapter;
import extensions.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StickerBitmapTarget extends CustomTarget {
    public final StickerFragment owner;
    public final int index;
    public final String name;
    public final boolean isVip;

    public StickerBitmapTarget(StickerFragment owner, int index, String name, boolean isVip) {
        super();
        this.owner = owner;
        this.index = index;
        this.name = name;
        this.isVip = isVip;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap)resource;
        ImageLayer previous = this.owner.imageLayer;
        // Only one pending layer stays on the canvas: the old one is removed and the floating
        // items are refreshed before the new one is added.
        if (previous != null) {
            EditVideoActivity editActivity = this.owner.getEditActivity();
            ((EditorScreenBinding)editActivity.getBinding()).textListView.removeLayer(previous);
            editActivity.updateFloatingItems();
        }

        FrameLayout btnOk = ((FragmentStickerBinding)this.owner.getBinding()).btnOk;
        ViewExtensionsKt.show(btnOk);
        EmojiAdapter adapter;
        if ((adapter = this.owner.stickerAdapter) != null) {
            adapter.selectedPosition = this.index;
            adapter.notifyDataSetChanged();
        }

        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the bitmap arrives.
        this.owner.imageLayer = new ImageLayer((Drawable)(new BitmapDrawable(this.owner.requireContext().getResources(), bitmap)), this.name, 0, this.owner.getViewModel().getSize().x, this.isVip);
        BaseActivity baseActivity = this.owner.getEditActivity();
        ImageLayer sticker = this.owner.imageLayer;
        // This asserts that the field just assigned is non-null before it is handed to addLayer.
        Intrinsics.checkNotNull(sticker);
        ((EditorScreenBinding)baseActivity.getBinding()).textListView.addLayer(sticker);
    }

    /**
     * Nothing is done when Glide clears the load, so the layer already added keeps its
     * BitmapDrawable.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
