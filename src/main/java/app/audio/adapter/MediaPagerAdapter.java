/*
 * Supplies a ViewPager2 with pages from a prepared list of fragments. The page count is the list
 * size, and page n is the nth fragment of that list. The same list object is kept, so later
 * changes to it change what the pager reports.
 */
package app.audio.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPagerAdapter extends FragmentStateAdapter {
    public MediaPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment obj = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "fragments[position]");
        return (Fragment) obj;
    }

    public final ArrayList<Fragment> fragments;
}
