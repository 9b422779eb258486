/*
 * Represents one image item with its id, Uri, url, name and four boolean view flags, and moves it
 * across Android components via Parcel. Parcel order is long id, Uri, two strings, then the four
 * flags as ints, read back in the same order with any nonzero int becoming true. clone gives a
 * shallow field copy, and a mask constructor swaps chosen arguments for defaults.
 */
package app.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Photo implements Parcelable, Cloneable {
    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel parcel) {
            return new Photo(parcel.readLong(), (Uri) parcel.readParcelable(Photo.class.getClassLoader()),
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public final long id;

    public final Uri uri;

    public String url;

    public final String name;

    /**
     * The four flags are mutable yet take part in equals and hashCode, so toggling one changes how
     * the photo compares and hashes.
     */
    public boolean show;

    public boolean select;

    public boolean expand;

    public boolean admob;

    public Photo(long id, Uri uri, String url, String name, boolean show, boolean select, boolean expand, boolean admob) {
        this.id = id;
        this.uri = uri;
        this.url = url;
        this.name = name;
        this.show = show;
        this.select = select;
        this.expand = expand;
        this.admob = admob;
    }

    /**
     * Object.clone copies the fields one to one, so the clone shares the same Uri and String
     * objects; it succeeds because the class implements Cloneable.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Photo(long id, Uri uri, String url, String name, boolean show, boolean select, boolean expand, boolean admob, int mask) {
        // Bit 2 is never tested, so uri always comes from the argument; bit 1 sets id to 0L, and
        // bits 4 to 128 replace url and name with empty strings and the flags with false. Example:
        // mask 17 gives id 0 and show false.
        this((mask & 1) != 0 ? 0L : id, uri, (mask & 4) != 0 ? "" : url, (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? false : show, (mask & 32) != 0 ? false : select, (mask & 64) != 0 ? false : expand, (mask & 128) != 0 ? false : admob);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Photo)) {
            return false;
        }
        Photo photo = (Photo) obj;
        if (this.id != photo.id) {
            return false;
        }
        if (!Objects.equals(this.uri, photo.uri)) {
            return false;
        }
        if (!Objects.equals(this.url, photo.url)) {
            return false;
        }
        if (!Objects.equals(this.name, photo.name)) {
            return false;
        }
        if (this.show != photo.show) {
            return false;
        }
        if (this.select != photo.select) {
            return false;
        }
        if (this.expand != photo.expand) {
            return false;
        }
        return this.admob == photo.admob;
    }

    public int hashCode() {
        long id = this.id;
        // Folds the long id into an int by XOR of its upper and lower halves before mixing in the
        // rest; uri, url and name must be non-null for the hash.
        int result = (int) (id ^ (id >>> 32));
        result = result * 31 + this.uri.hashCode();
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.show ? 1 : 0);
        result = result * 31 + (this.select ? 1 : 0);
        result = result * 31 + (this.expand ? 1 : 0);
        return result * 31 + (this.admob ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Photo(id=");
        sb.append(this.id);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", show=");
        sb.append(this.show);
        sb.append(", select=");
        sb.append(this.select);
        sb.append(", expand=");
        sb.append(this.expand);
        sb.append(", admob=");
        sb.append(this.admob);
        sb.append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeParcelable(this.uri, flags);
        out.writeString(this.url);
        out.writeString(this.name);
        out.writeInt(this.show ? 1 : 0);
        out.writeInt(this.select ? 1 : 0);
        out.writeInt(this.expand ? 1 : 0);
        out.writeInt(this.admob ? 1 : 0);
    }
}
