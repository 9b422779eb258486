/*
 * Backs a PowerSpinner dropdown of photo folders as both a RecyclerView adapter that draws one row
 * per folder and the spinner interface that tracks the selected index. onCreateViewHolder builds
 * each row, and onBindViewHolder shows the folder's first image as a thumbnail with its name and
 * image count. Each row's click listener calls notifyItemSelected with that row's position. Apart
 * from setIndex, that method is the only place selectedIndex changes. It updates the spinner view
 * first and then tells the registered listener the old and new folders.
 */
package app.photopicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerInterface;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.warptime.tiktokfilter.timewarpscan.R;

import binding.FolderItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FolderSpinnerAdapter extends RecyclerView.Adapter implements PowerSpinnerInterface<ImagePickerCollection> {
    /**
     * setItems replaces this list as a whole. It starts empty, so getItemCount is 0 until data
     * arrives.
     */
    public ArrayList<ImagePickerCollection> folders;
    public OnSpinnerItemSelectedListener<ImagePickerCollection> itemSelectedListener;
    /**
     * Taken from the spinner's own index at construction, so the adapter starts in step with the
     * view. It need not point at a folder until items are set and one is chosen.
     */
    public int selectedIndex;
    public final PowerSpinnerView spinner;

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final FolderItemBinding binding;

        public FolderViewHolder(FolderItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The holder passes itself and the outer adapter with kind 0. On a click,
            // FolderClickListener looks up this holder's position and calls notifyItemSelected.
            binding.root.setOnClickListener(new FolderClickListener(this, FolderSpinnerAdapter.this, 0));
        }
    }

    public FolderSpinnerAdapter(PowerSpinnerView powerSpinnerView) {
        super();
        this.folders = new ArrayList<>();
        this.selectedIndex = powerSpinnerView.getSelectedIndex();
        this.spinner = powerSpinnerView;
    }

    @Override
    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<ImagePickerCollection> listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public int getIndex() {
        return this.selectedIndex;
    }

    @Override
    public void setIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public PowerSpinnerView getSpinnerView() {
        return this.spinner;
    }

    @Override
    public OnSpinnerItemSelectedListener<ImagePickerCollection> getOnSpinnerItemSelectedListener() {
        return this.itemSelectedListener;
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public void setItems(List<? extends ImagePickerCollection> list) {
        // An empty list leaves the current folders and the display as they are, so this method
        // cannot clear the spinner.
        if (list.isEmpty()) {
            return;
        }
        // The list is cast, not copied. It must be an ArrayList, and the adapter then holds the
        // caller's own instance.
        this.folders = (ArrayList) list;
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemSelected(int index) {
        ArrayList<ImagePickerCollection> currentFolders = this.folders;
        int oldIndex = 0;
        if (currentFolders == null || currentFolders.isEmpty()) {
            return;
        }
        // An index outside 0..size-1 is ignored and the selection does not change.
        if (index >= 0 && index <= this.folders.size() - 1) {
            ImagePickerCollection selected = this.folders.get(index);
            Intrinsics.checkNotNullExpressionValue(selected, "imageCollections[index]");
            int previousIndex = this.selectedIndex;
            // Reports index 0 as the old selection when the previous one is out of range
            if (previousIndex > -1 && previousIndex < getItemCount()) {
                oldIndex = this.selectedIndex;
            }
            this.selectedIndex = index;
            // The spinner view learns the new index before the listener runs, with an empty string
            // passed as the item text.
            this.spinner.notifyItemSelected(index, "");
            // Example: with three folders, selectedIndex 1 and a click on row 2, the listener gets
            // (1, folders[1], 2, folders[2]). If selectedIndex were 5, it would get (0,
            // folders[0], 2, folders[2]).
            OnSpinnerItemSelectedListener<ImagePickerCollection> itemSelectedListener = this.itemSelectedListener;
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(oldIndex, this.folders.get(oldIndex), index, selected);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        Intrinsics.checkNotNullParameter(folderViewHolder, "holder");
        ImagePickerCollection imagePickerCollection = this.folders.get(position);
        Intrinsics.checkNotNullExpressionValue(imagePickerCollection, "imageCollections[position]");
        List<ImagePickerItem> list = imagePickerCollection.imagePickers;
        // A folder with a null or empty image list returns before any binding. The row's views
        // then keep whatever they last showed.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The thumbnail is the first image's url, which Glide loads asynchronously into the row's
        // image view.
        Glide.with(folderViewHolder.itemView.getContext()).load(imagePickerCollection.imagePickers.get(0).url).into(folderViewHolder.binding.image);
        folderViewHolder.binding.nameText.setText(imagePickerCollection.name);
        // The count shown is the number of images in the folder, written as plain digits.
        folderViewHolder.binding.countText.setText(String.valueOf(imagePickerCollection.imagePickers.size()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_folder, parent, false);
        // viewId holds the last id looked up, so the exception below names the first child view
        // that could not be found.
        int viewId = R.id.iv_image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        if (appCompatImageView != null) {
            viewId = R.id.tv_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (nameView != null) {
                viewId = R.id.tv_number_of_video;
                TextView countView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (countView != null) {
                    return new FolderViewHolder(new FolderItemBinding((LinearLayoutCompat) view, appCompatImageView, nameView, countView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
