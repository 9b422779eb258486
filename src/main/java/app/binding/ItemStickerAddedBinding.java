/*
 * Holds the views of one added-sticker list row as public final fields: its image, its time text
 * and two action buttons. The caller finds these views and passes them in. getRoot returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_sticker_added: an added sticker with its time range and its edit and
 * remove buttons.
 */
public final class ItemStickerAddedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView ivImage;

  /**
   * The text view for the sticker's time. Whatever fills it sets the text, because this class sets
   * none.
   */
  @NonNull
  public final TextView tvStickerTime;

  /**
   * Stores each reference unchanged, and no lookup or null check happens here.
   */
  public ItemStickerAddedBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnEdit,
      @NonNull ImageView btnRemove, @NonNull ImageView ivImage, @NonNull TextView tvStickerTime) {
    this.root = root;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.ivImage = ivImage;
    this.tvStickerTime = tvStickerTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
