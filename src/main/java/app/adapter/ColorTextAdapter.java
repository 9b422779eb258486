/*
 * Builds twelve colour swatches in code, with no layout file. onBindViewHolder paints each swatch
 * as an oval and outlines the one equal to selectedColor. A tap stores the colour, rebinds every
 * row through refresh so that only the new choice is outlined, then passes the colour to
 * onColorSelected as both arguments.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The colour row of the text style page: one swatch per colour, the selected one outlined; a tap
 * reports the colour as the start and end of its (plain) fill.
 */
public final class ColorTextAdapter extends RecyclerView.Adapter<ColorTextAdapter.ColorHolder> {
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, 0xFFFF9800, 0xFF9C27B0, 0xFF795548};

    public final Function2<Integer, Integer, Unit> onColorSelected;
    /**
     * Starts at 0, which equals none of COLORS, so no swatch is outlined until the first tap or
     * until a caller sets it and calls refresh.
     */
    public int selectedColor;

    public ColorTextAdapter(Function2<? super Integer, ? super Integer, Unit> onColorSelected) {
        this.onColorSelected = (Function2<Integer, Integer, Unit>) onColorSelected;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // Each swatch is 36 dp converted to pixels; at density 2.0 that is 72 px, with 12 px
        // margins from size / 6.
        int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 6, size / 6, size / 6, size / 6);
        view.setLayoutParams(params);
        return new ColorHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        // position indexes COLORS directly, and getItemCount keeps it within the twelve entries.
        int color = COLORS[position];
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        if (color == selectedColor) {
            // The stroke width is in raw pixels, not dp, so the ring gets thinner relative to the
            // swatch on denser screens.
            swatch.setStroke(6, Color.YELLOW);
        }
        holder.itemView.setBackground(swatch);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedColor = color;
                // Rebinding all rows removes the previous outline; without it the old swatch would
                // stay outlined and the new one would not show its ring.
                refresh();
                onColorSelected.invoke(color, color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    public static final class ColorHolder extends RecyclerView.ViewHolder {
        public ColorHolder(View itemView) {
            super(itemView);
        }
    }
}
