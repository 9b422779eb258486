/*
 * Immutable width-and-height value that is compared field by field.
 */
package app.sticker2;

public final class ResolutionSticker {
    public final int width;
    public final int height;

    public ResolutionSticker(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResolutionSticker)) return false;
        ResolutionSticker o = (ResolutionSticker) other;
        return this.width == o.width && this.height == o.height;
    }

    @Override
    public int hashCode() {
        // Example: 1920x1080 hashes to 1920 * 31 + 1080 = 60600, while 1080x1920 hashes to 35400,
        // so swapped dimensions give different hashes.
        return this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return "ResolutionSticker(width=" + this.width + ", height=" + this.height + ")";
    }
}
