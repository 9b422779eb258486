package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilderCreator;
import adclient.AdLoaderBuilderDelegate;
import adclient.AdRequestConfig;
import adclient.AdRequestData;
import adclient.AdRequestParcelFactory;
import adclient.MobileAdsHolder;
import adinternal.AdapterCreator;
import adloader.AdLoader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ads run through the Mobile Ads stand-ins: nothing loads, every load reports "no fill". */
@RunWith(RobolectricTestRunner.class)
public class AdStandInTest {

  @Test
  public void exitAdLoaderChainReportsNoFill() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    LoadAdError[] reported = new LoadAdError[1];
    // The steps MainActivity.onResume takes for the exit ad.
    AdLoaderBuilderDelegate builder = (AdLoaderBuilderDelegate) new AdLoaderBuilderCreator(
        MobileAdsHolder.INSTANCE.clientFactory, activity, "ca-app-pub-0000000000000000/0000000000", new AdapterCreator())
        .create(activity, false);
    builder.setAdListener(new AdListenerWrapper(new AdListener() {
      @Override
      public void onAdFailedToLoad(LoadAdError adError) {
        reported[0] = adError;
      }
    }));
    AdLoader loader = new AdLoader(activity, builder.build(), AdRequestParcelFactory.INSTANCE);
    loader.delegate.loadAd(loader.parcelFactory.create(activity, new AdRequestData(new AdRequestConfig())));
    assertNull(reported[0]);
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(reported[0]);
    assertEquals(AdRequest.ERROR_CODE_NO_FILL, reported[0].getCode());
  }
}
