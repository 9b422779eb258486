/*
 * Shows editing tools as rows through BaseAdapter, each with the tool's background, name and icon.
 * Binding also runs a one-time action: when pendingPosition holds a row index, binding that row
 * calls onItemClick with the row's item, its binding and the index.
 */
package app.editor2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ToolItemBinding;
import app.media.model.ToolEdit;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.jvm.internal.Intrinsics;

import ui.player.BaseAdapter;

public final class ToolAdapter extends BaseAdapter {
    public ToolAdapter() {
        super(null, true, 1);
        // -1 marks that no action is pending. Any other value waits until that exact position is
        // bound.
        this.pendingPosition = -1;
    }

    @Override // ui.player.BaseAdapter
    public final void bindItem(ViewBinding viewBinding, Object obj, int position, Context context) {
        ToolItemBinding toolItemBinding = (ToolItemBinding) viewBinding;
        ToolEdit toolEdit = (ToolEdit) obj;
        Intrinsics.checkNotNullParameter(toolItemBinding, "binding");
        Intrinsics.checkNotNullParameter(toolEdit, "data");
        toolItemBinding.container.setBackgroundResource(toolEdit.background);
        toolItemBinding.tvName.setText(toolEdit.name);
        // Glide takes the icon as a boxed resource ID and loads it into the icon view
        // asynchronously.
        Glide.with(context).load(Integer.valueOf(toolEdit.icon)).into(toolItemBinding.ivIcon);
        // The pending action runs once, when the row at pendingPosition is bound, with that
        // row's item and binding.
        int pending = this.pendingPosition;
        if (pending != -1 && pending == position) {
            onItemClick.invoke(this.items.get(pending), toolItemBinding, this.pendingPosition);
            // The field is cleared after the call, so if onItemClick sets pendingPosition again,
            // that value is overwritten with -1.
            this.pendingPosition = -1;
        }
    }

    @Override // ui.player.BaseAdapter
    public final ViewBinding createViewHolderBinding(ViewGroup viewGroup, int viewType) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tool_video_edit, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // missingId tracks the ID being looked up, so the thrown message names the first missing
        // view, with ivIcon checked before tvName.
        int missingId = R.id.ivIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivIcon);
        if (imageView != null) {
            missingId = R.id.tvName;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvName);
            if (textView != null) {
                return new ToolItemBinding(constraintLayout, constraintLayout, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    public int pendingPosition;
}
