/*
 * Wraps an existing iterator as a Kotlin Sequence whose iterator() hands back that same object on
 * every call, so it is walked once.
 */
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence {

    public final Iterator source;

    public IteratorSequence(Iterator iterator) {
        this.source = iterator;
    }

    public Iterator iterator() {
        return this.source;
    }
}
