package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.XmlResourceParser;
import android.os.Looper;

import app.ads.binding.IndexedPhotoObserver;

import callbacks.SuccessCallback;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.warptime.tiktokfilter.timewarpscan.R;

import configinternal.ConfigContainer;
import configinternal.FetchIfExpiredContinuation;

import firebase.FirebaseApp;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import remoteconfig.FirebaseRemoteConfig;
import remoteconfig.RemoteConfigRegistrar;

/** MainActivity's Remote Config chain through the stand-ins: the fetch fails, the XML defaults serve. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigStandInTest {

  @Test
  public void fetchFailsAndDefaultsFromXmlServe() throws Exception {
    FirebaseRemoteConfig config =
        ((RemoteConfigRegistrar) FirebaseApp.getInstance().componentRuntime.get(RemoteConfigRegistrar.class)).getDefault();
    HashMap<String, String> defaults = new HashMap<>();
    XmlResourceParser xml = config.context.getResources().getXml(R.xml.remote_config_defaults);
    String tag = null;
    String key = null;
    for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
      if (event == XmlPullParser.START_TAG) tag = xml.getName();
      else if (event == XmlPullParser.END_TAG) tag = null;
      else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = xml.getText();
      else if (event == XmlPullParser.TEXT && "value".equals(tag)) defaults.put(key, xml.getText());
    }
    config.defaultConfigsCache.put(new ConfigContainer(new JSONObject(defaults), ConfigContainer.DEFAULTS_FETCH_TIME,
        new JSONArray(), new JSONObject()));

    ConfigFetchHandler fetchHandler = config.fetchHandler;
    boolean[] completed = new boolean[1];
    Task<Boolean> chain = fetchHandler.fetchedConfigsCache.get()
        .continueWithTask(fetchHandler.executor, new FetchIfExpiredContinuation(fetchHandler, 3600L))
        .onSuccessTask(SuccessCallback.INSTANCE)
        .onSuccessTask(config.executor, new IndexedPhotoObserver(config, 2));
    chain.addOnCompleteListener(task -> completed[0] = true);
    for (int i = 0; i < 500 && !completed[0]; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    assertTrue(completed[0]);
    assertFalse(chain.isSuccessful());
    assertEquals(1L, config.getLong("notificationContent"));
  }
}
