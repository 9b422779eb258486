/*
 * Handles a tap on one emoji cell, using the position and full path captured when the cell was
 * bound. A tap on the cell that is already selected does nothing. Otherwise the selection moves
 * and every cell is redrawn. The callback then receives the full path, the pack's vip flag, the
 * raw path and the position.
 */
package app.editor2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(emojiAdapter, "this$0");
        Intrinsics.checkNotNullParameter(str, "$emoji");
        if (emojiAdapter.selectedPosition != position) {
            emojiAdapter.selectedPosition = position;
            emojiAdapter.notifyDataSetChanged();
            emojiAdapter.onEmojiSelected.invoke(str, emojiAdapter.emojiPack.vip, emojiAdapter.emojiPack.emojiPaths[position], Integer.valueOf(position));
        }
    }

    public final EmojiAdapter owner;
    public final int position;
    public final String emoji;
}
