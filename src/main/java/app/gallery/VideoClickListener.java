/*
 * Handles a tap on a video row. In selection mode it first fires the row's select button listener
 * to toggle selection, then it always passes the video to the adapter's click handler.
 */
package app.gallery;

import android.view.View;

import app.binding.ItemVideoBinding;
import app.media.model.Video;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final ItemVideoBinding binding;
    public final Video video;

    public VideoClickListener(VideoAdapter videoAdapter, ItemVideoBinding itemVideoBinding, Video video) {
        this.adapter = videoAdapter;
        this.binding = itemVideoBinding;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.selectionMode) {
            // callOnClick invokes the attached listener directly, without the usual click
            // feedback.
            binding.btnSelect.callOnClick();
        }
        adapter.videoClickHandler.invoke(video);
    }
}
