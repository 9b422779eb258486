/*
 * Inflates activity_search_audio and wraps its root with four required children, stopping at the
 * first one that is absent. inflate looks the children up one by one inside a labeled block. The
 * first lookup that returns null jumps out of the block, and the code after it turns the id that
 * failed into a resource name for the exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of the audio search screen: back button, search field, result list and the preview pane's
 * container.
 */
public final class ActivitySearchAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public ActivitySearchAudioBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull EditText edtSearch, @NonNull RecyclerView rvAudio,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtSearch = edtSearch;
    this.rvAudio = rvAudio;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the caller must put getRoot into the
    // screen itself.
    View root = inflater.inflate(R.layout.activity_search_audio, null, false);
    int viewId;
    // viewId is set before each lookup so that, on a break, it still names the view that was
    // absent. For example, if rv_audio is not found, viewId holds R.id.rv_audio and the message
    // names it.
    missingId: {
      viewId = R.id.btn_back;
      FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(root, viewId);
      if (btnBack == null) {
        break missingId;
      }
      viewId = R.id.edt_search;
      EditText edtSearch = (EditText) ViewBindings.findChildViewById(root, viewId);
      if (edtSearch == null) {
        break missingId;
      }
      viewId = R.id.rv_audio;
      RecyclerView rvAudio = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
      if (rvAudio == null) {
        break missingId;
      }
      viewId = R.id.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, viewId);
      if (fragmentContainer == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded; the cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivitySearchAudioBinding((LinearLayout) root, btnBack, edtSearch, rvAudio, fragmentContainer);
    }
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
