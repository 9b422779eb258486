/*
 * Holds direct references to the views of one tool row, so callers set the icon and the name
 * without looking them up. The constructor only stores the four views it is given, and getRoot
 * returns rootView as the row's top view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout item_tool_video_edit: one editor tool, its icon and its name.
 */
public final class ToolItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * container is a second ConstraintLayout held apart from rootView, and getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ToolItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
