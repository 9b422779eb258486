package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad slot in a list that mixes content with ads: empty until an ad has loaded, then
 * replaced by an item holding that ad.
 */
public final class AdPlaceholderItem implements ListEntry {
    public final NativeAd nativeAd;

    public AdPlaceholderItem() {
        this(null);
    }

    public AdPlaceholderItem(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
