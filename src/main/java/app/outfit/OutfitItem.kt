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

    fun select() {
        val picture = lastOutput ?: return
        folder.mkdirs()
        val file = File(folder, "outfit_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        result = OutfitResult(file.absolutePath, 0, 0).also { results.add(it) }
    }
}
