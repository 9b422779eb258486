package drawing

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/**
 * Gives the paint a linear gradient from startColor to endColor along the given line
 * (the same body as app.filter.AppUtils.applyGradient, whose class can't be built).
 */
fun Paint.applyGradient(
    startX: Float = 0f,
    startY: Float = 0f,
    endX: Float = 0f,
    endY: Float = 0f,
    startColor: String = "#FF6F61",
    endColor: String = "#7D00FB"
) {
    // CLAMP repeats the end colours beyond the ends of the line. Color.parseColor throws
    // IllegalArgumentException on a colour string it cannot parse.
    shader = LinearGradient(startX, startY, endX, endY, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP)
}
