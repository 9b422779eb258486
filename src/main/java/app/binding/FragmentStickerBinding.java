/*
 * Gives typed access to the sticker panel's seven child views. The two inflate overloads create
 * the fragment_sticker tree and pass it to bind, which checks each required child in turn through
 * nested ifs. The binding is built only when all are found; otherwise the id of the first missing
 * view is reported in a NullPointerException. bind is public as well, so a tree inflated elsewhere
 * can be wrapped the same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binding for layout fragment_sticker: the pack row, the stickers of the chosen pack, the added
 * stickers, and close, add and OK buttons.
 */
public final class FragmentStickerBinding implements ViewBinding {
  /**
   * Named root rather than rootView; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout btnOk;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final RecyclerView rvStickerAdded;

  public FragmentStickerBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnAdd,
      @NonNull ImageView btnClose, @NonNull FrameLayout btnOk, @NonNull ImageView ivCheck,
      @NonNull RecyclerView rvPackage, @NonNull RecyclerView rvSticker,
      @NonNull RecyclerView rvStickerAdded) {
    this.root = root;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.ivCheck = ivCheck;
    this.rvPackage = rvPackage;
    this.rvSticker = rvSticker;
    this.rvStickerAdded = rvStickerAdded;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent, so the tree is detached and the caller must attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root, while attachToRoot stays false so
    // that the view is added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Lookups run in the order btnAdd, btnClose, btnOk, ivCheck,
    // rvPackage, rvSticker, rvStickerAdded, which decides the reported id when several are
    // missing.
    int id = R.id.btnAdd;
    ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
    if (btnAdd != null) {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose != null) {
        id = R.id.btnOk;
        FrameLayout btnOk = ViewBindings.findChildViewById(rootView, id);
        if (btnOk != null) {
          id = R.id.ivCheck;
          ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
          if (ivCheck != null) {
            id = R.id.rvPackage;
            RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
            if (rvPackage != null) {
              id = R.id.rvSticker;
              RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
              if (rvSticker != null) {
                id = R.id.rvStickerAdded;
                RecyclerView rvStickerAdded = ViewBindings.findChildViewById(rootView, id);
                if (rvStickerAdded != null) {
                  // btnAdd, btnClose and ivCheck are all ImageViews, and the three lists are all
                  // RecyclerViews, so this argument order must match the constructor exactly.
                  return new FragmentStickerBinding((ConstraintLayout) rootView, btnAdd, btnClose,
                      btnOk, ivCheck, rvPackage, rvSticker, rvStickerAdded);
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
