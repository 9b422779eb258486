/*
 * Click handler for the delete entry in a video's options popup. It reports the video and its
 * adapter position to the adapter's options handler, then closes the popup.
 */
package app.gallery;

import android.view.View;
import android.widget.PopupWindow;

import app.media.model.Video;

public final class DeleteVideoListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final Video video;
    /**
     * The position given at construction, passed to the handler unchanged.
     */
    public final int position;
    public final PopupWindow popupWindow;

    public DeleteVideoListener(VideoAdapter videoAdapter, Video video, int position, PopupWindow popupWindow) {
        this.adapter = videoAdapter;
        this.video = video;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        adapter.optionsHandler.onItemChanged(video, position);
        popupWindow.dismiss();
    }
}
