/*
 * RecyclerView adapter that shows the repository's trend list as image cards and holds a
 * TrendClickListener. The trendType given at construction picks the row layout, which is the
 * filter card for type 3 and the trending card otherwise, and also picks which drawable each trend
 * shows. Each holder records the trend and position it is bound to, and its root gets a
 * FolderClickListener built from the adapter and the holder. The first entry, the repository's
 * default trend, is collapsed out of view except for type 3.
 */
package app.trend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemFilterBinding;
import app.binding.ItemTrendingBinding;
import app.photopicker.FolderClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.ScanSettings;

public final class TrendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be 1 to 3, because it indexes the switch mapping as trendType - 1 and is passed to
     * drawableFor.
     */
    public final int trendType;
    public final TrendClickListener listener;
    /**
     * A separate ArrayList filled from the repository at construction, so changes to it leave the
     * shared list alone.
     */
    public final ArrayList<ScanSettings> trends;

    public interface TrendClickListener {
        void onTrendClick(ScanSettings scanSettings, int trendType);
    }

    public final class TrendViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;
        public int position;
        public ScanSettings trend;
        public final Context context;
        public final ImageView thumbnail;
        /**
         * The root's layout params as inflated, kept so a holder collapsed for the first entry can
         * be restored when it is recycled for another position.
         */
        private final ViewGroup.LayoutParams defaultLayoutParams;

        public TrendViewHolder(ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.context = viewBinding.getRoot().getContext();
            this.defaultLayoutParams = viewBinding.getRoot().getLayoutParams();
            // Any binding that is not an ItemFilterBinding is cast to ItemTrendingBinding to reach
            // its image view.
            ImageView ivTrending = viewBinding instanceof ItemFilterBinding ? ((ItemFilterBinding) viewBinding).ivTrending : ((ItemTrendingBinding) viewBinding).ivTrending;
            Intrinsics.checkNotNullExpressionValue(ivTrending, "if (binding is ItemFilte…endingBinding).ivTrending");
            this.thumbnail = ivTrending;
            viewBinding.getRoot().setOnClickListener(new FolderClickListener(TrendAdapter.this, this, 2));
        }
    }

    public static final class WhenMappings {
        /**
         * Maps trendType - 1 to a switch case. Only index 2, which is trendType 3, maps to case 1;
         * indexes 0 and 1 hold 0 and fall to the default case.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[3];
            mapping[2] = 1;
            $EnumSwitchMapping$0 = mapping;
        }
    }

    public TrendAdapter(int trendType, TrendClickListener listener) {
        this.trendType = trendType;
        this.listener = listener;
        this.trends = new ArrayList<>();
        this.trends.addAll(TrendRepository.trends);
    }

    @Override
    public int getItemCount() {
        return this.trends.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof TrendViewHolder) {
            TrendViewHolder trendViewHolder = (TrendViewHolder) holder;
            ScanSettings scanSettings = this.trends.get(position);
            Intrinsics.checkNotNullExpressionValue(scanSettings, "trends[position]");
            ScanSettings trend = scanSettings;
            trendViewHolder.position = position;
            trendViewHolder.trend = trend;
            // The same drawable serves as both Glide placeholder and image; for example, trend
            // tool_1 with trendType 2 loads detail_01.
            int drawableFor = TrendRepository.INSTANCE.drawableFor(trend, this.trendType);
            ((RequestBuilder) Glide.with(trendViewHolder.context).load(drawableFor).placeholder(drawableFor)).into(trendViewHolder.thumbnail);
            // The first entry is hidden everywhere except in the filter list.
            if (((TrendViewHolder) holder).position != 0 || this.trendType == 3) {
                View itemView = ((TrendViewHolder) holder).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                itemView.setVisibility(View.VISIBLE);
                // A recycled holder may still carry the zero-size params from an earlier bind at
                // position 0, so the saved params are put back before the row is shown.
                if (trendViewHolder.defaultLayoutParams != null && itemView.getLayoutParams() != trendViewHolder.defaultLayoutParams) {
                    itemView.setLayoutParams(trendViewHolder.defaultLayoutParams);
                }
                return;
            }
            // Position 0 with any trendType other than 3 is hidden and given 0 by 0 layout params,
            // so it also takes no space in the list.
            View itemView2 = ((TrendViewHolder) holder).itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            itemView2.setVisibility(8);
            ((TrendViewHolder) holder).itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int trendType = this.trendType;
        ViewBinding binding;
        // trendType 3 inflates item_filter, and 1 or 2 inflate item_trending; any value outside 1
        // to 3 indexes past the array and throws.
        switch (WhenMappings.$EnumSwitchMapping$0[trendType - 1]) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
                ImageView ivTrending = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_trending);
                // A layout lacking iv_trending fails here, with the resource name in the message,
                // rather than later in the holder.
                if (ivTrending == null) {
                    String resourceName = view.getResources().getResourceName(R.id.iv_trending);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                binding = new ItemFilterBinding((CardView) view, ivTrending);
                break;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trending, parent, false);
                ImageView ivTrending = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_trending);
                if (ivTrending == null) {
                    String resourceName = view.getResources().getResourceName(R.id.iv_trending);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                binding = new ItemTrendingBinding((CardView) view, ivTrending);
                break;
            }
        }
        return new TrendViewHolder(binding);
    }
}
