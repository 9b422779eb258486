/*
 * Holds the four views of an inflated fragment_album_tab layout so callers reach them through
 * fields instead of repeated lookups. inflate builds the tree without a parent and finds each
 * required child by id in a fixed order, then hands them to the constructor. The first id not
 * found ends the search, and its resource name is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of one audio picker tab: its list, the loading marker and the empty-state view.
 */
public final class FragmentAlbumTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recAlbum;

  @NonNull
  public final View layoutLoading;

  @NonNull
  public final RelativeLayout layoutNoAlbum;

  public FragmentAlbumTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recAlbum,
      @NonNull View layoutLoading, @NonNull RelativeLayout layoutNoAlbum) {
    this.rootView = rootView;
    this.recAlbum = recAlbum;
    this.layoutLoading = layoutLoading;
    this.layoutNoAlbum = layoutNoAlbum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back detached and its root layout
    // params are not resolved against any container, so the caller must add getRoot() to one
    // itself.
    View root = inflater.inflate(R.layout.fragment_album_tab, null, false);
    int viewId;
    // Each break leaves this labeled block and skips the return, with viewId still naming the view
    // that was just missed.
    missingId: {
      viewId = R.id.rec_album;
      RecyclerView recAlbum = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
      if (recAlbum == null) {
        break missingId;
      }
      viewId = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(root, viewId);
      if (layoutLoading == null) {
        break missingId;
      }
      viewId = R.id.layout_no_album;
      RelativeLayout layoutNoAlbum = (RelativeLayout) ViewBindings.findChildViewById(root, viewId);
      if (layoutNoAlbum == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; the cast needs the layout's top element to
      // be a FrameLayout.
      return new FragmentAlbumTabBinding((FrameLayout) root, recAlbum, layoutLoading, layoutNoAlbum);
    }
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
