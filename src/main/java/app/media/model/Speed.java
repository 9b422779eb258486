/*
 * Holds an int image, a selection flag and a float value as a small value object that can be
 * passed in an Android Parcel. CREATOR reads back exactly what writeToParcel writes, field for
 * field in the same order, and equals, hashCode and toString cover all three fields.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Speed implements Parcelable {
    public static final Creator<Speed> CREATOR = new Creator<Speed>() {
        @Override
        public Speed createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Reads in the order writeToParcel writes: int, then an int-encoded boolean where any
            // nonzero value means true, then a float; changing one side alone would misread every
            // later field.
            return new Speed(in.readInt(), in.readInt() != 0, in.readFloat());
        }

        @Override
        public Speed[] newArray(int size) {
            return new Speed[size];
        }
    };
    public final int image;
    public boolean isSelected;
    public float value;

    public Speed(int image, boolean isSelected, float value) {
        this.image = image;
        this.isSelected = isSelected;
        this.value = value;
    }

    // Set bits in defaultsMask replace the matching argument with its default value.
    public Speed(int image, boolean isSelected, float value, int defaultsMask) {
        // Bit 1 is never checked, so image always comes from the argument; for example, mask 6
        // with (5, true, 2.0f) builds Speed(5, false, 1.0f).
        this(image, (defaultsMask & 2) != 0 ? false : isSelected, (defaultsMask & 4) != 0 ? 1.0f : value);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Speed)) {
            return false;
        }
        Speed speed = (Speed) obj;
        if (this.image != speed.image) {
            return false;
        }
        if (this.isSelected != speed.isSelected) {
            return false;
        }
        // Compares boxed Floats, so NaN equals NaN and 0.0f differs from -0.0f, which agrees with
        // the floatToIntBits term in hashCode.
        return Intrinsics.areEqual((Object) (Float) this.value, (Object) (Float) speed.value);
    }

    public int hashCode() {
        int hashCode = ((this.image * 31) + (this.isSelected ? 1 : 0)) * 31;
        return hashCode + Float.floatToIntBits(this.value);
    }

    public String toString() {
        return "Speed(image=" + this.image + ", isSelected=" + this.isSelected + ", value=" + this.value + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.image);
        // Stored as 1 or 0, and decoded on read as nonzero for true.
        out.writeInt(this.isSelected ? 1 : 0);
        out.writeFloat(this.value);
    }
}
