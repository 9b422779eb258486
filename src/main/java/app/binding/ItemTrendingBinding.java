package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a trend cell in the trend list (item_trending): a card holding the trend's image.
 */
public final class ItemTrendingBinding implements ViewBinding {
  @NonNull public final CardView rootView;
  @NonNull public final ImageView ivTrending;

  /**
   * There is no inflate here. The card and image arrive already inflated.
   */
  public ItemTrendingBinding(@NonNull CardView rootView, @NonNull ImageView ivTrending) {
    this.rootView = rootView;
    this.ivTrending = ivTrending;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
