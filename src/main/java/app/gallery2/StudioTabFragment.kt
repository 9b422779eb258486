/*
 * Hosts a photo tab and a video tab in a view pager linked to a tab strip, then sets spacing on
 * the tab views. The titles and the fragments are built in the same order, so index 0 is photos
 * and index 1 is videos. TabLayoutMediator connects the strip to the pager. The margin loop runs
 * after attach, because it walks the tab views that attach creates.
 */
package app.gallery2

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.audio.adapter.MediaPagerAdapter
import app.binding.StudioTabBinding
import app.util2.DensityUtils
import callbacks.UiCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.warptime.tiktokfilter.timewarpscan.R
import ui.player.BaseBindingFragment

class StudioTabFragment : BaseBindingFragment<StudioTabBinding>() {
    /**
     * Exposed as a plain field and filled in onInitialize, in the same order as tabFragments.
     */
    @JvmField
    var tabTitles: ArrayList<String>? = null
    lateinit var tabFragments: ArrayList<Fragment>
    lateinit var viewPagerAdapter: MediaPagerAdapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createBinding(): StudioTabBinding {
        return StudioTabBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {

        tabTitles = arrayListOf(
            getString(R.string.photo_title),
            getString(R.string.video_title),
        )

        tabFragments = arrayListOf(
            PhotoFragment(),
            VideoFragment(),
        )
        // Uses the child fragment manager and the view lifecycle, so the pages belong to this
        // fragment's view.
        viewPagerAdapter =
            MediaPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabFragments)

        (binding as StudioTabBinding).viewPager.adapter = viewPagerAdapter

        // Link the tabs with the pager
        TabLayoutMediator((binding as StudioTabBinding).tabSelector, (binding as StudioTabBinding).viewPager, UiCallback(this, 8)).attach()

        for (i in 0 until (binding as StudioTabBinding).tabSelector.tabCount) {
            // The TabLayout's first child is its internal tab strip, and the strip's i-th child is
            // the view for tab i.
            val tab = ((binding as StudioTabBinding).tabSelector.getChildAt(0) as ViewGroup).getChildAt(i)

            // Check if this is NOT the last tab
            if (i < (binding as StudioTabBinding).tabSelector.tabCount - 1) {
                // Assumes the tab view's layout params support margins; otherwise this cast
                // throws.
                val lp = tab.layoutParams as ViewGroup.MarginLayoutParams
                // add margins between tabs
                lp.setMargins(
                    DensityUtils.dpToPx(16, requireContext()),
                    DensityUtils.dpToPx(10, requireContext()),
                    DensityUtils.dpToPx(0, requireContext()),
                    0
                )
                // Margins changed in place take effect only after the view is laid out again.
                tab.requestLayout()

            } else {
                // the last tab also gets an end margin
                val lp = tab.layoutParams as ViewGroup.MarginLayoutParams
                // add margins between tabs
                lp.setMargins(
                    DensityUtils.dpToPx(16, requireContext()),
                    DensityUtils.dpToPx(10, requireContext()),
                    DensityUtils.dpToPx(16, requireContext()),
                    0
                )
                tab.requestLayout()
            }
        }
    }

}
