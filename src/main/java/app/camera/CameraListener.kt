package app.camera

import android.graphics.Bitmap

/** What the camera recorder reports to its screen. */
interface CameraListener {
    fun onReady()
    fun onStateChanged(state: Boolean)
    fun onDismissed()
    fun onBackRequested()
    fun onRecordStart()
    /**
     * Sent when a preview tap arrives with no scan running; the screen counts the timer's delay
     * down first.
     */
    fun onTimerSelected()
    /** A video scan ended and its file is written. */
    fun onCaptureComplete()
    /** A photo scan ended; null when its picture could not be had. */
    fun onBitmapCaptured(photo: Bitmap?)
    fun onError(error: Exception)
    fun onPreviewStopped()
}
