/*
 * List adapter that shows text shadow presets, each previewing its shadow on a text view, with a
 * marker image on the one currently selected. Rows are inflated from item_text_shadow and wrapped
 * in ImageTextBinding. Each bind sets the shadow layer and attaches a ShadowItemClickListener,
 * which notifies the caller and updates selected.
 */
package shadow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageTextBinding;
import app.overlay.TextStyle;

import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ui.player.BaseAdapter;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextShadowAdapter extends BaseAdapter {
    public final Function2<TextStyle.Shadow, Integer, Unit> onItemClick;
    /**
     * Stays null until a row is clicked, and while it is null no row shows the marker. It is
     * compared with equals, so any equal shadow object also counts as selected.
     */
    public TextStyle.Shadow selected;
    public TextShadowAdapter(Function2<? super TextStyle.Shadow, ? super Integer, Unit> function2) {
        super(null, false, 3);
        this.onItemClick = (Function2<TextStyle.Shadow, Integer, Unit>) function2;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i, Context context) {
        ImageTextBinding imageTextBinding = (ImageTextBinding) viewBinding;
        TextStyle.Shadow shadow = (TextStyle.Shadow) obj;
        Intrinsics.checkNotNullParameter(imageTextBinding, "binding");
        Intrinsics.checkNotNullParameter(shadow, "data");
        TextStyle.Shadow shadow2 = this.selected;
        // Visibility is set on every branch, so a reused binding never keeps the marker from an
        // earlier item.
        if (shadow2 != null) {
            if (Intrinsics.areEqual(shadow, shadow2)) {
                ImageView imageView = imageTextBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCurrent");
                imageView.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView2 = imageTextBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivCurrent");
                imageView2.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView3 = imageTextBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivCurrent");
            imageView3.setVisibility(View.GONE);
        }
        // setShadowLayer takes radius, dx, dy and color in that order, so the row's text previews
        // exactly this shadow.
        imageTextBinding.titleText.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        // A new listener is created on each bind so that it carries this row's own shadow and
        // position.
        imageTextBinding.getRoot().setOnClickListener(new ShadowItemClickListener(this, shadow, i));
    }

    @Override
    public ViewBinding createViewHolderBinding(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_shadow, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i2 = R.id.iv_current;
        // Each required child view is looked up by ID. i2 tracks the ID being checked, so the
        // exception names whichever view is missing.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_current);
        if (imageView != null) {
            i2 = R.id.tvText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvText);
            if (appCompatTextView != null) {
                return new ImageTextBinding(constraintLayout, constraintLayout, imageView, appCompatTextView);
            }
        }
        String string = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
