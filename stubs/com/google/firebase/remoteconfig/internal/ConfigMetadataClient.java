// A stand-in for Firebase Remote Config (firebase-config is not served by Maven Central), named as the app's
// inlined FirebaseRemoteConfig calls in MainActivity.initData name it: only the members called. It serves the
// defaults it is given; a fetch fails, for there is no server.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
