/*
 * Lists VIP privileges in a RecyclerView from a fixed in-memory list. Each row inflates item_vip,
 * is checked for its two images and its text view, and is wrapped in a PrivilegeViewHolder.
 * Binding fills the text from the entry's string resource, gives entries flagged free a check icon
 * and shades odd positions.
 */
package app.vip;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

import app.binding.LinearImageTextBinding;

import java.util.ArrayList;

import app.media.model.VipInfo;

public final class VipPrivilegeAdapter extends RecyclerView.Adapter<VipPrivilegeAdapter.PrivilegeViewHolder> {
    /**
     * Seven entries in display order; getItemCount reports this list's size, so positions 0 to 6
     * index straight into it.
     */
    public final ArrayList<VipInfo> privileges = CollectionsKt.arrayListOf(new VipInfo[]{new VipInfo(R.string.vip_privilege_time_wrap, true, false, 4), new VipInfo(R.string.vip_privilege_all_edit, true, false, 4), new VipInfo(R.string.vip_privilege_no_ads, false, false, 4), new VipInfo(R.string.vip_privilege_vip_text, false, false, 4), new VipInfo(R.string.vip_privilege_vip_sticker, false, false, 4), new VipInfo(R.string.vip_privilege_no_watermark, false, false, 4), new VipInfo(R.string.vip_privilege_new_features, false, false, 4)});

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public VipPrivilegeAdapter.PrivilegeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip, viewGroup, false);
        // childViewById is advanced before each lookup, so when one fails the single throw below
        // names that id; for example, if iv_free is found but iv_vip is not, the message names
        // iv_vip.
        int childViewById = R.id.iv_free;
        ImageView findChildViewById = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_free);
        if (findChildViewById != null) {
            childViewById = R.id.iv_vip;
            ImageView findChildViewById2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_vip);
            if (findChildViewById2 != null) {
                childViewById = R.id.tv_info;
                TextView findChildViewById3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info);
                if (findChildViewById3 != null) {
                    LinearImageTextBinding binding = new LinearImageTextBinding((LinearLayout) view, findChildViewById, findChildViewById2, findChildViewById3);
                    return new PrivilegeViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(childViewById)));
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PrivilegeViewHolder privilegeViewHolder, int i) {
        VipInfo vipInfo = privileges.get(i);
        privilegeViewHolder.binding.textView.setText(privilegeViewHolder.itemView.getContext().getString(vipInfo.resourceContent));
        if (vipInfo.isFree) {
            privilegeViewHolder.binding.imageView.setImageResource(R.drawable.ic_vip_feature_check);
        }
        // odd rows get a darker background
        if (i % 2 == 1) {
            // With seven entries, positions 1, 3 and 5 get the color #515151.
            privilegeViewHolder.binding.rootView.setBackgroundColor(Color.parseColor("#515151"));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.privileges.size();
    }

    public static final class PrivilegeViewHolder extends RecyclerView.ViewHolder {
        public final LinearImageTextBinding binding;

        /**
         * Holds the binding so onBindViewHolder reaches the child views directly; the row's root
         * view becomes itemView.
         */
        public PrivilegeViewHolder(LinearImageTextBinding linearImageTextBinding) {
            super(linearImageTextBinding.rootView);
            this.binding = linearImageTextBinding;
        }

    }
}
