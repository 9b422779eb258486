/*
 * Binds the audio picker's tab page: inflate builds fragment_audio_tab with no parent and looks up
 * the tab selector, the pager and the focus view in that order inside a labeled block. A null
 * lookup breaks out of the block, and viewId, which still holds the id that failed, names it in
 * the thrown NullPointerException. The binding is returned only when all three views are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of the audio picker's tab page: the tab selector, the pager of the three lists and the
 * focus marker.
 */
public final class AudioTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabSelector;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewFocus;

  public AudioTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabSelector,
      @NonNull ViewPager2 viewPager, @NonNull View viewFocus) {
    this.rootView = rootView;
    this.tabSelector = tabSelector;
    this.viewPager = viewPager;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioTabBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_audio_tab, null, false);
    // Declared outside the block so that the id of the failed lookup is still in scope after the
    // break.
    int viewId;
    // Any break out of this block skips the return and lands on the throw below.
    missingId: {
      viewId = R.id.tab_selector;
      TabLayout tabSelector = (TabLayout) ViewBindings.findChildViewById(root, viewId);
      if (tabSelector == null) {
        break missingId;
      }
      viewId = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, viewId);
      if (viewPager == null) {
        break missingId;
      }
      viewId = R.id.view_focus;
      View viewFocus = ViewBindings.findChildViewById(root, viewId);
      if (viewFocus == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new AudioTabBinding((LinearLayout) root, tabSelector, viewPager, viewFocus);
    }
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
