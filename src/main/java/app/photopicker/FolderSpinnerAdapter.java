package app.photopicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.warptime.tiktokfilter.timewarpscan.R;

import binding.FolderItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import mb.d_2;
import mb.f_2;

/**
 * Spinner list of photo albums that tracks the selected index and reports selection changes.
 */
public final class FolderSpinnerAdapter extends RecyclerView.Adapter implements f_2 {
    public ArrayList<ImagePickerCollection> folders;
    public d_2<ImagePickerCollection> itemSelectedListener;
    public int selectedIndex;
    public final PowerSpinnerView spinner;

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final FolderItemBinding binding;

        public FolderViewHolder(FolderItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.root.setOnClickListener(new FolderClickListener(this, FolderSpinnerAdapter.this, 0));
        }
    }

    public FolderSpinnerAdapter(PowerSpinnerView powerSpinnerView) {
        super();
        this.folders = new ArrayList<>();
        // Starts from the spinner's own selection so the first change reports a matching old
        // index.
        this.selectedIndex = powerSpinnerView.getSelectedIndex();
        this.spinner = powerSpinnerView;
    }

    @Override
    public void c(d_2 listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public void e(List list) {
        // An empty list is ignored, so the previous albums stay shown.
        if (list.isEmpty()) {
            return;
        }
        // The cast requires an ArrayList; any other List type throws here.
        this.folders = (ArrayList) list;
        notifyDataSetChanged();
    }

    @Override
    public void f(int index) {
        ArrayList<ImagePickerCollection> currentFolders = this.folders;
        int oldIndex = 0;
        if (currentFolders == null || currentFolders.isEmpty()) {
            return;
        }
        // Out-of-range indexes do nothing: no selection change and no callback.
        if (index >= 0 && index <= this.folders.size() - 1) {
            ImagePickerCollection selected = this.folders.get(index);
            Intrinsics.f(selected, "imageCollections[index]");
            int previousIndex = this.selectedIndex;
            // Reports index 0 as the old selection when the previous one is out of range
            if (previousIndex > -1 && previousIndex <= getItemCount()) {
                oldIndex = this.selectedIndex;
            }
            this.selectedIndex = index;
            // Updates the spinner itself before the listener sees the change.
            this.spinner.w(index, "");
            d_2<ImagePickerCollection> itemSelectedListener = this.itemSelectedListener;
            if (itemSelectedListener != null) {
                itemSelectedListener.a(oldIndex, this.folders.get(oldIndex), index, selected);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        Intrinsics.g(folderViewHolder, "holder");
        ImagePickerCollection imagePickerCollection = this.folders.get(position);
        Intrinsics.f(imagePickerCollection, "imageCollections[position]");
        List<ImagePickerItem> list = imagePickerCollection.imagePickers;
        // Albums without photos keep whatever the recycled row showed, since no field is rebound.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The first photo is the album cover; the count is the number of photos.
        Glide.with(folderViewHolder.itemView.getContext()).load(imagePickerCollection.imagePickers.get(0).url).into(folderViewHolder.binding.image);
        folderViewHolder.binding.nameText.setText(imagePickerCollection.name);
        folderViewHolder.binding.countText.setText(String.valueOf(imagePickerCollection.imagePickers.size()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_folder, parent, false);
        int viewId = R.id.iv_image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) d8.a1_2.d(view, viewId);
        if (appCompatImageView != null) {
            // viewId always names the view being looked up, so the error names the first missing
            // one.
            viewId = R.id.tv_name;
            TextView nameView = (TextView) d8.a1_2.d(view, viewId);
            if (nameView != null) {
                viewId = R.id.tv_number_of_video;
                TextView countView = (TextView) d8.a1_2.d(view, viewId);
                if (countView != null) {
                    return new FolderViewHolder(new FolderItemBinding((LinearLayoutCompat) view, appCompatImageView, nameView, countView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
