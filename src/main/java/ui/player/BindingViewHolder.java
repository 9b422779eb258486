package ui.player;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that keeps the binding whose root view it wraps.
 */
public class BindingViewHolder<T, V extends w1.a_2> extends RecyclerView.b0_2 {
    public final V binding;

    public BindingViewHolder(V binding) {
        super(binding.c());
        this.binding = binding;
    }
}
