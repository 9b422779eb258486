/*
 * Flips a video's selection when its select button is pressed and refreshes that row's check icon
 * and overlay in place, without a rebind from the adapter.
 */
package app.gallery;

import android.view.View;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.ItemVideoBinding;
import app.media.model.Video;

public final class VideoSelectListener implements View.OnClickListener {
    public final Video video;
    public final VideoAdapter adapter;
    public final ItemVideoBinding binding;

    public VideoSelectListener(Video video, VideoAdapter videoAdapter, ItemVideoBinding itemVideoBinding) {
        this.video = video;
        this.adapter = videoAdapter;
        this.binding = itemVideoBinding;
    }

    @Override
    public final void onClick(View view) {
        video.select = !video.select;
        // Called on each toggle, whether selecting or deselecting, before the view updates.
        adapter.optionsHandler.onSelectionCleared();
        if (video.select) {
            binding.imgSelect.setImageResource(R.drawable.ic_my_studio_manage_check);
            // The overlay appears only in selection mode; a deselected row always hides it.
            if (adapter.selectionMode) {
                binding.layoutSelected.setVisibility(View.VISIBLE);
            }
        } else {
            binding.imgSelect.setImageResource(R.drawable.ic_my_studio_manage_uncheck);
            binding.layoutSelected.setVisibility(View.GONE);
        }
    }
}
