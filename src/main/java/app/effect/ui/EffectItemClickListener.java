/*
 * Handles a tap on an effect row. A new position becomes the adapter's selection, the callback
 * receives the tapped effect, and all rows are redrawn.
 */
package app.effect.ui;

import android.view.View;

import effects.EffectCatalog;

import kotlin.jvm.internal.Intrinsics;

public final class EffectItemClickListener implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final EffectCatalog.EffectItem data;
    public final int position;

    public EffectItemClickListener(int i, EffectAdapter effectAdapter, EffectCatalog.EffectItem effectItem) {
        this.position = i;
        this.adapter = effectAdapter;
        this.data = effectItem;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        EffectAdapter effectAdapter = this.adapter;
        EffectCatalog.EffectItem data = this.data;
        Intrinsics.checkNotNullParameter(effectAdapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // Tapping the row that is already selected does nothing, so the callback is never fired
        // twice for the same choice.
        if (position != effectAdapter.selectedPosition) {
            effectAdapter.selectedPosition = position;
            effectAdapter.onItemClick.invoke(data);
            // A full refresh is needed because both the old and the new selected rows change
            // colour. For example, moving from 0 to 3 restyles rows 0 and 3.
            effectAdapter.notifyDataSetChanged();
        }
    }
}
