/*
 * Holds the views of one text-layer row as public final fields: a guideline, edit and remove
 * icons, and four text views. The caller passes them in, and getRoot returns the ConstraintLayout
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_text_edit: one text layer of the list, its text, its start and end
 * time, and its edit and remove buttons.
 */
public final class TextEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Guideline. It is only a positioning helper and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatTextView tvEndTime;

  /**
   * A separate text view, apart from the start and end time views, placed between them in the row.
   */
  @NonNull
  public final AppCompatTextView tvSpace;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvSubTitleName;

  /**
   * Stores the references unchanged, with no lookup or null check.
   */
  public TextEditBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivRemove,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvSpace,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvSubTitleName) {
    this.root = root;
    this.guideline = guideline;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.tvEndTime = tvEndTime;
    this.tvSpace = tvSpace;
    this.tvStartTime = tvStartTime;
    this.tvSubTitleName = tvSubTitleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
