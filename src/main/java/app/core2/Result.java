/*
 * Represents a failed outcome as a Failure wrapper around a Throwable, and lets callers pull the
 * exception out of an untyped result object.
 */
package app.core2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {


    // --- Public Static Nested Class: Failure ---
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object obj) {
            // Logic: (other is Result.Failure) ? other.exception == exception : false
            if (obj instanceof Failure) {
                // Two failures are equal only when their exceptions are equal, compared
                // null-safely.
                return Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash code of the Throwable object
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            // Corresponds to "Failure(exception)"
            return "Failure(" + this.exception + ")";
        }
    }

    public static final Throwable exceptionOrNull(Object obj) {
        // Any object that is not a Failure, including null or a successful value, yields null.
        return obj instanceof Result.Failure ? ((Result.Failure)obj).exception : null;
    }
}
