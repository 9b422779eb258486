/*
 * Progress result whose equality, hash and text form depend only on the integer progress.
 */
package app.media.convert;

public final class ExportingResult extends ConverterResult {
    public final int progress;

    public ExportingResult(int progress) {
        super();

        this.progress = progress;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ExportingResult) {
                ExportingResult that = (ExportingResult) other;
                // Two instances with the same progress, e.g. 40 and 40, are equal.
                if (this.progress == that.progress) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The progress value itself is the hash, e.g. progress 42 hashes to 42.
        return this.progress;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Exporting(progress=");
        builder.append(this.progress);
        builder.append(')');
        return builder.toString();
    }
}
