/*
 * Holds one audio entry's identity, source, tags and playback counters as public fields and moves
 * it between Android components through Parcel. writeToParcel and the CREATOR handle the twelve
 * values in one fixed order, so the two must change together. A copy helper and a mask constructor
 * build new instances by choosing, bit by bit, between given values and either a source entry or
 * defaults. Equality, hashing and toString cover the same twelve values; the bitmap reference is
 * left out of all of them.
 */
package app.media.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class Audio implements Parcelable {
    public static final Parcelable.Creator<Audio> CREATOR = new Parcelable.Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel parcel) {
            // Reads in exactly the order writeToParcel writes: long, Uri, two strings, two ints,
            // three strings, two ints, then an int flag where any nonzero value becomes true.
            return new Audio(parcel.readLong(), (Uri) parcel.readParcelable(Audio.class.getClassLoader()),
                    parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };

    public final long id;

    public final Uri uri;

    public String url;

    public String name;

    public final int duration;

    public final int timeAdded;

    public final String albumName;

    public final String artist;

    public String image;

    public int durationAudioStart;

    public int countLoop;

    public boolean admob;

    /**
     * Not parcelled, compared, hashed or printed; every construction starts it as a weak reference
     * to null, so an unparcelled copy never carries a bitmap, and a bitmap placed here can be
     * cleared by the garbage collector once nothing else holds it.
     */
    public WeakReference<Bitmap> bitmapRef;

    public Audio(long id, Uri uri, String url, String name, int duration, int timeAdded, String albumName, String artist, String image, int durationAudioStart, int countLoop, boolean admob) {
        this.id = id;
        this.uri = uri;
        this.url = url;
        this.name = name;
        this.duration = duration;
        this.timeAdded = timeAdded;
        this.albumName = albumName;
        this.artist = artist;
        this.image = image;
        this.durationAudioStart = durationAudioStart;
        this.countLoop = countLoop;
        this.admob = admob;
        this.bitmapRef = new WeakReference<>((Bitmap) null);
    }

    /**
     * Each ternary reads the source only when its bit is set, so mask 0 never touches the source.
     * Example: mask 3 keeps id and uri from the source and takes the other ten values from the
     * arguments; mask 4095 sets all twelve bits and returns a field-for-field duplicate with a
     * fresh empty bitmapRef.
     */
    public static Audio copy(Audio audio, long id, Uri uri, String url, String name, int duration, int timeAdded, String albumName, String artist, String image, int durationAudioStart, int countLoop, boolean admob, int mask) {
        // A set bit takes the value from the source audio; a clear bit takes the matching argument.
        return new Audio((mask & 1) != 0 ? audio.id : id, (mask & 2) != 0 ? audio.uri : uri, (mask & 4) != 0 ? audio.url : url, (mask & 8) != 0 ? audio.name : name, (mask & 16) != 0 ? audio.duration : duration, (mask & 32) != 0 ? audio.timeAdded : timeAdded, (mask & 64) != 0 ? audio.albumName : albumName, (mask & 128) != 0 ? audio.artist : artist, (mask & 256) != 0 ? audio.image : image, (mask & 512) != 0 ? audio.durationAudioStart : durationAudioStart, (mask & 1024) != 0 ? audio.countLoop : countLoop, (mask & 2048) != 0 ? audio.admob : admob);
    }

    /**
     * Only bits 64 through 2048 are read: each set bit replaces its argument with an empty string,
     * 0 or false, while id, uri, url, name, duration and timeAdded always come from the arguments.
     * Example: mask 192 clears albumName and artist to empty strings and keeps the rest.
     */
    public Audio(long id, Uri uri, String url, String name, int duration, int timeAdded, String albumName, String artist, String image, int durationAudioStart, int countLoop, boolean admob, int mask) {
        this(id, uri, url, name, duration, timeAdded, (mask & 64) != 0 ? "" : albumName, (mask & 128) != 0 ? "" : artist, (mask & 256) != 0 ? "" : image, (mask & 512) != 0 ? 0 : durationAudioStart, (mask & 1024) != 0 ? 0 : countLoop, (mask & 2048) != 0 ? false : admob);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares all twelve values; Uri and string fields go through Objects.equals, so two nulls
     * count as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Audio)) {
            return false;
        }
        Audio audio = (Audio) obj;
        if (this.id != audio.id) {
            return false;
        }
        if (!Objects.equals(this.uri, audio.uri)) {
            return false;
        }
        if (!Objects.equals(this.url, audio.url)) {
            return false;
        }
        if (!Objects.equals(this.name, audio.name)) {
            return false;
        }
        if (this.duration != audio.duration) {
            return false;
        }
        if (this.timeAdded != audio.timeAdded) {
            return false;
        }
        if (!Objects.equals(this.albumName, audio.albumName)) {
            return false;
        }
        if (!Objects.equals(this.artist, audio.artist)) {
            return false;
        }
        if (!Objects.equals(this.image, audio.image)) {
            return false;
        }
        if (this.durationAudioStart != audio.durationAudioStart) {
            return false;
        }
        if (this.countLoop != audio.countLoop) {
            return false;
        }
        return this.admob == audio.admob;
    }

    public int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into an int by XOR of its halves, as Long.hashCode does; id
        // 0x100000005 gives 1 ^ 5 = 4.
        int result = (int) (id ^ (id >>> 32));
        // Unlike equals, the object fields are dereferenced directly here, so hashing requires
        // uri, url, name, albumName, artist and image all to be non-null.
        result = result * 31 + this.uri.hashCode();
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.duration;
        result = result * 31 + this.timeAdded;
        result = result * 31 + this.albumName.hashCode();
        result = result * 31 + this.artist.hashCode();
        result = result * 31 + this.image.hashCode();
        result = result * 31 + this.durationAudioStart;
        result = result * 31 + this.countLoop;
        return result * 31 + (this.admob ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Audio(id=");
        sb.append(this.id);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", timeAdded=");
        sb.append(this.timeAdded);
        sb.append(", albumName=");
        sb.append(this.albumName);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", durationAudioStart=");
        sb.append(this.durationAudioStart);
        sb.append(", countLoop=");
        sb.append(this.countLoop);
        sb.append(", admob=");
        sb.append(this.admob);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The parcel carries no field names, so any change to the order or types written here must be
     * mirrored in CREATOR.createFromParcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeParcelable(this.uri, flags);
        out.writeString(this.url);
        out.writeString(this.name);
        out.writeInt(this.duration);
        out.writeInt(this.timeAdded);
        out.writeString(this.albumName);
        out.writeString(this.artist);
        out.writeString(this.image);
        out.writeInt(this.durationAudioStart);
        out.writeInt(this.countLoop);
        out.writeInt(this.admob ? 1 : 0);
    }
}
