/*
 * Immutable width and height pair with value equality. The constructor takes width first, then
 * height, although the fields are declared in the other order.
 */
package app.effect.ui;

public final class Resolution {
    public final int height;
    public final int width;

    public Resolution(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public String toString() {
        return "Resolution(width=" + this.width + ", height=" + this.height + ')';
    }

    @Override
    public int hashCode() {
        // Mixes both sides so swapped sizes differ. For example, 1920x1080 gives 1920*31+1080 =
        // 60600, while 1080x1920 gives 35400.
        return (this.width * 31) + this.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resolution)) {
            return false;
        }
        Resolution resolution = (Resolution) obj;
        if (this.width != resolution.width) {
            return false;
        }
        return this.height == resolution.height;
    }
}
