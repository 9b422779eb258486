/*
 * Shows the result image of the selected outfit filter, and hides the result view when the
 * selected filter is not an OutfitItem. The bitmap is decoded on Dispatchers.Default, then the
 * view is sized to the bitmap's pixel dimensions before the bitmap is set.
 */
package app.camera.handlers

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.media.bitmap.BitmapDecoder
import app.outfit.OutfitItem
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showOutfitResult(activity: CameraActivity) {
    val selectedTrend = activity.timeFilter ?: return
    if (selectedTrend !is OutfitItem) {
        val imageView = activity.binding.ivOutfitResult
        imageView.isGone = true
        return
    }

    val resultPhoto = selectedTrend.result ?: return
    val imageView = activity.binding.ivOutfitResult
    imageView.isVisible = true

    // A null decode returns here, after the view has already been made visible.
    val bitmap =
        withContext(Dispatchers.Default) {
            BitmapDecoder.decode(resultPhoto.path)
        } ?: return

    imageView.layoutParams.apply {
        width = bitmap.width
        height = bitmap.height
    }

    imageView.requestLayout()
    imageView.setImageBitmap(bitmap)
}
