/*
 * Immutable width and height pair compared by value, whose text form is labelled VideoRatio.
 */
package video.model;


public final class Size {

    public final int height;

    public final int width;

    /**
     * Width comes first here, although height is declared first.
     */
    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        if (this.width != size.width) {
            return false;
        }
        return this.height == size.height;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For 1920 by 1080 this gives 1920*31+1080 = 60600. The swapped size, 1080 by 1920, hashes
        // to 35400 and is unequal.
        return (this.width * 31) + this.height;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("VideoRatio(w=");
        builder.append(this.width);
        builder.append(", h=");
        builder.append(this.height);
        builder.append(')');
        return builder.toString();
    }
}
