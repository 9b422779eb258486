/*
 * Builds one RecyclerView row per font path, each a fixed-size TextView that shows "Aa" in that
 * font. The row whose path equals currentFont is drawn yellow and every other row white. A tap
 * stores that row's path in currentFont, rebinds all rows through notifyDataSetChanged so the
 * highlight moves, and then passes the path to the selection callback. The adapter keeps the
 * caller's list itself, so later changes to that list show up after the next refresh.
 */
package font;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.overlay.DefaultTypeface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The font list of the text tool: each row shows a sample in its font (asset path; "" is the
 * default typeface), the current font is marked, and a tap reports the chosen path.
 */
public final class FontPickerAdapter extends RecyclerView.Adapter<FontPickerAdapter.FontHolder> {
    public final ArrayList<String> fonts;
    public final Activity activity;
    public final Function1<String, Unit> onFontSelected;
    /**
     * Starts empty, which equals the default-typeface entry, so a "" row is highlighted before any
     * tap.
     */
    public String currentFont = "";

    public FontPickerAdapter(ArrayList<String> fonts, Activity activity, Function1<? super String, Unit> onFontSelected) {
        this.fonts = fonts;
        this.activity = activity;
        // The cast only narrows the generic type; the callback still receives the chosen path as a
        // String.
        this.onFontSelected = (Function1<String, Unit>) onFontSelected;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // The 64 by 48 size is in dp and is scaled by density: at a density of 2.0 each cell is
        // 128 by 96 pixels.
        textView.setLayoutParams(new RecyclerView.LayoutParams((int) (64 * density), (int) (48 * density)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        textView.setText("Aa");
        return new FontHolder(textView);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String font = fonts.get(position);
        TextView textView = (TextView) holder.itemView;
        Typeface typeface;
        if (font.isEmpty()) {
            typeface = DefaultTypeface.defaultTypeface;
        } else {
            // The typeface is read from the app's assets again every time this row is bound.
            typeface = Typeface.createFromAsset(activity.getAssets(), font);
        }
        textView.setTypeface(typeface);
        textView.setTextColor(font.equals(currentFont) ? Color.YELLOW : Color.WHITE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener keeps this row's path from bind time. currentFont is set before
                // refresh so that the rebinding colours the new choice yellow and the old one
                // white.
                currentFont = font;
                refresh();
                onFontSelected.invoke(font);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public static final class FontHolder extends RecyclerView.ViewHolder {
        public FontHolder(View itemView) {
            super(itemView);
        }
    }
}
