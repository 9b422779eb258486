/*
 * Static helpers plus singleton implementations of several interfaces. The helpers cover a
 * main-thread check, binary searches over int and long arrays, null-tolerant equality, array-size
 * rounding and card view radius and padding updates. The interface methods are a Signer read and
 * pass-through or no-op callbacks. The three instances share no state, and the size table and
 * empty arrays are constants.
 */
package app.util2;

import android.os.Looper;

import androidx.cardview.widget.CardView$a;

import app.media.Size;

import app.component.am0;
import app.component.hn0;

import y7.za_2;

public class ViewUtils implements Signer, h3.c_2, i3.h_2, t.b_2, hn0 {
    public static final ViewUtils INSTANCE = new ViewUtils();
    public static final ViewUtils SHARED_INSTANCE = new ViewUtils();
    public static final Size[] SIZES = {new Size(480, 640), new Size(768, 1024), new Size(720, 1280), new Size(800, 1280), new Size(1024, 1280), new Size(900, 1440), new Size(1200, 1600), new Size(1080, 1920), new Size(1200, 1920), new Size(1080, 2048), new Size(2160, 3840), new Size(2160, 4096), new Size(360, 640), new Size(540, 960), new Size(480, 854), new Size(240, 426)};
    public static final ViewUtils DEFAULT_INSTANCE = new ViewUtils();
    /**
     * Shared zero-length arrays that callers can reuse instead of allocating empty ones.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void b(i3.i_2 listener) {
        // b calls the listener's a() at once, while c ignores its listener.
        listener.a();
    }

    @Override
    public void c(i3.i_2 listener) {
    }

    @Override
    public void d_4(Object target) {
        ((am0) target).e();
    }

    /**
     * Searches only the first size entries, which must be sorted ascending. It returns a matching
     * index, or ~insertionPoint on a miss. With {1,3,5} and target 4: mid 1 has 3, so low becomes
     * 2; mid 2 has 5, so high becomes 1; the loop ends and ~2 = -3 is returned.
     */
    public static int binarySearchInt(int[] values, int size, int target) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = values[mid];
            if (midValue < target) {
                low = mid + 1;
            } else {
                if (midValue <= target) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // ~low is negative for every low of zero or more, so callers tell a miss by its sign and
        // get the insertion point back with ~result.
        return ~low;
    }

    /**
     * Same search as binarySearchInt, over longs.
     */
    public static int binarySearchLong(long[] values, int size, long target) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = values[mid];
            if (midValue < target) {
                low = mid + 1;
            } else {
                if (midValue <= target) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    public static boolean objectEquals(Object first, Object second) {
        // True for two nulls or the same reference; a null first with a non-null second gives
        // false without calling equals.
        return first == second || (first != null && first.equals(second));
    }

    // Smallest (2^n - 12) that holds the given size, for n from 4 to 31.
    public static int roundUpToPow2(int size) {
        for (int shift = 4; shift < 32; shift++) {
            // 1 << 31 wraps negative, and subtracting 12 wraps back to 2^31 - 12. For size 100 the
            // candidates are 4, 20, 52 and then 116, which is returned.
            int candidate = (1 << shift) - 12;
            if (size <= candidate) {
                return candidate;
            }
        }
        // Reached only when size exceeds 2^31 - 12.
        return size;
    }

    public static int roundUpFourBytes(int count) {
        // Count 10 is 40 bytes, which rounds to 52, giving 13 elements.
        return roundUpToPow2(count * 4) / 4;
    }

    public static int roundUpEightBytes(int count) {
        // Count 10 is 80 bytes, which rounds to 116; integer division then gives 14.
        return roundUpToPow2(count * 8) / 8;
    }

    public t.c_2 getCardViewDelegate(t.a_2 card) {
        // Only CardView$a cards work here; its a field is cast to the delegate type.
        return (t.c_2) ((CardView$a) card).a;
    }

    public float getRadius(t.a_2 card) {
        return getCardViewDelegate(card).e;
    }

    public float getElevation(t.a_2 card) {
        return getCardViewDelegate(card).a;
    }

    public void setRadius(t.a_2 card, float radius) {
        t.c_2 cardViewDelegate = getCardViewDelegate(card);
        CardView$a cardView = (CardView$a) card;
        boolean useCompatPadding = cardView.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.a();
        // The delegate is updated and invalidated only when the radius or either flag differs, so
        // repeated identical calls skip c(null) and invalidateSelf.
        if (radius != cardViewDelegate.e || cardViewDelegate.f != useCompatPadding || cardViewDelegate.g != preventCornerOverlap) {
            cardViewDelegate.e = radius;
            cardViewDelegate.f = useCompatPadding;
            cardViewDelegate.g = preventCornerOverlap;
            cardViewDelegate.c(null);
            cardViewDelegate.invalidateSelf();
        }
        // Padding is reset on every call, even when nothing changed; without compat padding it is
        // zeroed.
        if (!cardView.this$0.getUseCompatPadding()) {
            cardView.b(0, 0, 0, 0);
            return;
        }
        float horizontalPadding = t.d_2.a(cardViewDelegate.e, cardViewDelegate.a, cardView.a());
        float verticalPadding = t.d_2.b(getCardViewDelegate(card).e, getCardViewDelegate(card).a, cardView.a());
        // Math.ceil rounds both paddings up to whole pixels. Horizontal padding fills the first
        // and third arguments, vertical the second and fourth.
        cardView.b((int) Math.ceil(horizontalPadding), (int) Math.ceil(verticalPadding), (int) Math.ceil(horizontalPadding), (int) Math.ceil(verticalPadding));
    }

    @Override // app.util2.Signer
    public Object get() {
        FlagSource source = FlagRegistry.source;
        // Returns c() from za_2.u.zza() on each call.
        return za_2.u.zza().c();
    }

    @Override
    public v2.w_2 a(v2.w_2 resource, t2.g_2 options) {
        // The resource is returned unchanged and options are ignored.
        return resource;
    }
}
