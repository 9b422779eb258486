/*
 * Records statement arguments by 1-based index in parallel arrays, then replays them onto another
 * binder through e. Instances are reused through a static pool keyed by capacity: obtain hands out
 * the smallest pooled instance that fits, or allocates one, and release puts it back. The types
 * array decides, per index, which value array e reads from.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class QueryBindings implements o1.f_2, o1.e_2 {

    /**
     * Shared across threads, so every read and write sits inside synchronized(POOL). Because keys
     * are capacities, releasing two instances of equal capacity keeps only the later one.
     */
    public static final TreeMap<Integer, QueryBindings> POOL = new TreeMap<>();

    public volatile String sql;

    public final int capacity;

    // binding kind per index: 1 null, 2 long, 3 double, 4 string, 5 blob
    public final int[] types;

    public final long[] longs;

    public final double[] doubles;

    public final String[] strings;

    public final byte[][] blobs;

    /**
     * How many indexes e replays; a pooled instance can have a larger capacity than this.
     */
    public int count;

    public QueryBindings(int capacity) {
        this.capacity = capacity;
        // Slots are 1-based, so index 0 goes unused and capacity + 1 elements are needed; an index
        // above capacity throws ArrayIndexOutOfBoundsException.
        types = new int[capacity + 1];
        longs = new long[capacity + 1];
        doubles = new double[capacity + 1];
        strings = new String[capacity + 1];
        blobs = new byte[capacity + 1][];
    }

    public static QueryBindings obtain(String query, int count) {
        synchronized(POOL) {
            // ceilingEntry gives the smallest capacity at least count: with pooled capacities 4
            // and 12 and count 5, the 12 is taken and count becomes 5.
            Map.Entry<Integer, QueryBindings> entry = POOL.ceilingEntry(count);
            if (entry != null) {
                // Removing the entry before returning keeps two callers from getting the same
                // instance until release.
                POOL.remove(entry.getKey());
                QueryBindings pooled = entry.getValue();
                pooled.sql = query;
                pooled.count = count;
                return pooled;
            }
        }
        // Built outside the lock with capacity exactly count; it joins the pool only through
        // release.
        QueryBindings bindings = new QueryBindings(count);
        bindings.sql = query;
        bindings.count = count;
        return bindings;
    }

    @Override
    public String b() {
        return sql;
    }

    @Override
    public void r(int index) {
        types[index] = 1;
    }

    @Override
    public void H(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    @Override
    public void s(int index, double value) {
        types[index] = 3;
        doubles[index] = value;
    }

    @Override
    public void k(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }

    @Override
    public void Q(int index, byte[] value) {
        types[index] = 5;
        blobs[index] = value;
    }

    @Override
    public void e(o1.e_2 stmt) {
        // A type outside 1 to 5, such as the 0 of a slot never set on a fresh instance, matches no
        // case and makes no call.
        for (int index = 1; index <= count; index++) {
            switch (types[index]) {
                case 1:
                    stmt.r(index);
                    break;
                case 2:
                    stmt.H(index, longs[index]);
                    break;
                case 3:
                    stmt.s(index, doubles[index]);
                    break;
                case 4:
                    stmt.k(index, strings[index]);
                    break;
                case 5:
                    stmt.Q(index, blobs[index]);
                    break;
            }
        }
    }

    @Override
    public void close() {}

    public void release() {
        synchronized(POOL) {
            POOL.put(capacity, this);
            // trim the pool down to 10 entries, dropping the largest ones
            if (POOL.size() > 15) {
                // The trim starts only above 15 entries: with 16, six of the largest keys go,
                // leaving 10, while 11 to 15 entries stay as they are.
                int toRemove = POOL.size() - 10;
                Iterator<Integer> iterator = POOL.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
