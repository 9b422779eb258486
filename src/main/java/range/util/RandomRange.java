/*
 * Inclusive int range with step 1 whose equality treats all empty ranges as one, matching
 * hashCode. The static block builds an empty 1..0 range and discards it.
 */
package range.util;

public final class RandomRange extends SteppedRange {
    static {
        new RandomRange(1, 0);
    }

    public RandomRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RandomRange) {
            // Two empty ranges are equal whatever their bounds. An empty range and a non-empty one
            // can never share bounds, so that pair falls to false.
            if (!isEmpty() || !((RandomRange) obj).isEmpty()) {
                RandomRange randomRange = (RandomRange) obj;
                if (start == randomRange.start && endInclusive == randomRange.endInclusive) {
                    return true;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..7 this gives 2*31+7 = 69; every empty range hashes to -1, so equal ranges hash
        // alike.
        return (start * 31) + endInclusive;
    }

    @Override
    public boolean isEmpty() {
        return start > endInclusive;
    }

    @Override
    public String toString() {
        return new StringBuilder().append(start).append("..").append(endInclusive).toString();
    }

}
