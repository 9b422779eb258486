/*
 * Click handler for one shadow row. It reports the row's shadow and position to the adapter's
 * callback, marks that shadow as selected and redraws the whole list, so only the chosen row shows
 * its marker.
 */
package shadow;

import android.view.View;

import app.overlay.TextStyle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ShadowItemClickListener implements View.OnClickListener {
    public final TextShadowAdapter adapter;
    public final TextStyle.Shadow item;
    public final int position;
    public ShadowItemClickListener(TextShadowAdapter textShadowAdapter, TextStyle.Shadow shadow, int i) {
        this.adapter = textShadowAdapter;
        this.item = shadow;
        this.position = i;
    }
    @Override
    public final void onClick(View view) {
        TextShadowAdapter textShadowAdapter = this.adapter;
        TextStyle.Shadow shadow = this.item;
        int i = this.position;
        Intrinsics.checkNotNullParameter(textShadowAdapter, "this$0");
        Intrinsics.checkNotNullParameter(shadow, "$data");
        ((Function2) textShadowAdapter.onItemClick).invoke(shadow, Integer.valueOf(i));
        textShadowAdapter.selected = shadow;
        textShadowAdapter.notifyDataSetChanged();
    }
}
