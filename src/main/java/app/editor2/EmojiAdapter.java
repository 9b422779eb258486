/*
 * Shows the emojis of one sticker pack in a RecyclerView and tracks a single selected cell. Each
 * cell loads the image located by the pack name followed by that emoji's path. A cell is
 * highlighted when its position equals selectedPosition, and it gets an EmojiClickListener that
 * moves the selection and calls onEmojiSelected. selectEmoji lets outside code swap the pack and
 * select by full path. Both routes redraw every cell after changing selectedPosition.
 */
package app.editor2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintImageBinding;
import app.overlay.EmojiSticker;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;

public final class EmojiAdapter extends RecyclerView.Adapter {
    /**
     * Holds the binding so that binding a cell can reach its image view and root without searching
     * again.
     */
    public static final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public EmojiViewHolder(ConstraintImageBinding constraintImageBinding) {
            super(constraintImageBinding.root);
            this.binding = constraintImageBinding;
        }

        public final ConstraintImageBinding binding;
    }

    public EmojiAdapter(EmojiSticker emojiSticker, Context context, Function4<? super String, ? super Boolean, ? super String, ? super Integer, Unit> onEmojiSelected) {
        this.context = context;
        this.onEmojiSelected = (Function4<String, Boolean, String, Integer, Unit>) onEmojiSelected;
        // -1 means no emoji is selected, so no cell is highlighted at the start.
        this.selectedPosition = -1;
        this.emojiPack = emojiSticker;
    }

    @Override
    public final int getItemCount() {
        return this.emojiPack.emojiPaths.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(emojiViewHolder, "holder");
        EmojiSticker emojiSticker = this.emojiPack;
        // This same prefixed string goes to Glide and to the click listener. selectEmoji matches
        // against this prefixed form, not the raw path.
        String str = emojiSticker.name + emojiSticker.emojiPaths[position];
        Glide.with(this.context).load(Uri.parse(str)).into(emojiViewHolder.binding.imageView);
        if (position == this.selectedPosition) {
            emojiViewHolder.binding.root.setBackgroundResource(R.drawable.bg_second_radius_10);
        } else {
            // Unselected cells set the plain color explicitly, so a recycled view that was
            // highlighted loses the highlight.
            ViewGroup viewGroup = emojiViewHolder.binding.root;
            Context context = this.context;
            viewGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
        }
        emojiViewHolder.binding.root.setOnClickListener(new EmojiClickListener(this, position, str));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_sticker, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_sticker);
        // A layout without iv_sticker fails here, when the holder is created, with a message
        // naming the missing ID.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.iv_sticker)));
        }
        return new EmojiViewHolder(new ConstraintImageBinding(constraintLayout, constraintLayout, imageView));
    }

    public final void selectEmoji(EmojiSticker emojiSticker, String str) {
        Intrinsics.checkNotNullParameter(str, "pathEmojiSelected");
        this.emojiPack = emojiSticker;
        try {
            boolean found = false;
            // Finds the first path whose prefixed form equals the given string; indexOf then
            // returns the first index of that same element. With no match, the thrown
            // NoSuchElementException is caught below. An unknown path therefore clears the
            // selection instead of failing, and so does any other exception raised in the search.
            for (String str2 : this.emojiPack.emojiPaths) {
                if (Intrinsics.areEqual(this.emojiPack.name + str2, str)) {
                    this.selectedPosition = ArraysKt.indexOf(this.emojiPack.emojiPaths, str2);
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        } catch (Exception unused) {
            this.selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    public final Context context;
    public final Function4<String, Boolean, String, Integer, Unit> onEmojiSelected;
    public int selectedPosition;

    /**
     * Replaced by selectEmoji. The item count and the paths always come from the current pack.
     */
    public EmojiSticker emojiPack;
}
