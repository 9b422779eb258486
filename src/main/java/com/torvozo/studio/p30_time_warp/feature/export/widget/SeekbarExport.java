/*
 * Builds an export progress panel by inflating a layout into this frame, starting an animated
 * loading image from the app's assets, and keeping references to a progress bar and a "done"
 * background image. Callers report progress through the two setExportProcess overloads, which
 * forward to the bar so it resizes its filled part. The getters and setters let callers reach or
 * replace the child views.
 */
package com.torvozo.studio.p30_time_warp.feature.export.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.jvm.internal.Intrinsics;

public final class SeekbarExport extends FrameLayout {
    public SeekbarProcess seekbarProcess;
    public ImageView ivBackgroundDone;

    public SeekbarExport(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // FrameLayout skips its own drawing by default, and clearing this flag lets this group's
        // onDraw run.
        setWillNotDraw(false);
        // With attachToRoot true, the layout's views become children of this frame, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.loading_export, this, true);

        View findViewById = findViewById(R.id.iv_loading_gif);
        Uri parse = Uri.parse("file:///android_asset/loading.gif");
        // Glide loads the asset and plays it in the view, and the cast requires iv_loading_gif to
        // be an ImageView.
        Glide.with(this).load(parse).into((ImageView) findViewById);

        View findViewById2 = findViewById(R.id.sb_process);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.sb_process)");
        // The checks above throw at once if an id is missing from the layout, instead of leaving a
        // null field.
        this.seekbarProcess = (SeekbarProcess) findViewById2;
        View findViewById3 = findViewById(R.id.iv_background_done);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.iv_background_done)");
        this.ivBackgroundDone = (ImageView) findViewById3;
    }

    public final ImageView getIvBackgroundDone() {
        return this.ivBackgroundDone;
    }

    public final SeekbarProcess getSeekbarProcess() {
        return this.seekbarProcess;
    }

    /**
     * The int is widened to float, so 50 becomes 50.0f and goes through the same clamp as the
     * float overload.
     */
    public final void setExportProcess(int i) {
        this.seekbarProcess.setExportProcess(i);
    }

    public final void setIvBackgroundDone(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivBackgroundDone = imageView;
    }

    public final void setSeekbarProcess(SeekbarProcess seekbarProcess) {
        Intrinsics.checkNotNullParameter(seekbarProcess, "<set-?>");
        this.seekbarProcess = seekbarProcess;
    }

    public final void setExportProcess(float f) {
        this.seekbarProcess.setExportProcess(f);
    }
}
