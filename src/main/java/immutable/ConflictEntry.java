/*
 * Holds a key that was seen twice along with its earlier and later values, and turns them into the
 * exception reported for a duplicate key.
 */
package immutable;

public final class ConflictEntry {
    public final Object key;
    public final Object newValue;
    public final Object oldValue;

    /**
     * After the leading text, appends key=old and then key=new, so key a with old value 1 and new
     * value 2 ends in "a=1 and a=2". The exception is returned, not thrown, so the caller decides
     * when to throw it.
     */
    public final IllegalArgumentException duplicateKeyException() {
        StringBuilder builder = android.support.v4.media.c_2.a("Multiple entries with same key: ");
        builder.append(this.key);
        builder.append("=");
        builder.append(this.oldValue);
        builder.append(" and ");
        builder.append(this.key);
        builder.append("=");
        builder.append(this.newValue);
        return new IllegalArgumentException(builder.toString());
    }

    public ConflictEntry(Object key, Object oldValue, Object newValue) {
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }
}
