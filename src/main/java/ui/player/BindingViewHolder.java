/*
 * RecyclerView view holder that keeps a view binding and passes the binding's root to the base
 * holder as its item view.
 */
package ui.player;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<T, V extends ViewBinding> extends RecyclerView.ViewHolder {
    public final V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
