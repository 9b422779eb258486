/*
 * Holds the font page's views, handed in already found. This class neither inflates nor looks
 * anything up, so the code that builds it must supply all nine views. getRoot returns the
 * ScrollView given as rootView, so the whole page scrolls as one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout fragment_edit_font: the font list, the size controls and the shadow list.
 */
public final class FontEditBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat fontLayout;

  @NonNull
  public final ImageView ivSizeDown;

  @NonNull
  public final ImageView ivSizeUp;

  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final RecyclerView rvShadow;

  @NonNull
  public final AppCompatSeekBar sbTextSize;

  @NonNull
  public final TextView tvSizeContent;

  @NonNull
  public final TextView tvSizeLabel;

  /**
   * Arguments are stored as given, with no checks. rvFonts and rvShadow are both RecyclerView, and
   * ivSizeDown and ivSizeUp are both ImageView, so swapping either pair compiles but wires the
   * wrong list or button.
   */
  public FontEditBinding(@NonNull ScrollView rootView, @NonNull LinearLayoutCompat fontLayout,
      @NonNull ImageView ivSizeDown, @NonNull ImageView ivSizeUp, @NonNull RecyclerView rvFonts,
      @NonNull RecyclerView rvShadow, @NonNull AppCompatSeekBar sbTextSize,
      @NonNull TextView tvSizeContent, @NonNull TextView tvSizeLabel) {
    this.rootView = rootView;
    this.fontLayout = fontLayout;
    this.ivSizeDown = ivSizeDown;
    this.ivSizeUp = ivSizeUp;
    this.rvFonts = rvFonts;
    this.rvShadow = rvShadow;
    this.sbTextSize = sbTextSize;
    this.tvSizeContent = tvSizeContent;
    this.tvSizeLabel = tvSizeLabel;
  }

  /**
   * Returns the ScrollView as a plain View; callers that need scrolling use the rootView field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
