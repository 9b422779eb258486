package extensions

import android.view.View

/** Shows the view and fades it in from transparent. */
fun View.fadIn(duration: Long = 500L) {
    // Alpha is reset before showing, so the view never appears at full opacity first.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE still takes layout space; gone() frees it.
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
