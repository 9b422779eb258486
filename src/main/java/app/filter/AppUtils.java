/*
 * Static helpers for Android code: converting units and toggling view visibility, grouping
 * animators, opening the store and privacy pages, reading bounded system properties, storing small
 * integer tables in byte, short or int arrays, applying a linear gradient and filling a
 * MediaFormat. The only shared state read and written here is the instant-app cache in
 * cachedInstantApp and appContext, which isInstantApp2 guards with the class lock. The numeric
 * property getters go through getSystemProperty and then getLongProperty for parsing and range
 * checks. createArray, getElement and setElement work as a set, because the array type chosen by
 * createArray decides how the other two read and write.
 */
package app.filter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import com.warptime.tiktokfilter.timewarpscan.R;

import com.google.android.gms.common.util.PlatformVersion;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers.
 */
public class AppUtils {
    public static boolean enabled = true;
    public static long smallDelayMs = 70;
    public static final AppUtils tertiaryInstance = new AppUtils();
    public static long mediumTimeoutMs = 150000;
    public static long hourMillis = 3600000;
    public static long defaultTimeoutMs = 120000;
    /**
     * Cached instant-app answer; it is reused only while appContext is the same application
     * context object it was computed for.
     */
    public static Boolean cachedInstantApp;
    /**
     * Application context whose result is held in cachedInstantApp, compared by identity rather
     * than equals.
     */
    public static Context appContext;
    public static long shortDelayMs = 30000;
    public static int pendingCount = 0;
    public static final AppUtils primaryInstance = new AppUtils();
    public static int maxLevel = 11;
    public static int mode = 1;
    public static final AppUtils secondaryInstance = new AppUtils();

    /**
     * Multiplies by the display density, so 16 dp on a density of 2.0 gives 32.0 px.
     */
    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
    public static float spToPx(Context context, int sp) { return TypedValue.applyDimension(2, sp, context.getResources().getDisplayMetrics()); }
    public static void show(View view) { view.setVisibility(0); }
    public static void makeInvisible(View view) { view.setVisibility(4); }
    public static void hide(View view) { view.setVisibility(8); }
    /**
     * Mutates the passed list by inserting a placeholder at index 0, so the list must be
     * modifiable; an empty list yields a placeholder of duration 0.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List animators) {
        int size = animators.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            // The end time of a child is its start delay plus its duration; for children (delay
            // 100, duration 200) and (0, 250) the maximum is 300.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // Placeholder animator keeps the set running for the longest child
        ValueAnimator delayAnim = ValueAnimator.ofInt(0, 0);
        delayAnim.setDuration(totalDuration);
        animators.add(0, delayAnim);
        animatorSet.playTogether(animators);
    }

    public static synchronized boolean isInstantApp2(Context context) {
        Boolean isInstantApp;
        synchronized (AppUtils.class) {
            Context applicationContext = context.getApplicationContext();
            isInstantApp = Boolean.FALSE;
            // The cache is reused only when both fields are set and the caller resolves to the
            // same application context.
            if (appContext != null && cachedInstantApp != null && appContext == applicationContext) {
                isInstantApp = cachedInstantApp;
            } else {
                cachedInstantApp = null;
                // From Android O the package manager answers directly; older releases fall back to
                // probing for a runtime class, where a load failure means not instant.
                if (PlatformVersion.isAtLeastO()) {
                    cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
                } else {
                    try {
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        cachedInstantApp = Boolean.TRUE;
                    } catch (ClassNotFoundException e) {
                        cachedInstantApp = Boolean.FALSE;
                    }
                }
                // The context is recorded together with the answer so the next call with the same
                // application can skip the lookup.
                appContext = applicationContext;
                isInstantApp = cachedInstantApp;
            }
        }
        return isInstantApp.booleanValue();
    }

    public static void openPlayStore(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("preference_file_key", 0);
        // Tries the market scheme first; if no activity handles it, the catch opens the same
        // details page over http in a browser.
        Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", marketUri);
        intent.addFlags(1208483840);
        try {
            context.startActivity(intent);
            sharedPreferences.getBoolean("rated", false);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + context.getPackageName()));
            context.startActivity(webIntent);
        }
    }

    public static void openPrivacyLink(Context context) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The link comes from the privacy_link string resource, so changing that resource changes
        // the opened page.
        intent.setData(Uri.parse(context.getString(R.string.privacy_link)));
        context.startActivity(intent);
    }
    /**
     * Nulls order before any non-null value, and two nulls, or the same object twice, compare
     * equal through the identity check.
     */
    public static final int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
    /**
     * When the property is absent or unreadable, value is returned as given and is not
     * range-checked; a present value must parse completely and lie within minValue..maxValue,
     * otherwise IllegalStateException is thrown.
     */
    public static final long getLongProperty(String key, long value, long minValue, long maxValue) {
        String systemProperty = getSystemProperty(key);
        if (systemProperty != null) {
            int length = systemProperty.length();
            Long parsed = null;
            if (length != 0) {
                char firstChar = systemProperty.charAt(0);
                long limit = -9223372036854775807L;
                boolean negative = false;
                boolean valid = true;
                int index = 1;
                // A first character below '0' is treated as a sign; a lone sign or any character
                // other than '+' or '-' there makes the value invalid, and an empty string never
                // gets this far, so it is reported as unrecognized.
                if (firstChar < '0') {
                    if (length == 1) {
                        valid = false;
                    } else if (firstChar == '-') {
                        // Negative input may reach Long.MIN_VALUE, while positive input is limited
                        // to -Long.MAX_VALUE before its sign is flipped.
                        limit = Long.MIN_VALUE;
                        negative = true;
                    } else if (firstChar != '+') {
                        valid = false;
                    }
                } else {
                    index = 0;
                }
                if (valid) {
                    // Digits are accumulated as a negative number so Long.MIN_VALUE fits
                    long accumulated = 0;
                    // The starting value is a marker: the first time accumulated drops below it,
                    // it is replaced by limit / 10 and tested again, and a second drop below the
                    // replaced value stops parsing.
                    long limitBeforeMultiply = -256204778801521550L;
                    while (true) {
                        if (index >= length) {
                            parsed = negative ? Long.valueOf(accumulated) : Long.valueOf(-accumulated);
                            break;
                        }
                        // Any non-digit, including trailing spaces, stops the loop with parsed
                        // still null, so the whole value is rejected.
                        int digit = Character.digit(systemProperty.charAt(index), 10);
                        if (digit < 0) {
                            break;
                        }
                        if (accumulated < limitBeforeMultiply) {
                            if (limitBeforeMultiply != -256204778801521550L) {
                                break;
                            }
                            limitBeforeMultiply = limit / 10;
                            if (accumulated < limitBeforeMultiply) {
                                break;
                            }
                        }
                        accumulated *= 10;
                        long digitValue = digit;
                        // Catches overflow before subtracting the digit; for
                        // "9223372036854775808", -922337203685477580 times 10 is
                        // -9223372036854775800, which is below limit + 8 = -9223372036854775799,
                        // so parsing stops and the value is rejected.
                        if (accumulated < limit + digitValue) {
                            break;
                        }
                        // For "-42" accumulated goes 0, -4, -40, -42, and the negative branch
                        // returns -42 unchanged; for "+7" the final -7 is negated to 7.
                        accumulated -= digitValue;
                        index++;
                    }
                }
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + systemProperty + '\'').toString());
            }
            value = parsed.longValue();
            if (value < minValue || value > maxValue) {
                StringBuilder sb = new StringBuilder();
                sb.append("System property '");
                sb.append(key);
                sb.append("' should be in range ");
                sb.append(minValue);
                sb.append("..");
                sb.append(maxValue);
                sb.append(", but is '");
                throw new IllegalStateException(sb.append(value).append('\'').toString());
            }
        }
        return value;
    }

    // Chooses the smallest element type that can hold bucket values for the given size
    public static Object createArray(int expectedSize) {
        // highestOneBit equals the size only for powers of two, so 48 fails because
        // highestOneBit(48) is 32, while 512 passes and gets a short array.
        if (expectedSize < 2 || expectedSize > 0x40000000 || Integer.highestOneBit(expectedSize) != expectedSize) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + expectedSize);
        }
        if (expectedSize <= 256) {
            return new byte[expectedSize];
        }
        return expectedSize <= 65536 ? new short[expectedSize] : new int[expectedSize];
    }
    public static int getElement(Object table, int index) {
        // Masks byte and short entries so they read as unsigned; a byte holding 0xFF reads as 255,
        // not -1.
        return table instanceof byte[] ? ((byte[]) table)[index] & 255 : table instanceof short[] ? ((short[]) table)[index] & 65535 : ((int[]) table)[index];
    }
    public static int mergeBits(int x, int y, int bits) {
        // Takes the bits set in bits from y and the rest from x; x 0b1100, y 0b1010, bits 0b0110
        // give 0b1000 | 0b0010 = 0b1010.
        return (x & (~bits)) | (y & (bits));
    }
    /**
     * Narrowing casts keep only the low bits, so values above 255 in a byte table or above 65535
     * in a short table read back changed through getElement.
     */
    public static void setElement(Object table, int index, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }
    public static final String getSystemProperty(String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            // A security manager denying access is treated the same as a missing property.
            return null;
        }
    }
    public static final boolean getBooleanProperty(String key, boolean defaultValue) {
        String systemProperty = getSystemProperty(key);
        // Boolean.parseBoolean is true only for "true" ignoring case, so any other present value
        // gives false rather than the default.
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    public static int getIntProperty(String key, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        int min;
        int max;
        // Bit 4 of mask raises the lower bound to 1 and bit 8 lifts the upper bound to
        // Integer.MAX_VALUE; mask 12 allows 1..Integer.MAX_VALUE.
        if ((4 & mask) != 0) {
            min = 1;
        } else {
            min = minValue;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        } else {
            max = maxValue;
        }
        long longProperty = getLongProperty(key, defaultValue, min, max);
        // The cast keeps the value because getLongProperty range-checks parsed values against int
        // bounds; an absent property returns defaultValue, already an int.
        return (int) longProperty;
    }

    public static long getLongPropertyWithDefaults(String key, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        long min;
        long max;
        // Uses the same mask bits as getIntProperty, with Long.MAX_VALUE as the widened upper
        // bound.
        if ((4 & mask) != 0) {
            min = 1;
        } else {
            min = minValue;
        }
        if ((mask & 8) != 0) {
            max = Long.MAX_VALUE;
        } else {
            max = maxValue;
        }
        long longProperty = getLongProperty(key, defaultValue, min, max);
        return longProperty;
    }
    public static final void addSuppressedIfDistinct(Throwable throwable, Throwable exception) {
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // identity check skips that case.
        if (throwable != exception) {
            ExceptionsKt.addSuppressed(throwable, exception);
        }
    }
    public static void applyGradient(Paint paint, float x0, float y0, float x1, float y1, String colorStart, String colorEnd, int mask) {
        // Each set bit in mask replaces one argument: bits 1, 2, 4 and 8 zero x0, y0, x1 and y1,
        // and bits 16 and 32 substitute the built-in start and end colors.
        if ((mask & 1) != 0) {
            x0 = 0.0f;
        }
        if ((mask & 2) != 0) {
            y0 = 0.0f;
        }
        if ((mask & 4) != 0) {
            x1 = 0.0f;
        }
        if ((mask & 8) != 0) {
            y1 = 0.0f;
        }
        if ((mask & 16) != 0) {
            colorStart = "#FF6F61";
        }
        if ((mask & 32) != 0) {
            colorEnd = "#7D00FB";
        }
        Intrinsics.checkNotNullParameter(paint, "<this>");
        Intrinsics.checkNotNullParameter(colorStart, "colorStart");
        Intrinsics.checkNotNullParameter(colorEnd, "colorEnd");
        // Color.parseColor throws IllegalArgumentException for an unparsable color string; CLAMP
        // repeats the end colors beyond the gradient line.
        paint.setShader(new LinearGradient(x0, y0, x1, y1, Color.parseColor(colorStart), Color.parseColor(colorEnd), Shader.TileMode.CLAMP));
    }
    public static void setCodecSpecificData(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            // Entry i becomes key "csd-" + i, so list order decides which buffer is csd-0;
            // ByteBuffer.wrap shares the byte array rather than copying it.
            mediaFormat.setByteBuffer("csd-" + i, ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }
    public static void setIntegerIfSet(MediaFormat mediaFormat, String key, int value) {
        // A value of -1 means not set and leaves the format without that key.
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }}
