/*
 * Shows the options popup for a video row below the tapped button. It attaches DeleteVideoListener
 * and ShareVideoListener to the delete and share entries, giving both this video and the popup so
 * either action can dismiss it.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.ItemVideoBinding;
import app.media.model.Video;
import app.util2.DensityUtils;

public final class VideoMoreOptionsListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final ItemVideoBinding binding;
    public final Video video;
    public final int position;

    public VideoMoreOptionsListener(VideoAdapter videoAdapter, ItemVideoBinding itemVideoBinding, Video video, int position) {
        this.adapter = videoAdapter;
        this.binding = itemVideoBinding;
        this.video = video;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context context = binding.rootView.getContext();
        // No parent is given, so the layout params on the popup XML root are not applied and the
        // window size is set explicitly below.
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_media_options, null);
        LinearLayout btnDelete = (LinearLayout) popupView.findViewById(R.id.btn_delete);
        LinearLayout btnShare = (LinearLayout) popupView.findViewById(R.id.btn_share);
        // Both dimensions are converted by DensityUtils.dpToPx; the final true makes the window
        // focusable.
        PopupWindow popupWindow = new PopupWindow(popupView, DensityUtils.dpToPx(106, context), DensityUtils.dpToPx(80, context), true);
        popupWindow.showAsDropDown(view);
        // The position is passed on exactly as it was captured when this listener was created.
        btnDelete.setOnClickListener(new DeleteVideoListener(adapter, video, position, popupWindow));
        btnShare.setOnClickListener(new ShareVideoListener(context, video, popupWindow));
    }
}
