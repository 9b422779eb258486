/*
 * Immutable, serializable value that holds an image path, a crop offset, and a start and end time.
 * Equality, hashing and a short text form all cover the same five fields.
 */
package photo;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FramePhoto implements Serializable {
    public final int cropX;
    public final int cropY;
    public final int endTime;
    public final String path;
    public final int startTime;

    public FramePhoto(String str, int i, int i2, int i3, int i4) {
        this.path = str;
        this.cropX = i;
        this.cropY = i2;
        this.startTime = i3;
        this.endTime = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FramePhoto)) {
            return false;
        }
        FramePhoto framePhoto = (FramePhoto) obj;
        if (!Intrinsics.areEqual(this.path, framePhoto.path)) {
            return false;
        }
        if (this.cropX != framePhoto.cropX) {
            return false;
        }
        if (this.cropY != framePhoto.cropY) {
            return false;
        }
        if (this.startTime != framePhoto.startTime) {
            return false;
        }
        if (this.endTime != framePhoto.endTime) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the standard multiplier of 31 over the same five fields that equals compares, so
        // equal objects hash equally. path must not be null here or hashCode throws, while equals
        // accepts null paths through areEqual.
        return (((((((this.path.hashCode() * 31) + this.cropX) * 31) + this.cropY) * 31) + this.startTime) * 31) + this.endTime;
    }

    @Override
    public final String toString() {
        // Uses the short labels FPhoto, x, y, st and et, giving for example FPhoto(path=a.jpg,
        // x=0, y=10, st=0, et=500).
        StringBuilder m = new StringBuilder("FPhoto(path=");
        m.append(this.path);
        m.append(", x=");
        m.append(this.cropX);
        m.append(", y=");
        m.append(this.cropY);
        m.append(", st=");
        m.append(this.startTime);
        m.append(", et=");
        m.append(this.endTime);
        m.append(')');
        return m.toString();
    }
}
