/*
 * Works out once, at construction, whether data collection is enabled for a named instance. A flag
 * stored in that name's private SharedPreferences wins. Without one, the app manifest's meta-data
 * entry under the same key is used, and without either the result is true. The context,
 * preferences and publisher are kept in fields.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.ContextHelper;

import events.Publisher;

public class DataCollectionState {

    public final Context context;
    public final SharedPreferences prefs;
    public final Publisher publisher;

    public boolean dataCollectionEnabled;

    public DataCollectionState(Context context, String name, Publisher publisher) {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 24+ reads the preferences from device-protected storage
        if (sdkInt >= 24) {
            Object lock = ContextHelper.lock;
            if (sdkInt >= 24) {
                context = ContextHelper.Api24.deviceProtectedContext(context);
            } else {
                context = null;
            }
        }
        this.context = context;
        // The file name includes the given name, so each name gets its own stored flag; for
        // example, the name "app" uses the file com.google.firebase.common.prefs:app.
        prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE);
        this.publisher = publisher;

        boolean enabled = true;
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                // A null PackageManager, missing meta-data or an absent key each leave enabled at
                // true. A key whose value is not a boolean reads as false through
                // Bundle.getBoolean.
                PackageManager pm = this.context.getPackageManager();
                if (pm != null) {
                    ApplicationInfo applicationInfo =
                            pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null
                            && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // no-op
            }
        }
        dataCollectionEnabled = enabled;
    }
}
