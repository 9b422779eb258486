/*
 * Inflates the ad item layout for a recycler list and wraps its root FrameLayout, which serves
 * both as the binding's root and as the container that holds the ad content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.warptime.tiktokfilter.timewarpscan.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class AdsRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public AdsRecyclerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false and then adding the view by hand still lets a non-null
      // parent supply layout params; passing true requires a non-null parent, since parent.addView
      // is called on it directly.
      View root = inflater.inflate(R.layout.item_ads_recyclerview, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
    Objects.requireNonNull(root, "rootView");

    // The root view itself is the container.
    FrameLayout container = (FrameLayout) root;

    return new AdsRecyclerItemBinding(container, container);
  }
}
