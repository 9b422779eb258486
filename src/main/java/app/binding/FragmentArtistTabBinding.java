/*
 * Gives typed access to the list, loading and empty-state views of the fragment_artist_tab layout.
 * inflate creates a parentless view tree and looks up rec_artist, layout_loading and
 * layout_no_artist in that order, passing them with the root to the constructor. A missing view
 * makes the labeled block exit early, and its id name is reported in a NullPointerException.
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
public final class FragmentArtistTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recArtist;

  @NonNull
  public final View layoutLoading;

  @NonNull
  public final RelativeLayout layoutNoArtist;

  public FragmentArtistTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recArtist,
      @NonNull View layoutLoading, @NonNull RelativeLayout layoutNoArtist) {
    this.rootView = rootView;
    this.recArtist = recArtist;
    this.layoutLoading = layoutLoading;
    this.layoutNoArtist = layoutNoArtist;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistTabBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_artist_tab, null, false);
    int viewId;
    missingId: {
      // viewId is set before every lookup so that, after a break, it holds the id whose lookup
      // returned null; with two views missing, rec_artist is reported first.
      viewId = R.id.rec_artist;
      RecyclerView recArtist = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
      if (recArtist == null) {
        break missingId;
      }
      viewId = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(root, viewId);
      if (layoutLoading == null) {
        break missingId;
      }
      viewId = R.id.layout_no_artist;
      RelativeLayout layoutNoArtist = (RelativeLayout) ViewBindings.findChildViewById(root, viewId);
      if (layoutNoArtist == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, so changing the layout's top element to another type
      // fails here with a ClassCastException rather than the missing-view error.
      return new FragmentArtistTabBinding((FrameLayout) root, recArtist, layoutLoading, layoutNoArtist);
    }
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
