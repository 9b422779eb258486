package ads;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NativeAdBinding;

/**
 * Holder of a native ad row (layout item_picker_photo_native_ad) in a list mixing photos and ads.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so the adapter can fill the ad's views when it binds this row.
     */
    public final NativeAdBinding binding;

    public NativeAdViewHolder(NativeAdBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
