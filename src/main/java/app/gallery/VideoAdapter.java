/*
 * Shows items, one list mixing videos and ad placeholders, in a RecyclerView. The admob flag picks
 * the view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder draws a
 * video row or requests the ad once. Mode and selection live in each Video's show and select
 * flags: submitVideos and updateState set them and redraw, setAllSelected sets them without
 * redrawing, and getSelectedVideos and getVideoCount read them back.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;
import com.warptime.tiktokfilter.timewarpscan.R;

import app.ads.NativeAdHelper;
import app.binding.AdsRecyclerItemBinding;
import app.binding.ItemVideoBinding;
import app.confirmdelete.GallerySelectionListener;
import app.media.model.Video;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Grid of the app's videos, the video counterpart of PhotoGalleryAdapter: entries flagged admob
 * are ad slots; in selection mode rows toggle their select flag.
 */
@SuppressLint({"NotifyDataSetChanged"})
public final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final GalleryActivity activity;
    public final NativeAdHelper adsLoader;
    // Set after the first ad row binds. Nothing in this class clears it, so one ad request is made
    // per adapter.
    public boolean adsShown;
    public final Function1<Video, Unit> videoClickHandler;
    // Holds both videos and ad placeholders; positions index this list directly.
    public final ArrayList<Video> items;
    public final GallerySelectionListener optionsHandler;
    // Read by submitVideos to give new entries the current mode, and by onBindViewHolder, which
    // shows the selected overlay only while it is on.
    public boolean selectionMode;

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final AdsRecyclerItemBinding binding;

        public AdViewHolder(AdsRecyclerItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ItemVideoBinding binding;

        public VideoViewHolder(ItemVideoBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @SuppressWarnings("unchecked")
    public VideoAdapter(Function1<? super Video, Unit> videoClickHandler, GallerySelectionListener optionsHandler, NativeAdHelper nativeAdsLoader, GalleryActivity activity) {
        // The cast drops the wildcard so the handler is stored with a plain Video parameter.
        this.videoClickHandler = (Function1<Video, Unit>) videoClickHandler;
        this.optionsHandler = optionsHandler;
        this.adsLoader = nativeAdsLoader;
        this.activity = activity;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is an ad row, 0 a video row.
        return this.items.get(position).admob ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Video video = this.items.get(position);
        if (!video.admob) {
            ItemVideoBinding binding = ((VideoViewHolder) holder).binding;
            // Glide loads from the entry's uri at a 512 by 512 size and shows ic_main_my_studio if
            // loading fails.
            Glide.with(holder.itemView).load(video.uri).error(R.drawable.ic_main_my_studio).override(512, 512).into(binding.imgVideo);
            // Integer division drops leftover milliseconds: 125900 ms gives 125 s, shown as 02:05.
            // Minutes are not wrapped, so 3725 s shows as 62:05.
            int seconds = video.duration / 1000;
            binding.tvDuration.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            // While show is set, the select button replaces the more-options button.
            if (video.show) {
                binding.btnSelect.setVisibility(View.VISIBLE);
                binding.btnShow.setVisibility(View.GONE);
                if (video.select) {
                    binding.imgSelect.setImageResource(R.drawable.ic_my_studio_manage_check);
                    if (this.selectionMode) {
                        binding.layoutSelected.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.imgSelect.setImageResource(R.drawable.ic_my_studio_manage_uncheck);
                    binding.layoutSelected.setVisibility(View.GONE);
                }
            } else {
                binding.btnSelect.setVisibility(View.GONE);
                binding.btnShow.setVisibility(View.VISIBLE);
                binding.layoutSelected.setVisibility(View.GONE);
            }
            // Listeners are set on every bind, so a recycled row acts on its current entry and
            // position rather than on those it showed before.
            binding.btnShow.setOnClickListener(new VideoMoreOptionsListener(this, binding, video, position));
            binding.btnSelect.setOnClickListener(new VideoSelectListener(video, this, binding));
            binding.rootView.setOnClickListener(new VideoClickListener(this, binding, video));
            return;
        }
        // Only the first ad row bound gets an ad, loaded into its container; ad rows bound later
        // keep their inflated content.
        AdViewHolder holderAds = (AdViewHolder) holder;
        if (!this.adsShown) {
            this.adsLoader.loadAds(this.activity, holderAds.binding.container, 2, null);
            this.adsShown = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new VideoViewHolder(ItemVideoBinding.inflate(inflater, parent));
        }
        // Any view type other than 0 gets the ad layout. It is inflated without attaching, because
        // RecyclerView adds the row itself.
        return new AdViewHolder(AdsRecyclerItemBinding.inflate(inflater, parent, false));
    }

    /** Replaces the shown list; rows keep the current selection mode. */
    public final void submitVideos(List<Video> videos) {
        // Only the references are copied: items is the adapter's own list, but the Video objects
        // are shared, so setting show below changes them for the caller too.
        this.items.clear();
        this.items.addAll(videos);
        for (Video video : this.items) {
            video.show = this.selectionMode;
        }
        notifyDataSetChanged();
    }

    /** Enters (true) or leaves (false) selection mode; leaving clears every select flag. */
    public final void updateState(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Leaving with two videos selected sets show and select false on every entry, ad entries
        // included, before the single redraw.
        for (Video video : this.items) {
            video.show = selectionMode;
            if (!selectionMode) {
                video.select = false;
            }
        }
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        setAllSelected(false);
    }

    // Ad entries keep their select flag, and no redraw is requested here, so the rows show the
    // change only after a later notify.
    public final void setAllSelected(boolean selected) {
        for (Video video : this.items) {
            if (!video.admob) {
                video.select = selected;
            }
        }
    }

    /** Counts video entries, skipping ad rows. */
    public final int getVideoCount() {
        int count = 0;
        for (Video video : this.items) {
            if (!video.admob) {
                count++;
            }
        }
        return count;
    }

    // Returns a new list in display order; ad entries are left out even if their select flag is
    // set.
    public final ArrayList<Video> getSelectedVideos() {
        ArrayList<Video> selects = new ArrayList<>();
        for (Video video : this.items) {
            if (video.select && !video.admob) {
                selects.add(video);
            }
        }
        return selects;
    }
}
