/*
 * Builds a three-page audio browser: a view pager holds three tab fragments, and TabLayoutMediator
 * ties it to a tab strip whose titles come from string resources. onInitialize creates the titles,
 * pages and adapter, attaches the mediator and then adjusts each tab header's margins. onReady
 * watches a flag on a view model shared with the host activity and mirrors it as the activated
 * state of a focus view.
 */
package app.audio.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.audio.adapter.MediaPagerAdapter
import app.audio.tabs.AlbumTabFragment
import app.audio.tabs.ArtistTabFragment
import app.audio.tabs.MyMusicTabFragment
import app.binding.AudioTabBinding
import app.util2.DensityUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.audio.viewmodel.AudioViewModel
import ui.player.BaseBindingFragment

class AudioTabFragment : BaseBindingFragment<AudioTabBinding>() {
    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments of
     * that activity see the same flag.
     */
    private val viewModel: AudioViewModel by activityViewModels()
    private lateinit var tabTitles: ArrayList<String>
    private lateinit var tabFragments: ArrayList<Fragment>
    private lateinit var viewPagerAdapter: MediaPagerAdapter

    override fun createBinding(): AudioTabBinding {
        return AudioTabBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Swiping is off, so pages change only through tab selection or code.
        binding.viewPager.isUserInputEnabled = false
        // The pages live with this view (viewLifecycleOwner below), so a view rebuilt on return from
        // a song list starts them afresh instead of restoring the removed ones.
        binding.viewPager.isSaveEnabled = false
        tabTitles = arrayListOf(
            getString(R.string.music_tab_my_music),
            getString(R.string.music_tab_album),
            getString(R.string.music_tab_artist)
        )
        // Order must match tabTitles, since the mediator labels position i with tabTitles[i]; a
        // page added without a title at the same index makes that lookup throw.
        tabFragments =
            arrayListOf(MyMusicTabFragment(), AlbumTabFragment(), ArtistTabFragment())
        // childFragmentManager nests the pages under this fragment rather than the activity.
        viewPagerAdapter =
            MediaPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabFragments)

        binding.viewPager.adapter = viewPagerAdapter
        // attach() needs the adapter already set and creates one tab per adapter item, so the loop
        // below runs over three tabs.
        TabLayoutMediator(
            binding.tabSelector,
            binding.viewPager
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Every tab gets start and top margins; only the last one also gets an end margin
        for (i in 0..<binding.tabSelector.tabCount) {
            // Relies on TabLayout's first child being its internal strip, which holds one view per
            // tab in tab order.
            val headerView =
                (binding.tabSelector.getChildAt(0) as ViewGroup).getChildAt(i)
            if (i == binding.tabSelector.tabCount - 1) {
                val params = headerView.layoutParams as ViewGroup.MarginLayoutParams
                // The end margin leaves a gap after the last tab; bottom margins stay 0 for every
                // tab.
                params.setMargins(DensityUtils.dpToPx(12, requireContext()), DensityUtils.dpToPx(12, requireContext()), DensityUtils.dpToPx(12, requireContext()), 0)
                headerView.requestLayout()
            } else {
                val params = headerView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(DensityUtils.dpToPx(12, requireContext()), DensityUtils.dpToPx(12, requireContext()), DensityUtils.dpToPx(0, requireContext()), 0)
                headerView.requestLayout()
            }
        }
    }

    override fun onReady() {
        viewModel.isEnabled.observe(viewLifecycleOwner) {
            // A null value counts as true, so the view stays activated until the flag is
            // explicitly false.
            binding.viewFocus.isActivated = it ?: true
        }
    }
}
