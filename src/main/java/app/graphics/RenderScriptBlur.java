/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur, creating and then
 * destroying all of its RenderScript objects within one call.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur {

    /**
     * radius goes to setRadius, which accepts values above 0 up to 25 and throws otherwise; the
     * result is the same bitmap object, overwritten.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        RenderScript renderScript = null;
        Allocation input = null, output = null;
        ScriptIntrinsicBlur intrinsic = null;

        try {
            renderScript = RenderScript.create(context);

            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());

            // créer allocations
            input = Allocation.createFromBitmap(renderScript, bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(renderScript, input.getType());

            // The intrinsic works on four-channel 8-bit elements, so the bitmap's format has to
            // match.
            intrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

            intrinsic.setInput(input);
            intrinsic.setRadius(radius);
            intrinsic.forEach(output);

            output.copyTo(bitmap);

            return bitmap;
        } finally {
            // nettoyage
            if (input != null) input.destroy();
            if (output != null) output.destroy();
            if (intrinsic != null) intrinsic.destroy();
            // The finally block runs on success and on exceptions, releasing each object that was
            // created.
            if (renderScript != null) renderScript.destroy();
        }
    }
}
