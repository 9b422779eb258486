package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a trend cell in the filter list (item_filter): a card holding the trend's image.
 */
public final class ItemFilterBinding implements ViewBinding {
  @NonNull public final CardView rootView;
  @NonNull public final ImageView ivTrending;

  /**
   * There is no inflate here. The card and its image are supplied already inflated.
   */
  public ItemFilterBinding(@NonNull CardView rootView, @NonNull ImageView ivTrending) {
    this.rootView = rootView;
    this.ivTrending = ivTrending;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
