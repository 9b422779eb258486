/*
 * Serializable group of emoji stickers: a name, a representative entry, the paths of its emojis
 * and a VIP flag, all filled by the JSON loader.
 */
package app.overlay;

import java.io.Serializable;

public final class EmojiSticker implements Serializable {
    public String[] emojiPaths;
    public String name;
    public String represent;
    public boolean vip;

    public EmojiSticker(String name, String represent, String[] emojiPaths, boolean vip) {
        this.name = name;
        this.represent = represent;
        this.emojiPaths = emojiPaths;
        this.vip = vip;
    }
}
