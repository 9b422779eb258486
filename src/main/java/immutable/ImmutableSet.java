/*
 * A read-only Set base that compares by size and containsAll and hashes through SetHashes. It
 * exposes its elements as a list built once from toArray and then cached.
 */
package immutable;

import collections.SetHashes;

import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
    public transient ImmutableList asListCache;

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        boolean z;
        // Equal when the other set has the same size and this set contains all of its elements. A
        // NullPointerException or ClassCastException thrown by containsAll counts as not equal
        // instead of propagating.
        if (obj != this) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    if (size() == set.size()) {
                        if (containsAll(set)) {
                            z = true;
                            return z;
                        }
                    }
                } catch (NullPointerException | ClassCastException unused) {
                }
            }
            z = false;
            return z;
        }
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        return SetHashes.hashCodeOf(this);
    }

    @Override // immutable.ImmutableCollection
    public ImmutableList asImmutableList() {
        ImmutableList immutableList = this.asListCache;
        if (immutableList != null) {
            return immutableList;
        }
        // Built on the first call and kept in the transient cache, so later calls return the same
        // list.
        ImmutableList createAsList = createAsList();
        this.asListCache = createAsList;
        return createAsList;
    }

    public ImmutableList createAsList() {
        // Copies the elements into an array of exactly the set's size. An empty set yields the
        // shared empty list from fromArray.
        Object[] array = toArray();
        UnmodifiableListIterator unmodifiableListIterator = ImmutableList.EMPTY_ITERATOR;
        return ImmutableList.fromArray(array, array.length);
    }
}
