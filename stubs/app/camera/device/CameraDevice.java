// A stand-in for the camera device, its GL renderer and its video encoder (no camera or GLES here):
// frames are a generated pattern (a colour wash with a bar moving across it) drawn on the preview
// surface; a folder of JPEG frames is encoded by ffmpeg through the mobile-ffmpeg stand-in.
package app.camera.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.util.concurrent.Executor;

public final class CameraDevice {
    public final int width;
    public final int height;
    public boolean flash;
    public float brightness;
    /** The preview surface frames are drawn on, if any. */
    public SurfaceHolder target;
    private int frameIndex;
    private final Paint paint = new Paint();

    public CameraDevice(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The next camera frame: a fresh bitmap each call. */
    public Bitmap nextFrame() {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        int t = frameIndex++;
        canvas.drawColor(Color.HSVToColor(new float[]{(t * 6) % 360, 0.5f, 0.6f + brightness * 0.4f}));
        paint.setColor(Color.WHITE);
        float x = (t * 8) % width;
        canvas.drawRect(x, 0, x + width / 8f, height, paint);
        return frame;
    }

    /** Shows a frame on the preview surface. */
    public void render(Bitmap frame) {
        SurfaceHolder holder = target;
        if (holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /** Encodes folder/%05d.jpg at fps into out; callback gets ffmpeg's return code. */
    public static long encode(File folder, int fps, File out, ExecuteCallback callback, Executor executor) {
        String command = "-y -framerate " + fps + " -i " + new File(folder, "%05d.jpg").getAbsolutePath()
                + " -f lavfi -i anullsrc=r=44100:cl=mono -shortest -c:v mpeg4 -q:v 5 -pix_fmt yuv420p -c:a aac "
                + out.getAbsolutePath();
        return FFmpeg.executeAsync(command, callback, executor);
    }

    /** Lets go of the preview surface. */
    public void release() {
        target = null;
    }
}
