/*
 * Sends a video file to another app through the system chooser, then closes the options popup.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import app.media.model.Video;

import java.io.File;

public final class ShareVideoListener implements View.OnClickListener {
    public final Context context;
    public final Video video;
    public final PopupWindow popupWindow;

    public ShareVideoListener(Context context, Video video, PopupWindow popupWindow) {
        this.context = context;
        this.video = video;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // video.url is treated as a file path, not as a URI.
        File file = new File(video.url);
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
            intent.setType("video/*");
            context.startActivity(Intent.createChooser(intent, "share_via"));
        } catch (Exception e) {
            // Errors are only logged; the dismissal below runs whether or not the chooser opened.
            e.printStackTrace();
        }
        popupWindow.dismiss();
    }
}
