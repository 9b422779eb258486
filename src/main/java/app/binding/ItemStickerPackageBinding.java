/*
 * Holds the views of one sticker-pack cell as public final fields, passed in by the caller.
 * getRoot returns the outer ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_sticker_package: a sticker pack's icon with its VIP badge.
 */
public final class ItemStickerPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * An inner ConstraintLayout, separate from root. getRoot returns root, not this one.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivPackage;

  /**
   * The VIP badge image, shown over or beside ivPackage as the layout places it.
   */
  @NonNull
  public final ImageView ivVip;

  public ItemStickerPackageBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ImageView ivPackage, @NonNull ImageView ivVip) {
    this.root = root;
    this.container = container;
    this.ivPackage = ivPackage;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
