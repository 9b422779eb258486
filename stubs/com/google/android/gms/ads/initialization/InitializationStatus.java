// A stand-in for the Google Mobile Ads SDK type com.google.android.gms.ads.initialization.InitializationStatus:
// here no mediation adapters exist, so the map is empty.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
