/*
 * Bundles an artist name with its audio entries, a separately stored album count and a flag, and
 * parcels them. The album count is taken as given and is not derived from the entries. Parcel
 * order is name, entry count, the Audio records inline, album count, then the flag, and
 * createFromParcel reads in that same order.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class AudioArtist implements Parcelable {
    public static final Parcelable.Creator<AudioArtist> CREATOR = new Parcelable.Creator<AudioArtist>() {
        @Override
        public AudioArtist createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            int size = parcel.readInt();
            // A count of 0 gives an empty list, never null; a negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            ArrayList<Audio> audios = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                audios.add(Audio.CREATOR.createFromParcel(parcel));
            }
            int numberOfAlbums = parcel.readInt();
            boolean admob = parcel.readInt() != 0;
            return new AudioArtist(name, audios, numberOfAlbums, admob);
        }

        @Override
        public AudioArtist[] newArray(int size) {
            return new AudioArtist[size];
        }
    };

    public final String name;

    public final ArrayList<Audio> audios;

    public final int numberOfAlbums;

    /**
     * Mutable yet part of equals and hashCode, so changing it on an artist held in a hash-based
     * collection changes its hash.
     */
    public boolean admob;

    public AudioArtist(String name, ArrayList<Audio> audios, int numberOfAlbums, boolean admob) {
        this.name = name;
        this.audios = audios;
        this.numberOfAlbums = numberOfAlbums;
        this.admob = admob;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioArtist)) {
            return false;
        }
        AudioArtist audioArtist = (AudioArtist) obj;
        if (!Objects.equals(this.name, audioArtist.name)) {
            return false;
        }
        if (!Objects.equals(this.audios, audioArtist.audios)) {
            return false;
        }
        if (this.numberOfAlbums != audioArtist.numberOfAlbums) {
            return false;
        }
        return this.admob == audioArtist.admob;
    }

    public int hashCode() {
        // Combines name, list, album count and flag with the usual 31 multiplier; name and audios
        // must be non-null here.
        return (((((this.name.hashCode() * 31) + this.audios.hashCode()) * 31) + this.numberOfAlbums) * 31) + (this.admob ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AudioArtist(name=");
        sb.append(this.name);
        sb.append(", audios=");
        sb.append(this.audios);
        sb.append(", numberOfAlbums=");
        sb.append(this.numberOfAlbums);
        sb.append(", admob=");
        sb.append(this.admob);
        sb.append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        ArrayList<Audio> audios = this.audios;
        out.writeInt(audios.size());
        for (Audio audio : audios) {
            audio.writeToParcel(out, flags);
        }
        // Written after the entries so it lands where createFromParcel expects it.
        out.writeInt(this.numberOfAlbums);
        out.writeInt(this.admob ? 1 : 0);
    }
}
