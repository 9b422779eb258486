/*
 * Turns an iterator into a sequence by wrapping it in IteratorSequence, then in
 * ConstrainedSequence unless the result already is one.
 */
package sequences;

import app.util2.UtilBase;

import java.util.Iterator;

import mf.f_2;

public class SequenceBase extends UtilBase {
     public static final Sequence asSequence(Iterator iterator) {
          f_2.g(iterator, "<this>");
          Sequence sequence = (Sequence)(new IteratorSequence(iterator));
          if (!(sequence instanceof ConstrainedSequence)) {
               sequence = (Sequence)(new ConstrainedSequence(sequence));
          }

          return sequence;
     }
}
