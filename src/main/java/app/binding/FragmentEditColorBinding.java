/*
 * Exposes the root and fourteen child views of an already inflated colour-editing panel. bind runs
 * a chain of nested lookups, one per child, each reached only if the previous one found its view.
 * Once all fourteen are found, it builds the binding with the root cast to ScrollView. If any
 * lookup returns null, the nesting unwinds to the end of the method, where id still holds that
 * lookup's id and its resource name is thrown in a NullPointerException. No inflate method exists
 * here, so the caller inflates the layout and passes its root.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binding for layout fragment_edit_color: text and background colours, the background switches,
 * opacities, padding and corner radius.
 */
public final class FragmentEditColorBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RecyclerView rvBackgroundColor;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final AppCompatSeekBar sbBackgroundOpacity;

  @NonNull
  public final AppCompatSeekBar sbBorderRadius;

  @NonNull
  public final AppCompatSeekBar sbPaddingHeight;

  @NonNull
  public final AppCompatSeekBar sbPaddingWidth;

  @NonNull
  public final AppCompatSeekBar sbTextOpacity;

  @NonNull
  public final SwitchButton switchBackground;

  @NonNull
  public final SwitchButton switchBackgroundFull;

  @NonNull
  public final TextView tvBackgroundColorPercent;

  @NonNull
  public final TextView tvBorderRadiusPercent;

  @NonNull
  public final TextView tvPaddingHeightPercent;

  @NonNull
  public final TextView tvPaddingWidthPercent;

  @NonNull
  public final TextView tvTextOpacityPercent;

  /**
   * Every child parameter shares its type with at least one other (two lists, five seek bars, two
   * switches, five text views), so the compiler cannot catch arguments passed in the wrong
   * position; bind passes them in declaration order.
   */
  public FragmentEditColorBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvBackgroundColor, @NonNull RecyclerView rvColors,
      @NonNull AppCompatSeekBar sbBackgroundOpacity, @NonNull AppCompatSeekBar sbBorderRadius,
      @NonNull AppCompatSeekBar sbPaddingHeight, @NonNull AppCompatSeekBar sbPaddingWidth,
      @NonNull AppCompatSeekBar sbTextOpacity, @NonNull SwitchButton switchBackground,
      @NonNull SwitchButton switchBackgroundFull, @NonNull TextView tvBackgroundColorPercent,
      @NonNull TextView tvBorderRadiusPercent, @NonNull TextView tvPaddingHeightPercent,
      @NonNull TextView tvPaddingWidthPercent, @NonNull TextView tvTextOpacityPercent) {
    // The fields are final and set once, so a binding stays tied to the views it was built with,
    // and a new view tree needs a new instance.
    this.rootView = rootView;
    this.rvBackgroundColor = rvBackgroundColor;
    this.rvColors = rvColors;
    this.sbBackgroundOpacity = sbBackgroundOpacity;
    this.sbBorderRadius = sbBorderRadius;
    this.sbPaddingHeight = sbPaddingHeight;
    this.sbPaddingWidth = sbPaddingWidth;
    this.sbTextOpacity = sbTextOpacity;
    this.switchBackground = switchBackground;
    this.switchBackgroundFull = switchBackgroundFull;
    this.tvBackgroundColorPercent = tvBackgroundColorPercent;
    this.tvBorderRadiusPercent = tvBorderRadiusPercent;
    this.tvPaddingHeightPercent = tvPaddingHeightPercent;
    this.tvPaddingWidthPercent = tvPaddingWidthPercent;
    this.tvTextOpacityPercent = tvTextOpacityPercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the panel's root: lookups search below it, and the final cast requires a
   * ScrollView.
   */
  @NonNull
  public static FragmentEditColorBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and is the only state the failure path reads, so a new
    // lookup must update it, or the message will name the wrong view.
    int id = R.id.rvBackgroundColor;
    // findChildViewById is generic, so the result is cast to RecyclerView by assignment; a view of
    // another type under this id throws ClassCastException instead of being reported as missing.
    RecyclerView rvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
    if (rvBackgroundColor != null) {
      id = R.id.rvColors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors != null) {
        id = R.id.sbBackgroundOpacity;
        AppCompatSeekBar sbBackgroundOpacity = ViewBindings.findChildViewById(rootView, id);
        if (sbBackgroundOpacity != null) {
          id = R.id.sbBorderRadius;
          AppCompatSeekBar sbBorderRadius = ViewBindings.findChildViewById(rootView, id);
          if (sbBorderRadius != null) {
            id = R.id.sbPaddingHeight;
            AppCompatSeekBar sbPaddingHeight = ViewBindings.findChildViewById(rootView, id);
            if (sbPaddingHeight != null) {
              id = R.id.sbPaddingWidth;
              AppCompatSeekBar sbPaddingWidth = ViewBindings.findChildViewById(rootView, id);
              if (sbPaddingWidth != null) {
                id = R.id.sbTextOpacity;
                AppCompatSeekBar sbTextOpacity = ViewBindings.findChildViewById(rootView, id);
                if (sbTextOpacity != null) {
                  id = R.id.switchBackground;
                  // SwitchButton comes from an external library; the binding only stores the
                  // instance and sets no checked state on it.
                  SwitchButton switchBackground = ViewBindings.findChildViewById(rootView, id);
                  if (switchBackground != null) {
                    id = R.id.switchBackgroundFull;
                    SwitchButton switchBackgroundFull = ViewBindings.findChildViewById(rootView, id);
                    if (switchBackgroundFull != null) {
                      id = R.id.tvBackgroundColorPercent;
                      TextView tvBackgroundColorPercent = ViewBindings.findChildViewById(rootView, id);
                      if (tvBackgroundColorPercent != null) {
                        id = R.id.tvBorderRadiusPercent;
                        TextView tvBorderRadiusPercent = ViewBindings.findChildViewById(rootView, id);
                        if (tvBorderRadiusPercent != null) {
                          id = R.id.tvPaddingHeightPercent;
                          TextView tvPaddingHeightPercent = ViewBindings.findChildViewById(rootView, id);
                          if (tvPaddingHeightPercent != null) {
                            id = R.id.tvPaddingWidthPercent;
                            TextView tvPaddingWidthPercent = ViewBindings.findChildViewById(rootView, id);
                            if (tvPaddingWidthPercent != null) {
                              id = R.id.tvTextOpacityPercent;
                              TextView tvTextOpacityPercent = ViewBindings.findChildViewById(rootView, id);
                              if (tvTextOpacityPercent != null) {
                                // Reached only when all fourteen lookups succeeded; the root cast
                                // throws ClassCastException if the top element is not a
                                // ScrollView.
                                return new FragmentEditColorBinding((ScrollView) rootView,
                                    rvBackgroundColor, rvColors, sbBackgroundOpacity, sbBorderRadius,
                                    sbPaddingHeight, sbPaddingWidth, sbTextOpacity, switchBackground,
                                    switchBackgroundFull, tvBackgroundColorPercent, tvBorderRadiusPercent,
                                    tvPaddingHeightPercent, tvPaddingWidthPercent, tvTextOpacityPercent);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed null check falls through the closing braces to here, with id holding the failed
    // lookup. For example, if sbBorderRadius is absent, the message names R.id.sbBorderRadius, and
    // the nine lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
