/*
 * Immutable major.minor.patch version whose three components are packed into one int code, which
 * drives ordering, equality and hashing.
 */
package app.core2;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable<Version> {
    public final int major;
    public final int minor;
    public final int patch;
    public final int code;


    public static final Version CURRENT = new Version(1, 6, 21);

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;

        // Each component must lie in 0..255 so that it fits one byte of the packed code; for
        // example, 1.256.0 throws.
        if (!(major >= 0 && major < 256 &&
                minor >= 0 && minor < 256 &&
                patch >= 0 && patch < 256)) {
            String msg = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(msg.toString());
        }

        // Example: 1.6.21 packs to (1 << 16) + (6 << 8) + 21 = 65536 + 1536 + 21 = 67093.
        this.code = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }

    @Override
    public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Codes stay below 2^24, so the subtraction cannot overflow; a negative result means this
        // version is older.
        return this.code - other.code;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        Version v = (object instanceof Version)
                ? (Version) object
                : null;

        return v != null && this.code == v.code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
