/*
 * Lists every catalog effect as a selectable row, each showing a title, a VIP icon and selected
 * styling. At construction the adapter copies the catalog's effects into its item list. bindItem
 * styles each row from selectedPosition and attaches an EffectItemClickListener. That listener
 * changes selectedPosition, reports the chosen effect through onItemClick and redraws every row.
 * createViewHolderBinding inflates the row layout and checks that both of its child views exist.
 */
package app.effect.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.ImageTextItemBinding;
import extensions.ViewExtensionsKt;

import effects.EffectCatalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import prefs.SharedPrefs;

import ui.player.BaseAdapter;

public final class EffectAdapter extends BaseAdapter {
    public final SharedPrefs preferences;
    /**
     * Position of the highlighted row, starting at 0. Only EffectItemClickListener changes it.
     */
    public int selectedPosition;
    public final Function1<EffectCatalog.EffectItem, Unit> onItemClick;

    public EffectAdapter(SharedPrefs preferences, Function1<? super EffectCatalog.EffectItem, Unit> onItemClick) {
        super(null, false, 3);
        this.preferences = preferences;
        this.onItemClick = (Function1<EffectCatalog.EffectItem, Unit>) onItemClick;
        EffectCatalog catalog = EffectCatalog.INSTANCE;
        // The catalog's items are copied, so clearing and refilling this adapter's list leaves the
        // catalog list untouched.
        List items = CollectionsKt.toList(EffectCatalog.effects);
        ArrayList list = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ViewBinding viewb, Object datamodel, int position, Context context) {
        ImageTextItemBinding bind = (ImageTextItemBinding) viewb;
        EffectCatalog.EffectItem data = (EffectCatalog.EffectItem) datamodel;
        Intrinsics.checkNotNullParameter(bind, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        bind.title.setText(context.getString(data.stringId));
        SharedPrefs sharedPrefs = this.preferences;
        // The localized effect title doubles as the preferences key, so the stored flag depends on
        // the current language.
        String string = context.getString(data.stringId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(data.stringId)");
        Objects.requireNonNull(sharedPrefs);
        // an effect stored as unlocked in the preferences is no longer VIP
        data.vip = sharedPrefs.preferences.getBoolean(string, false) ? false : data.vip;
        if (data.vip) {
            ImageView icon = bind.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "binding.ivVip");
            ViewExtensionsKt.show(icon);
        } else {
            ImageView icon2 = bind.icon;
            Intrinsics.checkNotNullExpressionValue(icon2, "binding.ivVip");
            // 8 is View.GONE, so a non-VIP row takes no space for the icon.
            icon2.setVisibility(8);
        }
        bind.rootView.setSelected(position == this.selectedPosition);
        // The selected row gets white text and the others black. For example, with
        // selectedPosition 2, row 2 is white and rows 0 and 1 are black.
        int color = position == this.selectedPosition ? R.color.white : R.color.black;
        bind.title.setTextColor(ContextCompat.getColor(context, color));
        // A new listener is made on every bind so it captures this row's current position and
        // item.
        bind.rootView.setOnClickListener(new EffectItemClickListener(position, this, data));
    }

    @Override
    public ViewBinding createViewHolderBinding(ViewGroup parent, int viewtype) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int inflate_layoutres = R.layout.item_effect;
        LayoutInflater layoutinflater = from;
        // Inflated without attaching, because the RecyclerView attaches the row view itself.
        View view = layoutinflater.inflate(inflate_layoutres, parent, false);


        View view_1 = view;
        int i = R.id.iv_vip;
        ImageView ivVip = (ImageView) ViewBindings.findChildViewById(view_1, i);
        if (ivVip != null) {
            int i2 = R.id.tv_effect_name;
            View tvEffectName = ViewBindings.findChildViewById(view_1, i2);
            if (tvEffectName != null) {
                ImageTextItemBinding viewbind = new ImageTextItemBinding((ConstraintLayout) view_1, ivVip, (TextView) tvEffectName);
                return viewbind;
            } else {
                // At this point i names the child that was not found: the icon id if the icon
                // lookup failed, otherwise the title id.
                i = i2;
            }
        }
        String resourceName = view_1.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
