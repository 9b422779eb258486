/*
 * Result that carries an error message, with value equality and a readable text form.
 */
package app.media.convert;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends ConverterResult {
    public final String message;

    public ErrorResult(String message) {
        super();

        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult that = (ErrorResult) other;
        // Intrinsics.areEqual compares null-tolerantly, so two results with null messages are
        // equal.
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Dereferences message, so hashing needs a non-null message.
        return this.message.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Error(msg=");
        builder.append(this.message);
        builder.append(')');
        return builder.toString();
    }
}
