package app.editor2;

import android.view.View;

import mf.f_2;

/**
 * Click handler for one emoji cell; it captures the position and the full path at bind time.
 */
public final class EmojiClickListener implements View.OnClickListener {
    public EmojiClickListener(EmojiAdapter emojiAdapter, int position, String str) {
        this.owner = emojiAdapter;
        this.position = position;
        this.emoji = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmojiAdapter emojiAdapter = this.owner;
        int position = this.position;
        String str = this.emoji;
        f_2.g(emojiAdapter, "this$0");
        f_2.g(str, "$emoji");
        // A click on the emoji that is already selected does nothing, so the callback does not
        // fire twice for it.
        if (emojiAdapter.selectedPosition != position) {
            emojiAdapter.a.b();
            // Passes the full path, the pack's vip flag, the raw array entry and the position.
            emojiAdapter.onEmojiSelected.k(str, emojiAdapter.emojiPack.vip, emojiAdapter.emojiPack.emojiPaths[position], Integer.valueOf(position));
        }
    }

    public final EmojiAdapter owner;
    public final int position;
    public final String emoji;
}
