/*
 * Registers itself as a global layout listener on the window's decor view as soon as it is
 * constructed. On each layout pass it treats the gap between the decor view's bottom and the
 * visible frame's bottom as the keyboard height. Callbacks are told only when that height changes.
 * onPause unregisters the listener, and onResume registers it again.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity's window for the soft keyboard and reports its height in pixels to the
 * registered callbacks whenever the visible area changes.
 */
class SoftKeyboardPopup(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    interface KeyboardHeightCallback {
        fun onKeyboardHeightChanged(height: Int)
    }

    private val rootView: View = activity.window.decorView
    private val callbacks = ArrayList<KeyboardHeightCallback>()
    private val visibleFrame = Rect()
    /**
     * Starting at -1 makes the first layout pass report its height, including 0 when no keyboard
     * is showing.
     */
    private var lastHeight = -1

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addHeightChangeCallback(callback: KeyboardHeightCallback) {
        callbacks.add(callback)
    }

    fun removeHeightChangeCallback(callback: KeyboardHeightCallback) {
        callbacks.remove(callback)
    }

    fun onPause() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    fun onResume() {
        // Removing before adding leaves a single registration even when onResume runs without an
        // earlier onPause.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        // For example, a decor height of 2400 and a visible bottom of 1600 give a height of 800.
        val height = rootView.height - visibleFrame.bottom
        if (height != lastHeight) {
            lastHeight = height
            // Iterating over a copy lets a callback add or remove callbacks during dispatch
            // without breaking the loop.
            for (callback in ArrayList(callbacks)) {
                callback.onKeyboardHeightChanged(height)
            }
        }
    }
}
