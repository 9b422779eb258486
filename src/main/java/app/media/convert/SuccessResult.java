/*
 * Result that carries the output path of a finished conversion, with value equality and a readable
 * text form.
 */
package app.media.convert;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends ConverterResult {
    public final String outputPath;

    public SuccessResult(String out) {
        super();

        this.outputPath = out;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult that = (SuccessResult) other;
        // Null-tolerant comparison, so two results with null paths are equal.
        if (!Intrinsics.areEqual(this.outputPath, that.outputPath)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Dereferences outputPath, so hashing needs a non-null path.
        return this.outputPath.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Success(out=");
        builder.append(this.outputPath);
        builder.append(')');
        return builder.toString();
    }
}
