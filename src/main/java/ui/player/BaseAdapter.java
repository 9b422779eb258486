/*
 * A RecyclerView adapter base over a list of items of type T and a ViewBinding type.
 * onCreateViewHolder wraps the subclass's binding in a BindingViewHolder. onBindViewHolder then
 * hands the binding, item, position and root context to bindItem. When clickable is set, each
 * bound root view gets an ItemClickListener that forwards to onItemClick, which defaults to the
 * do-nothing EmptyItemAction. updateItems replaces the contents in place and refreshes every row.
 */
package ui.player;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter {

    public List<T> items;
    public boolean clickable;
    public Function3<? super T, ? super V, ? super Integer, Unit> onItemClick; // item, binding, position

    /**
     * Bit 1 of defaultsMask replaces mDataList with a new empty ArrayList, and bit 2 forces
     * clickable to false. Mask 3 ignores both arguments.
     */
    public BaseAdapter(List<T> mDataList, boolean clickable, int defaultsMask) {
        super();
        if ((defaultsMask & 1) != 0) {
            mDataList = new ArrayList<>();
        }
        Intrinsics.checkNotNullParameter(mDataList, "mDataList");
        boolean clickable_ = (defaultsMask & 2) != 0 ? false : clickable;
        this.items = mDataList;
        this.clickable = clickable_;
        this.onItemClick = EmptyItemAction.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        V binding = (V) viewHolder.binding;
        T item = items.get(position);
        Context context = viewHolder.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.binding.root.context");
        bindItem(binding, item, position, context);
        // The listener captures the position at bind time and reads the item at that index only
        // when clicked.
        if (clickable) {
            viewHolder.binding.getRoot()
                    .setOnClickListener(new ItemClickListener(this, position, (BindingViewHolder) holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BindingViewHolder<>(createViewHolderBinding(parent, viewType));
    }

    public void updateItems(ArrayList<T> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // Copying first keeps the new data when dataList is the very list held in items, since
        // clear() would otherwise empty it before addAll.
        List<T> dataListTemp = new ArrayList<>(dataList);
        this.items.clear();
        this.items.addAll(dataListTemp);
        notifyDataSetChanged();
    }

    public abstract void bindItem(V v, T item, int position, Context context);

    public abstract V createViewHolderBinding(ViewGroup parent, int viewType);

}
