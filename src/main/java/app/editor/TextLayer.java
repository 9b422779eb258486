/*
 * Text overlay that lays out a string with StaticLayout and draws it through the overlay
 * transform, optionally on a rounded background. The constructor copies values from a TextStyle
 * into fields, sets up the paint's size, typeface, alignment and shader, and calls buildLayout
 * last, because it needs all of them. draw and exportFrame paint the same picture, one on the
 * screen canvas and one on a bitmap saved as a PNG frame. layoutWidth and layoutHeight serve both
 * as the reported size and as the background rectangle.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Serializable;

import app.overlay.TextOverlayUtils;
import app.overlay.TextStyle;

import kotlin.jvm.internal.Intrinsics;

public class TextLayer extends BaseLayer implements Serializable {
    public TextStyle config;
    public StaticLayout layout;
    public Layout.Alignment alignment;
    public float lineSpacingMultiplier = 1.0f;
    /**
     * Width used for the background and the reported width; minus padding on both sides, it is
     * also the text wrap width.
     */
    public int layoutWidth;

    public int textColor;
    public int textAlpha;
    /**
     * Height of the background; the text block is centered vertically inside it.
     */
    public int layoutHeight;
    public String text;

    public int backgroundColor;
    public int backgroundAlpha;
    public int cornerRadius;
    public boolean hasBackground;

    /**
     * Horizontal inset of the text in pixels, applied on the left and subtracted twice from the
     * wrap width.
     */
    public int paddingStart;
    public TextStyle.Shadow shadow;
    public final Context context;
    public final TextPaint paint;
    public float textX;
    public float textY;
    public int bitmapWidth;
    public int bitmapHeight;
    public boolean selected;
    public boolean edited;

    public TextLayer(Context context, TextStyle styleInfo) {
        this.context = context;
        this.config = styleInfo;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The paint is created before setTextSize, which writes
        // to it.
        this.paint = new TextPaint(1);
        setTextSize(styleInfo.fontSize);

        TextStyle styleInfo2 = this.config;
        // Fields are copied from the style under the names used there: lineSpacing gives the width
        // and strokeWidth the height, and the letterSpacing and outlineAlpha values are converted
        // from dp to pixels for the padding and corner radius.
        this.layoutWidth = styleInfo2.lineSpacing;
        this.layoutHeight = this.config.strokeWidth;
        this.text = this.config.text;
        this.paddingStart = TextOverlayUtils.dpToPx(context, styleInfo2.letterSpacing);
        this.cornerRadius = TextOverlayUtils.dpToPx(context, this.config.outlineAlpha);
        this.shadow = this.config.shadow;
        // Text and background colors and alphas are taken crosswise from the style's
        // backgroundColor/opacity and textColor/alpha, and bold switches the background on.
        this.textColor = this.config.backgroundColor;
        this.textAlpha = this.config.opacity;
        this.backgroundColor = this.config.textColor;
        this.backgroundAlpha = this.config.alpha;
        this.hasBackground = this.config.bold;
        this.paint.setTypeface(this.config.loadTypeface(context));
        setAlignment(this.config.outlineWidth);
        this.paint.setShader(this.config.gradient);
        // Runs last because it reads the text, colors, padding, alignment and shadow set above.
        buildLayout();
    }

    @Override
    public void draw(Canvas canvas) {
        Matrix matrix = this.transform;
        canvas.save();
        canvas.concat(matrix);
        // The background rectangle spans 0,0 to layoutWidth by layoutHeight in the layer's own
        // coordinates, with its alpha taken from backgroundAlpha.
        if (this.hasBackground) {
            Paint paint = new Paint();
            paint.setARGB(this.backgroundAlpha, Color.red(this.backgroundColor),
                    Color.green(this.backgroundColor), Color.blue(this.backgroundColor));
            canvas.drawRoundRect(0.0f, 0.0f,
                    (float) this.layoutWidth, (float) this.layoutHeight,
                    (float) this.cornerRadius, (float) this.cornerRadius, paint);
            canvas.restore();
            canvas.save();
            canvas.concat(matrix);
        }
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        // The vertical offset centers the text: layoutHeight 200 and a text block 51 high give 100
        // - 25 = 75, using integer division.
        canvas.translate((float) this.paddingStart,
                (float) (this.layoutHeight / 2 - this.layout.getHeight() / 2));
        // layout stays null until buildLayout has run with non-empty text, so buildLayout must run
        // before drawing.
        this.layout.draw(canvas);
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        canvas.restore();
    }

    @Override
    public int getHeight() {
        return this.layoutHeight;
    }

    @Override
    public int getWidth() {
        return this.layoutWidth;
    }

    @Override
    public VideoExport exportFrame(Context context, int width, int height, int finalWidth, int finalHeight) {
        float[] values = new float[9];
        this.transform.getValues(values);
        float translateX = values[Matrix.MTRANS_X];
        float translateY = values[Matrix.MTRANS_Y];

        // The drawing canvas is finalWidth by finalHeight; the result is scaled to width by height
        // before it is saved.
        Bitmap bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = this.transform;
        canvas.save();
        canvas.concat(matrix);
        if (this.hasBackground) {
            Paint paint = new Paint();
            paint.setARGB(this.backgroundAlpha, Color.red(this.backgroundColor),
                    Color.green(this.backgroundColor), Color.blue(this.backgroundColor));
            canvas.drawRoundRect(0.0f, 0.0f,
                    (float) this.layoutWidth, (float) this.layoutHeight,
                    (float) this.cornerRadius, (float) this.cornerRadius, paint);
        }
        canvas.translate((float) this.paddingStart,
                (float) (this.layoutHeight / 2 - this.layout.getHeight() / 2));
        this.layout.draw(canvas);
        canvas.restore();
        canvas.save();
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getFilesDir(), "frame_dir");
        file.mkdirs();
        File file2 = new File(file, System.currentTimeMillis() + ".PNG");
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        try {
            createScaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file2));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // bitmapWidth and bitmapHeight become the export's startTime and endTime.
        return new VideoExport(file2.getAbsolutePath(), 0, 0, visible2, bitmapWidth, bitmapHeight);
    }


    public final void buildLayout() {
        // Null or empty text leaves the previous layout, or null, in place.
        if (this.text != null && this.text.length() > 0) {
            if (this.shadow != null) {
                this.paint.setShadowLayer(this.shadow.radius, this.shadow.dx, this.shadow.dy, this.shadow.color);
            }
            this.paint.setTextAlign(Paint.Align.LEFT);
            this.paint.setARGB(this.textAlpha, Color.red(this.textColor), Color.green(this.textColor), Color.blue(this.textColor));
            // The wrap width is layoutWidth minus padding on both sides, falling back to 100 when
            // that is zero or less: 300 wide with 20 padding gives 260, and 30 wide with 20
            // padding gives -10, so 100 is used.
            int i = this.layoutWidth - (this.paddingStart * 2);
            if (i <= 0) {
                i = 100;
            }
            // Uses the line spacing multiplier with no extra spacing, and includes font padding.
            this.layout = new StaticLayout(this.text, this.paint, i, this.alignment, this.lineSpacingMultiplier, 0.0f, true);
        }
    }

    public TextLayer setAlignment(int i) {
        // Only codes 2, 3 and 4 map to an alignment; any other code keeps the current one, which
        // is null on a new layer.
        if (i == 2) {
            this.alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (i == 3) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else if (i == 4) {
            this.alignment = Layout.Alignment.ALIGN_CENTER;
        }
        return this;
    }

    public TextLayer setTextSize(int i) {
        // Size in sp is converted with scaledDensity: 16 at a scaled density of 2 gives 32 px.
        this.paint.setTextSize(((float) i) * this.context.getResources().getDisplayMetrics().scaledDensity);
        return this;
    }
}
