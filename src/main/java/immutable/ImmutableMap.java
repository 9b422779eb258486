/*
 * A read-only Map whose views are built over RegularImmutableMap's alternatingKeysAndValues array:
 * offset 0 selects keys and offset 1 selects values. Several methods cast this to
 * RegularImmutableMap, so every instance must be one or those calls throw ClassCastException. The
 * key, value and entry views are created on first request and cached. Mutators throw
 * UnsupportedOperationException, and equality and hashing go through the entry set.
 */
package immutable;

import androidx.appcompat.widget.a0_2;

import collections.SetHashes;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMap implements Map, Serializable {
    /**
     * View caches filled on first use. Being transient, they are not serialized and are rebuilt on
     * demand.
     */
    public transient ImmutableSet entrySet;
    public transient ImmutableSet keySet;
    public transient ImmutableCollection values;

    @Override // java.util.Map
    public abstract Object get(Object obj);

    @Override // java.util.Map
    public final ImmutableCollection values() {
        ImmutableCollection immutableCollection = this.values;
        if (immutableCollection != null) {
            return immutableCollection;
        }
        // Passes offset 1 over the shared alternating array, where keySet passes offset 0,
        // together with the pair count.
        RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
        ImmutableCollection valuesCollection = new KeysOrValuesAsList(regularImmutableMap.alternatingKeysAndValues, 1, regularImmutableMap.size);
        this.values = valuesCollection;
        return valuesCollection;
    }

    @Override // java.util.Map
    public final ImmutableSet entrySet() {
        ImmutableSet immutableSet = this.entrySet;
        if (immutableSet != null) {
            return immutableSet;
        }
        RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
        ImmutableSet newEntrySet = new EntrySet(regularImmutableMap, regularImmutableMap.alternatingKeysAndValues, regularImmutableMap.size);
        this.entrySet = newEntrySet;
        return newEntrySet;
    }

    @Override // java.util.Map
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // Treats a key as present exactly when get returns non-null, which holds only because no
        // value is null.
        return get(obj) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return values().contains(obj);
    }

    @Override // java.util.Map, java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map) {
            // Delegates to entry-set equality, so any Map with the same mappings compares equal
            // whatever its implementation.
            return ((Map) this).entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object defaultValue) {
        Object value = get(obj);
        // A null from get means the key is absent, so the default is returned.
        return value != null ? value : defaultValue;
    }

    @Override // java.util.Map
    public final int hashCode() {
        return SetHashes.hashCodeOf(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return ((RegularImmutableMap) this).size() == 0;
    }

    @Override // java.util.Map
    public final Set keySet() {
        ImmutableSet immutableSet = this.keySet;
        if (immutableSet != null) {
            return immutableSet;
        }
        RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
        KeysOrValuesAsList keys = new KeysOrValuesAsList(regularImmutableMap.alternatingKeysAndValues, 0, regularImmutableMap.size);
        ImmutableSet newKeySet = new KeySet(regularImmutableMap, keys);
        this.keySet = newKeySet;
        return newKeySet;
    }

    @Override // java.util.Map
    @Deprecated
    public final Object put(Object obj, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    @Deprecated
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = ((RegularImmutableMap) this).size();
        if (size >= 0) {
            // Reserves 8 characters per entry, computed in long and capped at 2^30 so a huge size
            // cannot overflow int. For example, 3 entries reserve 24.
            StringBuilder sb = new StringBuilder((int) Math.min(((long) size) * 8, 1073741824L));
            sb.append('{');
            boolean z = true;
            for (Object item : ((Map) this).entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // z marks the first entry, so ", " goes only between entries, as in {a=1, b=2}.
                if (!z) {
                    sb.append(", ");
                }
                z = false;
                sb.append(entry.getKey());
                sb.append('=');
                sb.append(entry.getValue());
            }
            sb.append('}');
            return sb.toString();
        }
        throw new IllegalArgumentException(a0_2.a("size cannot be negative but was: ", size));
    }
}
