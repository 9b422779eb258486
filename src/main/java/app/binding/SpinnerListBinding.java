/*
 * Holds a ConstraintLayout-rooted list screen with a toolbar, back and action icons, two frames, a
 * panel, a PowerSpinnerView from the powerspinner library, a RecyclerView and a title text;
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.PowerSpinnerView;

import androidx.viewbinding.ViewBinding;

public final class SpinnerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final PowerSpinnerView spinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are matched by position, and several share a type: backIcon (second) and actionIcon
   * (seventh) are AppCompatImageViews, firstFrame and secondFrame are adjacent FrameLayouts,
   * rootView and panel are ConstraintLayouts, and titleText is the last of two AppCompatTextViews,
   * after subtitleText. Passing any pair out of order compiles but binds the wrong view.
   */
  public SpinnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayoutCompat toolbar,
      @NonNull TextView headerText, @NonNull LinearLayout listHeader,
      @NonNull ImageView extraIcon, @NonNull AppCompatImageView actionIcon,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull ConstraintLayout panel, @NonNull PowerSpinnerView spinner,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.toolbar = toolbar;
    this.listHeader = listHeader;
    this.actionIcon = actionIcon;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.panel = panel;
    this.spinner = spinner;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
