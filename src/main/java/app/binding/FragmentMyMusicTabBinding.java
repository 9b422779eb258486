/*
 * Keeps the list, loading and empty-state views of the fragment_my_music_tab layout as typed
 * fields. inflate builds the tree detached and looks up rec_audio, layout_loading and
 * layout_no_music in order inside a labeled block. Each miss breaks out to a NullPointerException
 * carrying the resource name of that id, so the binding exists only when all three were found.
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
public final class FragmentMyMusicTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recAudio;

  @NonNull
  public final View layoutLoading;

  @NonNull
  public final RelativeLayout layoutNoMusic;

  public FragmentMyMusicTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recAudio,
      @NonNull View layoutLoading, @NonNull RelativeLayout layoutNoMusic) {
    this.rootView = rootView;
    this.recAudio = recAudio;
    this.layoutLoading = layoutLoading;
    this.layoutNoMusic = layoutNoMusic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the caller must attach the returned root and
    // that the root's layout params are not resolved here.
    View root = inflater.inflate(R.layout.fragment_my_music_tab, null, false);
    int viewId;
    missingId: {
      // viewId is updated before each lookup; after a break it is the id that failed, e.g.
      // R.id.layout_loading if the list is found but the loading view is not.
      viewId = R.id.rec_audio;
      RecyclerView recAudio = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
      if (recAudio == null) {
        break missingId;
      }
      viewId = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(root, viewId);
      if (layoutLoading == null) {
        break missingId;
      }
      viewId = R.id.layout_no_music;
      RelativeLayout layoutNoMusic = (RelativeLayout) ViewBindings.findChildViewById(root, viewId);
      if (layoutNoMusic == null) {
        break missingId;
      }
      // The FrameLayout cast matches rootView's type; any other top element throws
      // ClassCastException here.
      return new FragmentMyMusicTabBinding((FrameLayout) root, recAudio, layoutLoading, layoutNoMusic);
    }
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
