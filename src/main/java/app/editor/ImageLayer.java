/*
 * Picture overlay that draws a Drawable through the overlay transform and can render itself into a
 * PNG file for export. exportFrame paints the transformed drawable on a canvas of the given size,
 * scales the result, writes it under the app's files directory and wraps the path in a
 * VideoExport. Parcel support writes and reads the bounds, offsets, flags and source name in one
 * fixed order.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public class ImageLayer extends BaseLayer implements Parcelable {
    public Drawable drawable;
    public Rect bounds3;
    public String sourceName;
    /**
     * offsetX and offsetY become the exported VideoExport's startTime and endTime.
     */
    public int offsetX;
    public int offsetY;
    public boolean enabled = true;
    public boolean mirrored = false;


    public ImageLayer(Drawable drawable, String str, int i, int i2, boolean z) {
        this.drawable = drawable;
        this.sourceName = str;
        this.offsetX = i;
        this.offsetY = i2;
        this.mirrored = z;
        // Bounds come from the drawable's intrinsic size, so the drawable must be set before this
        // line.
        this.bounds3 = new Rect(0, 0, getWidth(), getHeight());
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the drawable is not read from the
     * parcel.
     */
    public ImageLayer(Parcel in) {
        this.bounds3 = in.readParcelable(Rect.class.getClassLoader());
        this.offsetX = in.readInt();
        this.offsetY = in.readInt();
        this.enabled = in.readByte() != 0;
        this.mirrored = in.readByte() != 0;
        this.sourceName = in.readString();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(transform);
        drawable.setBounds(this.bounds3);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }


    @Override
    public VideoExport exportFrame(Context context, int i, int i2, int i3, int i4) {
        // i3 by i4 is the drawing canvas and i by i2 is the size of the saved picture; for
        // example, drawing at 1080x1920 and saving at 540x960 halves both sides without filtering.
        Bitmap createBitmap = Bitmap.createBitmap(i3, i4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.save();
        canvas.concat(this.transform);
        this.drawable.setBounds(this.bounds3);
        this.drawable.draw(canvas);
        canvas.restore();
        Intrinsics.checkNotNullParameter(context, "context");
        // Frames go to files/frame_dir, which is created if missing, and are named by the current
        // time in milliseconds.
        File file = new File(context.getFilesDir(), "frame_dir");
        file.mkdirs();
        File file2 = new File(file, System.currentTimeMillis() + ".PNG");
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, i, i2, false);
        try {
            // A file that cannot be opened is only logged, and the returned path then names a file
            // that was not written.
            createScaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file2));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return new VideoExport(file2.getAbsolutePath(), 0, 0, this.enabled, this.offsetX, this.offsetY);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, or the fields read back shifted.
        dest.writeParcelable(this.bounds3, flags);
        dest.writeInt(this.offsetX);
        dest.writeInt(this.offsetY);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeByte((byte) (this.mirrored ? 1 : 0));
        dest.writeString(this.sourceName);
    }

    public static final Creator<ImageLayer> CREATOR = new Creator<ImageLayer>() {
        @Override
        public ImageLayer createFromParcel(Parcel in) {
            return new ImageLayer(in);
        }

        @Override
        public ImageLayer[] newArray(int size) {
            return new ImageLayer[size];
        }
    };
}
