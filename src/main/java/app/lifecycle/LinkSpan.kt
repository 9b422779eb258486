/*
 * Clickable text span that, on click, moves the TextView's selection to 0, redraws the view and
 * forwards the click to the pair's second listener. It draws as underlined text in a fixed colour.
 */
package app.lifecycle

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkSpan(
    val links: Pair<String, View.OnClickListener>
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The view must be a TextView whose text is Spannable, or the casts throw.
        Selection.setSelection((widget as TextView).getText() as Spannable, 0)
        widget.invalidate()
        links.second.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FF6F61")
        ds.isUnderlineText = true
    }
}
