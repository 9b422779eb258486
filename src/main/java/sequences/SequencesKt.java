/*
 * Drains a sequence into a new ArrayList in iteration order and returns what
 * ViewBindings.unmodifiableList makes of it; an empty sequence gives an empty list.
 */
package sequences;

import app.util2.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends SequenceBase {
     public static final List toList(Sequence sequence) {
          Collection list = (Collection)(new ArrayList());
          Iterator iterator = sequence.iterator();

          // The sequence's iterator is consumed here, so a single-use sequence is empty on a later
          // call.
          while(iterator.hasNext()) {
               Object item = iterator.next();
               list.add(item);
          }

          return ViewBindings.unmodifiableList((List)list);
     }
}
