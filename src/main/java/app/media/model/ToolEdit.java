/*
 * Immutable Parcelable value made of a name string and two int fields, icon and background.
 * CREATOR and writeToParcel share one field order (name, icon, background), and equals, hashCode
 * and toString each use all three fields.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ToolEdit implements Parcelable {
    public static final Creator<ToolEdit> CREATOR = new Creator<ToolEdit>() {
        @Override
        public ToolEdit createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Reads the string first and then the two ints, matching writeToParcel; a null string
            // read here is rejected by the constructor's name check.
            return new ToolEdit(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public ToolEdit[] newArray(int size) {
            return new ToolEdit[size];
        }
    };
    public final int background;

    public final int icon;

    public final String name;

    public ToolEdit(String name, int icon, int background) {
        // name must be non-null, because hashCode calls name.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.icon = icon;
        this.background = background;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolEdit)) {
            return false;
        }
        ToolEdit toolEdit = (ToolEdit) obj;
        if (!Intrinsics.areEqual((Object) this.name, (Object) toolEdit.name)) {
            return false;
        }
        if (this.icon != toolEdit.icon) {
            return false;
        }
        return this.background == toolEdit.background;
    }

    public int hashCode() {
        // Combines the fields in the order equals checks them; for example, name "a" (hash 97),
        // icon 2 and background 3 give (97*31+2)*31+3 = 93282.
        return (((this.name.hashCode() * 31) + this.icon) * 31) + this.background;
    }

    public String toString() {
        return "ToolEdit(name=" + this.name + ", icon=" + this.icon + ", background=" + this.background + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeInt(this.icon);
        out.writeInt(this.background);
    }
}
