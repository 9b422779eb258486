/*
 * Binds the studio screen's tab strip and its ViewPager2. inflate builds the layout with no parent
 * and looks up both views by id. It returns the binding only when both exist, and otherwise throws
 * a NullPointerException naming the missing one. Linking the tabs to the pager is left to the code
 * that uses these fields.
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
 * Views of the studio tabs (layout fragment_studio_tab): the tab strip and the pager it drives.
 */
public final class StudioTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabSelector;

  @NonNull
  public final ViewPager2 viewPager;

  public StudioTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabSelector,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabSelector = tabSelector;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent parameter, so the root gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static StudioTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflate returns the layout's top view, which is cast to LinearLayout
    // below.
    View root = inflater.inflate(R.layout.fragment_studio_tab, null, false);
    int id = R.id.tab_selector;
    TabLayout tabSelector = ViewBindings.findChildViewById(root, id);
    if (tabSelector != null) {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager != null) {
        // Both lookups succeeded. The cast fails if the layout's top element is not a
        // LinearLayout.
        return new StudioTabBinding((LinearLayout) root, tabSelector, viewPager);
      }
    }
    // id is still the one that failed: tab_selector if the first lookup returned null, and
    // otherwise view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
