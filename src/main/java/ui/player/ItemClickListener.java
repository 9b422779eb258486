/*
 * A click listener that BaseAdapter creates for each bound row. It keeps the adapter, the position
 * at bind time and the holder. On a click it passes the item at that position, the holder's
 * binding and the position to the adapter's onItemClick.
 */
package ui.player;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener{
    public final BaseAdapter owner;

    @Override
    public final void onClick(View _v) {
        BaseAdapter adapter = owner;
        int index = position;
        BindingViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // The item is looked up when the click happens, so it reflects the list's current contents
        // at that index.
        adapter.onItemClick.invoke(adapter.items.get(index), viewHolder.binding, index);
    }

    public final int position;
    public final BindingViewHolder holder;

    public ItemClickListener(BaseAdapter owner, int position, BindingViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }}
