/*
 * Lists the image layers already placed in the editor as rows, each with the layer's image, a
 * start–end time label, and edit and remove buttons. BaseAdapter calls createViewHolderBinding to
 * inflate and check a row, then bindItem to fill it from one ImageLayer. Each row's clicks go to
 * listener objects built around this adapter. RemoveClickListener reads the onRemoveClick callback
 * back from the adapter.
 */
package app.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.warptime.tiktokfilter.timewarpscan.R;

import ui.player.BaseAdapter;
import app.binding.ItemStickerAddedBinding;
import app.editor.ImageLayer;
import app.editor2.DispatchClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.photopicker.ImagePickerClickListener;
import util.TimeUtils;
import androidx.viewbinding.ViewBindings;

public final class AddedStickerAdapter extends BaseAdapter {
    @NonNull
    public final Context context;

    @NonNull
    public final Function1<ImageLayer, Unit> onEditClick;

    /**
     * RemoveClickListener calls this with the row's layer, after it has told the RecyclerView that
     * the row was removed.
     */
    @NonNull
    public final Function1<ImageLayer, Unit> onRemoveClick;

    @NonNull
    public final Function1<ImageLayer, Unit> onPreviewClick;


    @Override
    public ViewBinding createViewHolderBinding(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View root = inflater.inflate(R.layout.item_sticker_added, parent, false);
        // id always holds the ID of the view being looked up. If a lookup fails, the exception
        // below names the view that was missing.
        int id = R.id.btn_edit;
        ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(root, id);
        ImageView btnRemove;
        if (btnEdit != null) {
            if ((btnRemove = (ImageView)ViewBindings.findChildViewById(root, id = R.id.btn_remove)) != null) {
                ImageView ivImage;
                if ((ivImage = (ImageView)ViewBindings.findChildViewById(root, id = R.id.iv_image)) != null) {
                    TextView textView;
                    if ((textView = (TextView) ViewBindings.findChildViewById(root, id = R.id.tv_sticker_time)) != null) {

                        return new ItemStickerAddedBinding((ConstraintLayout)root, btnEdit, btnRemove, ivImage, textView);
                    }
                }
            }
        }

        // This is reached only when one of the four lookups returned null. Because each lookup
        // assigns id first, id is the ID that failed.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItem(@NonNull ViewBinding binding, @Nullable Object data, int position, @NonNull Context context) {
        ItemStickerAddedBinding itemBinding = (ItemStickerAddedBinding)binding;
        ImageLayer s = (ImageLayer)data;
        int color;
        // Locked layers get a gray background and others the main color. Both branches set the
        // color on every bind, so a recycled row never keeps the color of its previous item.
        if (s.locked) {
            ViewGroup root = itemBinding.root;
            color = R.color.gray_1;
            root.setBackgroundColor(ContextCompat.getColor(context, color));
        } else {
            ViewGroup root = itemBinding.root;
            color = R.color.main_color;
            root.setBackgroundColor(ContextCompat.getColor(context, color));
        }

        // offsetX and offsetY are formatted by TimeUtils.formatTime and shown as the start and end
        // inside the sticker_time string.
        String timeStart = TimeUtils.formatTime(s.offsetX);
        String timeEnd = TimeUtils.formatTime(s.offsetY);
        Glide.with(context)
                .load(s.sourceName)
                .into(itemBinding.ivImage);
        itemBinding.tvStickerTime.setText(context.getString(R.string.sticker_time, timeStart, timeEnd));
        // Listeners are replaced on every bind, so a recycled row acts on its current layer and
        // position, not on the ones it held before.
        itemBinding.btnEdit.setOnClickListener(new ImagePickerClickListener(this, s, 2));
        itemBinding.btnRemove.setOnClickListener(new RemoveClickListener(this, position, s));
        itemBinding.root.setOnClickListener(new DispatchClickListener(this, s, 1));
    }

    public AddedStickerAdapter(@NonNull Context context, @NonNull Function1<? super ImageLayer, Unit> onEditClick, @NonNull Function1<? super ImageLayer, Unit> onRemoveClick,
                               @NonNull Function1<? super ImageLayer, Unit> onPreviewClick) {
        super(null, false, 3);
        this.context = context;
        // The unchecked casts narrow Function1<? super ImageLayer, Unit> to the field type.
        // Generics are erased at run time, so a callback declared for a supertype of ImageLayer
        // still receives ImageLayer values.
        this.onEditClick = (Function1<ImageLayer, Unit>) onEditClick;
        this.onRemoveClick = (Function1<ImageLayer, Unit>) onRemoveClick;
        this.onPreviewClick = (Function1<ImageLayer, Unit>) onPreviewClick;
    }
}
