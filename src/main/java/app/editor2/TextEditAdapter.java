/*
 * Lists text layers as RecyclerView rows through BaseAdapter, which hands each row's binding and
 * item to the methods here. createViewHolderBinding inflates a row and gathers its child views.
 * bindItem fills those views from a TextLayer and wires three click targets. A tap on the row goes
 * through DispatchClickListener with kind 0, which calls onItemClick. The edit and remove icons
 * get photopicker listeners built with kind 1; onEdit and onRemove are stored but never invoked in
 * this class.
 */
package app.editor2;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding.TextEditBinding;
import app.editor.TextLayer;
import app.photopicker.FolderClickListener;
import app.photopicker.ImagePickerClickListener;
import util.TimeUtils;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.player.BaseAdapter;

public final class TextEditAdapter extends BaseAdapter {
    public TextEditAdapter(Function1<? super TextLayer, Unit> onEdit, Function1<? super TextLayer, Unit> onRemove, Function1<? super TextLayer, Unit> onItemClick) {
        super(null, false, 3);
        this.onEdit = (Function1<TextLayer, Unit>) onEdit;
        this.onRemove = (Function1<TextLayer, Unit>) onRemove;
        this.onItemClick = (Function1<TextLayer, Unit>) onItemClick;
    }

    @Override // ui.player.BaseAdapter
    public final void bindItem(ViewBinding viewBinding, Object obj, int position, Context context) {
        TextEditBinding textEditBinding = (TextEditBinding) viewBinding;
        TextLayer textLayer = (TextLayer) obj;
        Intrinsics.checkNotNullParameter(textEditBinding, "binding");
        Intrinsics.checkNotNullParameter(textLayer, "data");
        // The layer's selected flag, not a position, decides the highlight. Both branches set a
        // color, so recycled rows never keep a stale background.
        if (textLayer.selected) {
            ViewGroup viewGroup = textEditBinding.root;
            viewGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_1));
        } else {
            ViewGroup viewGroup2 = textEditBinding.root;
            viewGroup2.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
        }
        textEditBinding.tvSubTitleName.setText(textLayer.config.text);
        textEditBinding.tvEndTime.setText(TimeUtils.formatTime(textLayer.bitmapHeight));
        textEditBinding.tvStartTime.setText(TimeUtils.formatTime(textLayer.bitmapWidth));
        textEditBinding.ivEdit.setOnClickListener(new ImagePickerClickListener(this, textLayer, 1));
        textEditBinding.ivRemove.setOnClickListener(new FolderClickListener(this, textLayer, 1));
        // Kind 0 makes DispatchClickListener cast the owner to TextEditAdapter and pass this layer
        // to onItemClick.
        textEditBinding.root.setOnClickListener(new DispatchClickListener(this, textLayer, 0));
    }

    @Override // ui.player.BaseAdapter
    public final ViewBinding createViewHolderBinding(ViewGroup viewGroup, int viewType) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_edit, viewGroup, false);
        // missingId always holds the ID being looked up. When a lookup returns null, the nested
        // checks fall through to the throw, and its message names that view. For example, with
        // guideline and iv_edit present but iv_remove absent, the message names iv_remove. Views
        // are checked in the order guideline, iv_edit, iv_remove, tv_end_time, tvSpace,
        // tv_start_time, tv_sub_title_name, and only the first missing one is reported.
        int missingId = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guideline);
        if (guideline != null) {
            missingId = R.id.iv_edit;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_edit);
            if (appCompatImageView != null) {
                missingId = R.id.iv_remove;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_remove);
                if (appCompatImageView2 != null) {
                    missingId = R.id.tv_end_time;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_end_time);
                    if (appCompatTextView != null) {
                        missingId = R.id.tvSpace;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvSpace);
                        if (appCompatTextView2 != null) {
                            missingId = R.id.tv_start_time;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_start_time);
                            if (appCompatTextView3 != null) {
                                missingId = R.id.tv_sub_title_name;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_sub_title_name);
                                if (appCompatTextView4 != null) {
                                    // Every lookup has succeeded at this point. The inflated root
                                    // is cast to ConstraintLayout, so a row layout with a
                                    // different root type fails here with ClassCastException.
                                    return new TextEditBinding((ConstraintLayout) viewInflate, guideline, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    public final Function1<TextLayer, Unit> onEdit;
    public final Function1<TextLayer, Unit> onItemClick;
    public final Function1<TextLayer, Unit> onRemove;
}
