/*
 * Shows photos mixed with native ad rows, all taken from one untyped item list. getItemViewType
 * tells ad placeholders apart from photos, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder either gives a loaded native ad to the template view or stores the photo in its
 * holder and loads its url with Glide. Taps on photo rows go through ImagePickerClickListener. It
 * reads the item stored at bind time and passes it to the listener given to the constructor.
 */
package app.photopicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.ads.native_ad.AdModNativeTemplate;

import androidx.viewbinding.ViewBindings;

import app.ads.AdPlaceholderItem;
import ads.NativeAdViewHolder;
import app.binding.NativeAdBinding;
import app.binding.RoundedImageBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds AdPlaceholderItem and ImagePickerItem objects together. The list is kept by reference,
     * so whoever changes it must also notify the adapter.
     */
    public final ArrayList<?> items;
    /**
     * Receives the photo stored in the tapped row's holder, called from ImagePickerClickListener
     * kind 0.
     */
    public final OnImagePickerClickListener listener;

    public interface OnImagePickerClickListener {
        void onImagePickerClick(ImagePickerItem imagePickerItem);
    }

    public final class ImagePickerViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageBinding binding;
        /**
         * Written in onBindViewHolder and read on click. A tap before the first bind throws
         * instead of passing null.
         */
        public ImagePickerItem imagePicker;

        public ImagePickerViewHolder(RoundedImageBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            // Kind 0 makes the shared click listener forward this holder's imagePicker to the
            // adapter's listener.
            binding.rootView.setOnClickListener(new ImagePickerClickListener(ImagePickerAdapter.this, this, 0));
        }
    }

    public ImagePickerAdapter(ArrayList<?> objects, OnImagePickerClickListener listener) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        this.items = objects;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 for native ad rows, 1 for photos
        return !(this.items.get(position) instanceof AdPlaceholderItem) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.items.get(position);
        if (item instanceof AdPlaceholderItem) {
            if (holder instanceof NativeAdViewHolder) {
                NativeAd nativeAd = ((AdPlaceholderItem) item).nativeAd;
                // A placeholder whose ad has not arrived yet skips binding. The row stays as it
                // was inflated or last bound.
                if (nativeAd != null) {
                    ((NativeAdViewHolder) holder).binding.nativeTemplate.setNativeAd(nativeAd);
                    return;
                }
                return;
            }
            return;
        }
        // Both type checks must pass. An item that is neither an ad placeholder nor a photo is
        // left unbound.
        if ((holder instanceof ImagePickerViewHolder) && (item instanceof ImagePickerItem)) {
            ImagePickerViewHolder imagePickerViewHolder = (ImagePickerViewHolder) holder;
            ImagePickerItem imagePickerItem = (ImagePickerItem) item;
            Intrinsics.checkNotNullParameter(imagePickerItem, "imagePicker");
            imagePickerViewHolder.imagePicker = imagePickerItem;
            Glide.with(imagePickerViewHolder.itemView.getContext()).load(imagePickerItem.url).into(imagePickerViewHolder.binding.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 is the value getItemViewType returns for ad placeholders. Any other type builds a
        // photo row.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_picker_photo_native_ad, parent, false);
            int viewId = R.id.native_template;
            AdModNativeTemplate adModNativeTemplate = (AdModNativeTemplate) ViewBindings.findChildViewById(view, viewId);
            if (adModNativeTemplate != null) {
                // The root is cast to ConstraintLayout, so the ad row layout must have one as its
                // root element.
                return new NativeAdViewHolder(new NativeAdBinding((ConstraintLayout) view, adModNativeTemplate));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        View photoView = inflater.inflate(R.layout.item_picker_photo, parent, false);
        int imageId = R.id.iv_image;
        // The photo layout must contain a RoundedImageView with this id, or the
        // NullPointerException below names the missing id.
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(photoView, imageId);
        if (roundedImageView != null) {
            return new ImagePickerViewHolder(new RoundedImageBinding((ConstraintLayout) photoView, roundedImageView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(photoView.getResources().getResourceName(imageId)));
    }
}
