/*
 * Shows sticker packages as rows, each with a thumbnail loaded from a URI, a VIP badge, and a
 * highlight on the selected row. createViewHolderBinding inflates and checks a row, and bindItem
 * fills it. The PackageClickListener set on each row writes selectedPosition and calls
 * notifyDataSetChanged, which rebinds every row so the highlight follows.
 */
package app.sticker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.warptime.tiktokfilter.timewarpscan.R;

import ui.player.BaseAdapter;
import app.binding.ItemStickerPackageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.overlay.EmojiSticker;
import androidx.viewbinding.ViewBindings;

public final class StickerPackageAdapter extends BaseAdapter {
    /**
     * This is the index of the highlighted row. It starts at 0, so the first row is highlighted
     * until another is tapped.
     */
    public int selectedPosition;

    @NonNull
    public final Context context;

    @NonNull
    public final Function1<EmojiSticker, Unit> onItemClick;


    @Override
    public ViewBinding createViewHolderBinding(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View root = inflater.inflate(R.layout.item_sticker_package, parent, false);
        // id tracks the ID being looked up, so the exception below names the view that is actually
        // missing.
        int id = R.id.iv_package;
        ImageView ivPackage = (ImageView) ViewBindings.findChildViewById(root, id);
        ImageView ivVip;
        if (ivPackage != null) {
           if ((ivVip = (ImageView)ViewBindings.findChildViewById(root, id = R.id.iv_vip)) != null) {

               // The root is passed twice because it serves as both the binding's root and its
               // container.
               return new ItemStickerPackageBinding((ConstraintLayout)root, (ConstraintLayout)root, ivPackage, ivVip);
           }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public void bindItem(@NonNull ViewBinding binding, @Nullable Object data, int position, @NonNull Context context) {
        ItemStickerPackageBinding itemBinding = (ItemStickerPackageBinding)binding;
        EmojiSticker s = (EmojiSticker)data;
        ImageView ivVip = itemBinding.ivVip;
        // 0 is View.VISIBLE and 8 is View.GONE, so the badge shows only for VIP packages.
        int v = s.vip ? 0 : 8;
        ivVip.setVisibility(v);
        String text = s.name;
        String represent = s.represent;
        // The thumbnail URI is name followed directly by represent, with no separator added.
        String url = text + represent;

        Glide.with(context)
                .load(Uri.parse(url))
                .into((itemBinding.ivPackage));
        // Both branches set a background, so a row that loses the selection gets the plain color
        // back when notifyDataSetChanged rebinds it.
        if (position == this.selectedPosition) {
            itemBinding.container.setBackgroundResource(R.drawable.bg_second_radius_10);
        } else {
            itemBinding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.color_section));
        }

        itemBinding.root.setOnClickListener((View.OnClickListener) (new PackageClickListener(this, position, s)));
    }

    public StickerPackageAdapter(@NonNull Context context, @NonNull Function1<? super EmojiSticker, Unit> onItemClick) {
        super(null, false, 3);
        this.context = context;
        this.onItemClick = (Function1<EmojiSticker, Unit>) onItemClick;
    }
}
