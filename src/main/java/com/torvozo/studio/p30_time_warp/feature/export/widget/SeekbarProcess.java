/*
 * Draws a rounded, filled bar whose width follows an export percentage. setExportProcess clamps
 * the value, turns it into a pixel right edge using the measured width, and invalidates the view.
 * onDraw then paints the shared rect with the fixed corner radius and paint.
 */
package com.torvozo.studio.p30_time_warp.feature.export.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util2.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SeekbarProcess extends View {
    public final Paint paint;
    public final float cornerRadius;
    public final RectF rect;
    public float progress;

    public SeekbarProcess(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        float dpToPx = DensityUtils.dpToPxFloat(8, context);
        this.cornerRadius = DensityUtils.dpToPxFloat(7, context);
        // The bar is 8dp tall and starts with zero width, because progress is still 0 here.
        this.rect = new RectF(0.0f, 0.0f, this.progress, dpToPx);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#D97200CA"));
        this.paint = paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        RectF rectF = this.rect;
        float f = this.cornerRadius;
        canvas.drawRoundRect(rectF, f, f, this.paint);
    }

    public final void setExportProcess(float f) {
        // Progress is capped at 100 percent
        if (!(f < 100.0f)) {
            // The test is a negated less-than, so NaN also becomes 100.
            f = 100.0f;
        }
        this.progress = f;
        RectF rectF = this.rect;
        // Uses the width from the last measure pass, so 40 on a 500px view gives right = 0.4 * 500
        // = 200px. Before layout the width is 0, so the bar stays empty until the value is set
        // again.
        rectF.right = (f / 100) * getMeasuredWidth();
        invalidate();
    }
}
