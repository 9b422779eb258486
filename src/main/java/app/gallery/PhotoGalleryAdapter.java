/*
 * Adapts a mutable list of Photo entries for a RecyclerView: entries flagged admob become
 * native-ad rows and the rest become photo rows. onBindViewHolder loads each image with Glide and
 * sets the select button, more-options button and selected overlay from the photo's show and
 * select flags plus the shared selectionMode. It also attaches the per-row listeners in this
 * package, which call back into photoClickHandler and optionsHandler. The ad row loads its ad at
 * most once per adapter. countPhotos and getSelectedPhotos read the same list while skipping ad
 * entries.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;

import app.ads.NativeAdHelper;
import app.binding.AdsRecyclerItemBinding;
import app.binding.ItemPhotoBinding;
import app.confirmdelete.GalleryActionListener;
import app.media.model.Photo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint({"NotifyDataSetChanged"})
public final class PhotoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Passed to loadAds along with the ad row's container.
    public final GalleryActivity activity;
    public final NativeAdHelper adsLoader;
    // Set after the first ad load; once true, binding another ad row loads nothing more.
    public boolean adsShown;
    // Called by PhotoClickListener on every row tap, whether or not selection mode is on.
    public final Function1<Photo, Unit> photoClickHandler;
    // Backing list that fixes item order; the positions used by getItemViewType, onBindViewHolder
    // and the listeners all index into it. It starts empty, because the constructor does not fill
    // it.
    public final ArrayList<Photo> photos;
    public final GalleryActionListener optionsHandler;
    // Shared flag read during binding and by the click and select listeners. When true, a row tap
    // toggles selection and selected rows show the layoutSelected overlay.
    public boolean selectionMode;

    // Holder for ad rows; its binding's container is the view that receives the native ad.
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final AdsRecyclerItemBinding binding;

        public AdViewHolder(AdsRecyclerItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    // Holder for photo rows, keeping the binding so binding can reach the buttons and image
    // without further lookups.
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ItemPhotoBinding binding;

        public PhotoViewHolder(ItemPhotoBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // Includes ad entries; countPhotos counts photos only.
        return this.photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ad entries map to type 1 and photos to type 0, matching onCreateViewHolder, where any
        // type other than 0 yields an ad holder.
        return this.photos.get(position).admob ? 1 : 0;
    }

    @SuppressWarnings("unchecked")
    public PhotoGalleryAdapter(Function1<? super Photo, Unit> photoClickHandler, GalleryActionListener optionsHandler, NativeAdHelper nativeAdsLoader, GalleryActivity activity) {
        // A handler that accepts a supertype of Photo also accepts a Photo, so narrowing the
        // wildcard lets invoke be called with a Photo.
        this.photoClickHandler = (Function1<Photo, Unit>) photoClickHandler;
        this.optionsHandler = optionsHandler;
        this.adsLoader = nativeAdsLoader;
        this.activity = activity;
        this.photos = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Photo photo = this.photos.get(position);
        // Uses the same admob test as getItemViewType, so the cast below matches the holder
        // created for this position.
        if (!this.photos.get(position).admob) {
            PhotoViewHolder holderPhoto = (PhotoViewHolder) holder;
            ItemPhotoBinding binding = holderPhoto.binding;
            // Glide loads photo.uri at a 512 by 512 pixel override size and shows the fallback
            // drawable if the load fails.
            Glide.with(holder.itemView).load(photo.uri).error(R.drawable.ic_main_my_studio).override(512, 512).into(holderPhoto.binding.imgPhoto);
            // The show flag decides which control the row has: the select checkbox when true, the
            // more-options button when false.
            if (photo.show) {
                FrameLayout frameLayout = binding.btnSelect;
                frameLayout.setVisibility(View.VISIBLE);
                View view = binding.btnShow;
                view.setVisibility(8);
                // The check icon follows select alone, but the overlay also needs selectionMode;
                // for example, select true with selectionMode false shows the check without the
                // overlay.
                if (photo.select) {
                    binding.imgSelect.setImageResource(R.drawable.ic_my_studio_manage_check);
                    if (this.selectionMode) {
                        FrameLayout frameLayout2 = binding.layoutSelected;
                        frameLayout2.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutSelected.setVisibility(8);
                    }
                } else {
                    binding.imgSelect.setImageResource(R.drawable.ic_my_studio_manage_uncheck);
                    View view2 = binding.layoutSelected;
                    view2.setVisibility(8);
                }
            } else {
                // Binding hides the overlay for rows without show, whatever select holds.
                View view3 = binding.btnSelect;
                view3.setVisibility(8);
                FrameLayout frameLayout3 = binding.btnShow;
                frameLayout3.setVisibility(View.VISIBLE);
                binding.layoutSelected.setVisibility(8);
            }
            // Listeners are set again on every bind because holders are recycled; each one
            // captures this bind's photo and position.
            binding.btnShow.setOnClickListener(new PhotoMoreOptionsListener(this, binding, photo, position));
            binding.btnSelect.setOnClickListener(new PhotoSelectListener(photo, this, binding));
            binding.rootView.setOnClickListener(new PhotoClickListener(this, binding, photo));
            return;
        }
        AdViewHolder holderAds = (AdViewHolder) holder;
        // Only the first ad row bound triggers loadAds; adsShown then stays true for the adapter's
        // life, so later ad rows are left as they are.
        if (!this.adsShown) {
            this.adsLoader.loadAds(this.activity, holderAds.binding.container, 2, null);
            this.adsShown = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The photo layout is inflated for every view type, and each required child is looked up
        // before the type is checked.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        // i holds the id currently being looked up, so the exception below can name the first
        // missing view.
        int i = R.id.btn_select;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.btn_show;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (frameLayout2 != null) {
                i = R.id.img_photo;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, i);
                if (roundedImageView != null) {
                    i = R.id.img_select;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView != null) {
                        i = R.id.layout_selected;
                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                        if (frameLayout3 != null) {
                            ItemPhotoBinding itemPhotoBinding = new ItemPhotoBinding((FrameLayout) inflate, frameLayout, frameLayout2, roundedImageView, imageView, frameLayout3);
                            // The ad binding is also inflated for both types; only one of the two
                            // bindings ends up in the returned holder.
                            AdsRecyclerItemBinding adsRecyclerItemBinding = AdsRecyclerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                            if (viewType == 0) {
                                viewHolder = new PhotoViewHolder(itemPhotoBinding);
                            } else {
                                viewHolder = new AdViewHolder(adsRecyclerItemBinding);
                            }
                            return viewHolder;
                        }
                    }
                }
            }
        }
        // Reached only if a required child was absent; the message names that child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Counts non-ad entries in a full pass; for example, [photo, ad, photo] gives 2, while
    // getItemCount gives 3.
    public final int countPhotos() {
        Iterator<Photo> iterator = this.photos.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            if (!iterator.next().admob) {
                count++;
            }
        }
        return count;
    }

    // Returns a new list of the photos whose select flag is set, in list order and without ad
    // entries; the list is empty when nothing is selected.
    public final ArrayList<Photo> getSelectedPhotos() {
        ArrayList<Photo> selects = new ArrayList<>();
        for (Photo photo : this.photos) {
            if (photo.select && !photo.admob) {
                selects.add(photo);
            }
        }
        return selects;
    }
}
