// A stand-in for the Google Mobile Ads SDK type com.google.android.gms.ads.MediaContent.
package com.google.android.gms.ads;

public interface MediaContent {
}
