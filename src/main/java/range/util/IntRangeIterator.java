/*
 * Iterates an int progression from first to last by step, yielding last as the final value. last
 * must be reachable from first in whole steps; otherwise no value equals it and iteration never
 * stops.
 */
package range.util;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public boolean hasNextValue;
    public final int last;
    public int nextValue;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // A non-positive step counts as descending, so 5 to 3 by -1 has values while 3 to 5 by -1
        // is empty.
        this.hasNextValue = step > 0 ? first <= last : first >= last;
        this.nextValue = !this.hasNextValue ? this.last : first;
    }

    @Override
    public int nextInt() {
        int value = this.nextValue;
        // Stopping at last without adding step avoids overflow when last is Integer.MAX_VALUE. For
        // 1 to 3 by 1, the calls return 1, 2 and 3, then throw.
        if (value != this.last) {
            this.nextValue = this.step + value;
        } else if (this.hasNextValue) {
            this.hasNextValue = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }
}
