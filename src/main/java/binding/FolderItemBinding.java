/*
 * Bundles an album row's root, thumbnail and two text views, so a spinner adapter can set the name
 * and count without looking them up again. getRoot returns the LinearLayoutCompat itself,
 * narrowing ViewBinding's View return type so callers need no cast.
 */
package binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Views of an album row in the picker's folder spinner (layout item_spinner_folder).
 */
public final class FolderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  public FolderItemBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView image,
      @NonNull TextView nameText, @NonNull TextView countText) {
    this.root = root;
    this.image = image;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }
}
