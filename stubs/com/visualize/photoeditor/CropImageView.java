// A stand-in for com.visualize.photoeditor.CropImageView (a crop view library that no registry
// serves), with only the members the app calls. It shows the bitmap fitted into the view and a
// centred frame with the aspect ratio set by setCropSize, as large as the picture allows;
// getCroppedBitmap returns the part of the bitmap inside that frame.
package com.visualize.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CropImageView extends View {
    private Bitmap bitmap;
    private int cropWidth;
    private int cropHeight;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCropSize(int width, int height) {
        this.cropWidth = width;
        this.cropHeight = height;
        invalidate();
    }

    /** The frame in bitmap pixels: the whole bitmap when no crop size is set. */
    private RectF frameInBitmap() {
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        if (cropWidth <= 0 || cropHeight <= 0) {
            return new RectF(0, 0, bw, bh);
        }
        float ratio = (float) cropWidth / cropHeight;
        float w = bw;
        float h = w / ratio;
        if (h > bh) {
            h = bh;
            w = h * ratio;
        }
        float left = (bw - w) / 2f;
        float top = (bh - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        RectF frame = frameInBitmap();
        int x = Math.max(0, Math.round(frame.left));
        int y = Math.max(0, Math.round(frame.top));
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(frame.width())));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(frame.height())));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2f;
        RectF dst = new RectF(dx, dy, dx + bitmap.getWidth() * scale, dy + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, dst, null);
        RectF frame = frameInBitmap();
        canvas.drawRect(dx + frame.left * scale, dy + frame.top * scale, dx + frame.right * scale, dy + frame.bottom * scale, framePaint);
    }
}
