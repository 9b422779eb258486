package app.media.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes an image file into a bitmap; null when the file is missing or not an image. */
object BitmapDecoder {
    @JvmStatic
    fun decode(path: String): Bitmap? = BitmapFactory.decodeFile(path)
}
