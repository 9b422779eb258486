package app.outfit

import android.graphics.Bitmap
import app.session.OutfitSession
import java.io.File
import java.io.FileOutputStream

/**
 * The outfit trend's scan: each select() keeps the scan's current picture as one outfit shot
 * (results, the last one as result); outfits are the photos picked with the add-media button.
 */
class OutfitItem(width: Int, height: Int, private val folder: File) : OutfitSession(width, height) {
    @JvmField val outfits = ArrayList<String>()
    @JvmField val results = ArrayList<OutfitResult>()
    @JvmField var result: OutfitResult? = null
    @JvmField var highlight = false

    /**
     * The shot covers the scan's video from the second it was taken (the line's share of its
     * way, of durationMs) to the scan's end; a later shot lies over it from its own second.
     */
    fun select() {
        // With no picture yet, nothing is saved and result keeps its earlier value.
        val picture = lastOutput ?: return
        folder.mkdirs()
        val file = File(folder, "outfit_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // For example, a share of 0.5 of 8000 ms gives 4 s.
        val taken = Math.round(position / extent() * durationMs / 1000f)
        // The end is rounded up to whole seconds, so 8500 ms gives 9.
        result = OutfitResult(file.absolutePath, taken, (durationMs + 999) / 1000).also { results.add(it) }
    }
}
