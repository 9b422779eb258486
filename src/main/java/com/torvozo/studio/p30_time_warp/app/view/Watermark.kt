package com.torvozo.studio.p30_time_warp.app.view

import android.view.View

/**
 * Hides a panel's content while keeping its space, as the trim sheet does while its export runs.
 */
object Watermark {
    fun new(view: View) {
        // INVISIBLE rather than GONE keeps the view in layout, so the panel's size does not
        // change.
        view.visibility = View.INVISIBLE
    }
}
