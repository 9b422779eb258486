/*
 * Takes an EmojiSticker picked in the package list and forwards it to the fragment's EmojiAdapter.
 * The second argument depends on whether the confirm button is visible.
 */
package app.sticker;

import app.binding.FragmentStickerBinding;
import app.editor2.EmojiAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.overlay.EmojiSticker;

public final class SelectedStickerLambda extends Lambda implements Function1 {
    public final StickerFragment fragment;

    public SelectedStickerLambda(StickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final Object invoke(Object item) {
        EmojiSticker sticker = (EmojiSticker) item;
        // 0 is View.VISIBLE. While btnOk shows, the fragment's selectedSticker is passed along;
        // otherwise an empty string is passed.
        if (((FragmentStickerBinding) this.fragment.getBinding()).btnOk.getVisibility() == 0) {
            EmojiAdapter adapter;
            // stickerAdapter may still be null, and then nothing happens.
            if ((adapter = this.fragment.stickerAdapter) != null) {
                adapter.selectEmoji(sticker, this.fragment.selectedSticker);
            }

        } else {
            EmojiAdapter adapter;
            if ((adapter = this.fragment.stickerAdapter) != null) {
                adapter.selectEmoji(sticker, "");
            }

        }
        return Unit.INSTANCE;

    }
}
