/*
 * Receives the StickerFragment from HiltBindingFragment.inject on the fragment's first attach.
 */
package app.sticker;

public interface StickerFragmentCallback {
    void onFragmentReady(StickerFragment fragment);
}
