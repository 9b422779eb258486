/*
 * Keeps the tab labels and the keyboard in step with the pager. On each page change, the matching
 * label is activated and tinted, the others are reset to white, and the keyboard opens on page 0
 * and closes on any other page.
 */
package app.audiosearch.sheet

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.warptime.tiktokfilter.timewarpscan.R

class TabPageChangeListener(private val fragment: AddTextDialogFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Labels are matched to pages by list index. A null list skips the styling but not the
        // keyboard step.
        fragment.tabIndicators?.forEachIndexed { index, label ->
            if (position == index){
                label.isActivated = true
                label.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary_one))
            } else {
                label.isActivated = false
                label.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            }
        }
        if (position == 0){
            val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            fragment.binding.edtText.requestFocus()
        } else {
            fragment.hideKeyboard(fragment.binding.edtText)
        }
    }
}
