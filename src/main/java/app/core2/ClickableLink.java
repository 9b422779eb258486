/*
 * Immutable generic pair whose equality and hash code are built from both elements, with null
 * allowed in either slot.
 */
package app.core2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLink<A, B> implements Serializable {
    public final A first;
    public final B second;

    public ClickableLink(A first, B second) {
        this.first = first;
        this.second = second;
    }


    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableLink)) {
            return false;
        }
        ClickableLink<?, ?> other = (ClickableLink<?, ?>) obj;


        // Compares the first elements null-safely: a null equals only another null.
        if (!Intrinsics.areEqual(this.first, other.first)) {
            return false;
        }


        return Intrinsics.areEqual(this.second, other.second);
    }

    @Override
    public int hashCode() {
        // Example: a first element hashing to 2 and a second hashing to 5 give 2 * 31 + 5 = 67; a
        // null element contributes 0.
        int result = (this.first == null) ? 0 : this.first.hashCode();
        // Multiply by 31 and add hash code of second
        result = result * 31;
        result = result + ((this.second == null) ? 0 : this.second.hashCode());
        return result;
    }
}
