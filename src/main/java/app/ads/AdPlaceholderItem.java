package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad row of a mixed list: empty until its ad has loaded.
 */
public final class AdPlaceholderItem implements ListEntry {

    public final NativeAd nativeAd;

    public AdPlaceholderItem() {
        // Leaves nativeAd null, for a row whose ad has not arrived yet.
        this(null);
    }

    public AdPlaceholderItem(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
