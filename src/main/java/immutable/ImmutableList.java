/*
 * An immutable, random-access list whose mutators all throw UnsupportedOperationException, while
 * reads go through the size() and get(int) supplied by subclasses. copyOf turns any collection
 * into such a list. It reuses an existing immutable list unless that list reports being a partial
 * view, and it rejects null elements. Equality, hashing, searching and iteration are all built on
 * index access. subList and listIterator check their indices before they return a view or an
 * IndexedListIterator.
 */
package immutable;

import androidx.appcompat.widget.a0_2;

import app.video.AppContexts;
import util.IndexChecks;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * A single iterator over the empty list at position 0, shared by every empty list so that
     * listIterator need not allocate one.
     */
    public static final UnmodifiableListIterator EMPTY_ITERATOR = new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * Only the first i slots of elements are used, and the array is wrapped as is. A count of 0
     * returns the shared empty list instead of a new wrapper.
     */
    public static ImmutableList fromArray(Object[] elements, int i) {
        return i == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(elements, i);
    }

    public static ImmutableList copyOf(Collection collection) {
        // An immutable source is reused through its list view. A partial view is first copied into
        // its own array of exactly its length.
        if (collection instanceof ImmutableCollection) {
            ImmutableList list = ((ImmutableCollection) collection).asImmutableList();
            if (list.isPartialView()) {
                Object[] array = list.toArray();
                list = fromArray(array, array.length);
            }
            return list;
        }
        Object[] array = collection.toArray();
        int length = array.length;
        // Every element is checked before the toArray result is wrapped. The first null found
        // throws NullPointerException naming its index.
        for (int i = 0; i < length; i++) {
            Object obj = array[i];
            if (obj == null) {
                throw new NullPointerException(a0_2.a("at index ", i));
            }
        }
        return fromArray(array, length);
    }

    @Override // immutable.ImmutableCollection
    @Deprecated
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override // java.util.List
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Another List is equal when it has the same size and, in order, each pair of elements
        // passes AppContexts.equalsNullable. A RandomAccess list is compared by index, and any
        // other list is walked with two iterators.
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                int i = 0;
                if (list instanceof RandomAccess) {
                    while (true) {
                        if (i >= size) {
                            return true;
                        } else if (!AppContexts.equalsNullable(get(i), list.get(i))) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    return false;
                }
                Iterator iterator = iterator();
                Iterator otherIterator = list.iterator();
                while (iterator.hasNext()) {
                    if (otherIterator.hasNext()) {
                        if (!AppContexts.equalsNullable(iterator.next(), otherIterator.next())) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                // The sizes already matched, so this final check only matters if the other list's
                // iterator yields more elements than its size reported.
                return !otherIterator.hasNext();
            }
        }
        return false;
    }

    @Override // immutable.ImmutableCollection
    public int copyInto(Object[] target, int i) {
        int size = size();
        for (int index = 0; index < size; index++) {
            target[i + index] = get(index);
        }
        return i + size;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        // Uses the List.hashCode formula: start at 1, then for each element multiply by 31 and add
        // the element's hash. Hashes 5 and 7 give (31*1+5)*31+7 = 1123.
        int size = size();
        int i = 1;
        for (int index = 0; index < size; index++) {
            i = 31 * i + get(index).hashCode();
        }
        return i;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // A null probe is never found. Otherwise the first index whose element equals obj is
        // returned, or -1 if there is none.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List, immutable.ImmutableCollection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // immutable.ImmutableCollection
    public final UnmodifiableListIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the last match is the one returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        // The range is checked against the current size first. A range covering the whole list
        // returns this list and an empty range returns the shared empty list, so only a proper
        // sublist allocates a SubList view.
        IndexChecks.checkRange(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override // java.util.List
    public final UnmodifiableListIterator listIterator(int i) {
        // Once the index check passes, an empty list gets the shared EMPTY_ITERATOR instead of a
        // new IndexedListIterator.
        IndexChecks.checkIndex(i, size(), "index");
        return isEmpty() ? EMPTY_ITERATOR : new IndexedListIterator(this, i);
    }

    @Override // java.util.List
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
