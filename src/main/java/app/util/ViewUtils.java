/*
 * Collects small stateless helpers: density conversions based on a Context's display metrics, a
 * placeholder formatter that survives failing toString calls, a null-to-empty conversion, and
 * UTF-8 lead-byte tests. It also implements a sync-failure listener that only logs, a callback
 * runner that executes asset-pack tasks, and an asset-state supplier that reads active asset packs
 * from the default registry. The class has no instance fields.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.t0_2;

import app.component.AssetPackTask;
import app.component.ServiceInterface;

import app.config.Registry;

import app.strings.Flags;

import app.sync.CatalogSyncListener;

import app.text.Capacities;

import app.util2.StatusHolder;
import app.util2.StatusRegistry;
import app.util2.TlsVersion;

import java.util.logging.Level;
import java.util.logging.Logger;

import splitinstall.SplitInstallLog;

public class ViewUtils implements TlsVersion, CatalogSyncListener, ServiceInterface {
    /**
     * Three distinct instances of this fieldless class, created at class load.
     */
    public static final ViewUtils primary = new ViewUtils();
    public static final ViewUtils secondary = new ViewUtils();
    public static final ViewUtils tertiary = new ViewUtils();

    /**
     * Scales by densityDpi / 160, done in float so fractional ratios are kept. At 480 dpi, 10 dp
     * gives 3.0 × 10 = 30 px.
     */
    public static float dpToPx(int i, Context context) {
        return context.getResources().getDisplayMetrics().densityDpi / 160.0F * i;
    }

    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the result also follows the user's font scale, not
     * just density.
     */
    public static float spToPx(int i, Context context) {
        return TypedValue.applyDimension(2, (float) i, context.getResources().getDisplayMetrics());
    }

    /**
     * Each element of objArr is overwritten with its string form, so the caller's array is
     * changed. A null template is treated as "null", and a null argument prints as "null".
     */
    public static String lenientFormat(String str, Object... objArr) {
        String str2;
        String str3 = String.valueOf(str);
        int i = 0;
        for (int i2 = 0; i2 < objArr.length; i2++) {
            if (objArr[i2] == null) {
                str2 = "null";
            } else {
                try {
                    str2 = objArr[i2].toString();
                } catch (Exception e) {
                    String name = objArr[i2].getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(objArr[i2]));
                    StringBuilder sb = new StringBuilder(Capacities.plus(hexString, name.length() + 1));
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    String sb2 = sb.toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(sb2);
                    logger.log(level, valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), e);
                    String name2 = e.getClass().getName();
                    int capacity = Capacities.plus(sb2, 9);
                    str2 = t0_2.b(name2.length() + capacity, "<", sb2, " threw ", name2).append(">").toString();
                }
            }
            objArr[i2] = str2;
        }
        // Reserve room for the template plus an estimate per argument
        StringBuilder sb4 = new StringBuilder((objArr.length * 16) + str3.length());
        int i3 = 0;
        // Placeholders are filled from left to right. Filling stops when the arguments run out or
        // no further %s is found, so lenientFormat("a %s b %s", 1) gives "a 1 b %s".
        while (i < objArr.length) {
            int indexOf = str3.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb4.append((CharSequence) str3, i3, indexOf);
            sb4.append(objArr[i]);
            i3 = indexOf + 2;
            i++;
        }
        sb4.append((CharSequence) str3, i3, str3.length());
        // Arguments without a matching placeholder are appended in brackets
        if (i < objArr.length) {
            sb4.append(" [");
            sb4.append(objArr[i]);
            for (int i4 = i + 1; i4 < objArr.length; i4++) {
                sb4.append(", ");
                sb4.append(objArr[i4]);
            }
            sb4.append(']');
        }
        return sb4.toString();
    }

    public static String nullToEmpty(String str) {
        int value = Flags.value;
        return str == null ? "" : str;
    }

    /**
     * Only logs a warning that includes the exception's text; nothing is rethrown to the caller.
     */
    @Override
    public void reportSyncFailure(Exception exc) {
        SplitInstallLog.ERRORS.warn(String.format("Could not sync active asset packs. %s", exc));
    }

    /**
     * Expects obj to be an AssetPackTask; any other type throws ClassCastException.
     */
    @Override
    public void runCallback(Object obj) {
        ((AssetPackTask) obj).execute();
    }

    @Override
    public Object createAssetState() {
        StatusHolder holder = StatusRegistry.holder;
        return Registry.DEFAULT.get().activeAssetPacks();
    }

    /**
     * Java bytes are signed, so b >= 0 covers 0x00–0x7F, which are exactly the single-byte UTF-8
     * characters.
     */
    public static boolean isOneByteUtf8(byte b) {
        return b >= 0;
    }

    /**
     * -65 is 0xBF as a signed byte. Continuation bytes run from 0x80 to 0xBF (-128 to -65), so
     * anything greater is ASCII or a byte in 0xC0–0xFF.
     */
    public static boolean isNotTrailingUtf8Byte(byte b) {
        return b > -65;
    }
}
