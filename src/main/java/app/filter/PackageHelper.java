/*
 * Wraps a Context to query the package manager for application info, labels and package info, and
 * to decide whether the current binder caller is an instant app. For the own process the check
 * goes through the cached AppUtils.isInstantApp2, otherwise through the caller's package name.
 */
package app.filter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.util.PlatformVersion;

public class PackageHelper {
    public final Context context;

    public PackageHelper(final Context context) {
        this.context = context;
    }

    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Looks up the application info with no flags and passes it to getApplicationLabel; an
        // unknown package raises NameNotFoundException.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        String nameForUid;
        // A call from the own process uses the cached answer from AppUtils.isInstantApp2.
        if (Binder.getCallingUid() == Process.myUid()) {
            return AppUtils.isInstantApp2(context);
        }
        // Before Android O, or when the calling uid has no package name, a foreign caller is
        // reported as not instant.
        if (!PlatformVersion.isAtLeastO() || (nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid())) == null) {
            return false;
        }
        return context.getPackageManager().isInstantApp(nameForUid);
    }

}
