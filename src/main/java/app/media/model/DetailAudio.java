/*
 * Carries a list of audio entries together with descriptive strings, two counts and a type, and
 * parcels them with a leading presence marker so a null list survives the round trip. A mask
 * constructor swaps chosen arguments for defaults, and the no-argument constructor uses it with
 * every bit set, giving a null list, empty strings and zero counts. Every field except the list
 * reference is mutable.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class DetailAudio implements Parcelable {
    public static final Parcelable.Creator<DetailAudio> CREATOR = new Parcelable.Creator<DetailAudio>() {
        @Override
        public DetailAudio createFromParcel(Parcel parcel) {
            ArrayList<Audio> audios;
            // Marker 0 means the writer had a null list; any other value means a count and that
            // many Audio records follow.
            if (parcel.readInt() == 0) {
                audios = null;
            } else {
                int size = parcel.readInt();
                audios = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    audios.add(Audio.CREATOR.createFromParcel(parcel));
                }
            }
            String nameAlbum = parcel.readString();
            String nameAltis = parcel.readString();
            int numberSong = parcel.readInt();
            String nameSingle = parcel.readString();
            int numberAlbum = parcel.readInt();
            String type = parcel.readString();
            return new DetailAudio(audios, nameAlbum, nameAltis, numberSong, nameSingle, numberAlbum, type);
        }

        @Override
        public DetailAudio[] newArray(int size) {
            return new DetailAudio[size];
        }
    };

    public final ArrayList<Audio> audios;

    public String nameAlbum;

    public String nameAltis;

    public int numberSong;

    public String nameSingle;

    public int numberAlbum;

    public String type;

    public DetailAudio(ArrayList<Audio> audios, String nameAlbum, String nameAltis, int numberSong, String nameSingle, int numberAlbum, String type) {
        this.audios = audios;
        this.nameAlbum = nameAlbum;
        this.nameAltis = nameAltis;
        this.numberSong = numberSong;
        this.nameSingle = nameSingle;
        this.numberAlbum = numberAlbum;
        this.type = type;
    }

    /**
     * Bit 1 maps to the list (null), bits 2, 4, 16 and 64 to the strings (empty) and bits 8 and 32
     * to the counts (0). Example: mask 6 clears nameAlbum and nameAltis and keeps everything else.
     */
    public DetailAudio(ArrayList<Audio> audios, String nameAlbum, String nameAltis, int numberSong, String nameSingle, int numberAlbum, String type, int mask) {
        this((mask & 1) != 0 ? null : audios, (mask & 2) != 0 ? "" : nameAlbum, (mask & 4) != 0 ? "" : nameAltis, (mask & 8) != 0 ? 0 : numberSong, (mask & 16) != 0 ? "" : nameSingle, (mask & 32) != 0 ? 0 : numberAlbum, (mask & 64) != 0 ? "" : type);
    }

    public DetailAudio() {
        // 127 is 1+2+4+8+16+32+64, all seven bits, so every null argument here is replaced and no
        // string field is left null.
        this(null, null, null, 0, null, 0, null, 127);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailAudio)) {
            return false;
        }
        DetailAudio detailAudio = (DetailAudio) obj;
        if (!Objects.equals(this.audios, detailAudio.audios)) {
            return false;
        }
        if (!Objects.equals(this.nameAlbum, detailAudio.nameAlbum)) {
            return false;
        }
        if (!Objects.equals(this.nameAltis, detailAudio.nameAltis)) {
            return false;
        }
        if (this.numberSong != detailAudio.numberSong) {
            return false;
        }
        if (!Objects.equals(this.nameSingle, detailAudio.nameSingle)) {
            return false;
        }
        if (this.numberAlbum != detailAudio.numberAlbum) {
            return false;
        }
        return Objects.equals(this.type, detailAudio.type);
    }

    public int hashCode() {
        ArrayList<Audio> audios = this.audios;
        // The list may be null and then hashes to 0, but the four strings are dereferenced, so
        // they must be non-null; instances from the no-argument constructor meet this because
        // their strings are empty.
        return ((((((((((((audios == null ? 0 : audios.hashCode()) * 31) + this.nameAlbum.hashCode()) * 31) + this.nameAltis.hashCode()) * 31) + this.numberSong) * 31) + this.nameSingle.hashCode()) * 31) + this.numberAlbum) * 31) + this.type.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DetailAudio(audios=");
        sb.append(this.audios);
        sb.append(", nameAlbum=");
        sb.append(this.nameAlbum);
        sb.append(", nameAltis=");
        sb.append(this.nameAltis);
        sb.append(", numberSong=");
        sb.append(this.numberSong);
        sb.append(", nameSingle=");
        sb.append(this.nameSingle);
        sb.append(", numberAlbum=");
        sb.append(this.numberAlbum);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        ArrayList<Audio> audios = this.audios;
        // The marker goes before the list so createFromParcel can tell a null list (0) from an
        // empty one (1 followed by size 0).
        if (audios == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(audios.size());
            for (Audio audio : audios) {
                audio.writeToParcel(out, flags);
            }
        }
        // These six values follow the list in the same order createFromParcel reads them.
        out.writeString(this.nameAlbum);
        out.writeString(this.nameAltis);
        out.writeInt(this.numberSong);
        out.writeString(this.nameSingle);
        out.writeInt(this.numberAlbum);
        out.writeString(this.type);
    }
}
