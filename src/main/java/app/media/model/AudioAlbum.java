/*
 * Groups audio entries under an album name and a singer name, with a flag, and parcels the whole
 * group. The entries are written inline with Audio's own writeToParcel and read back with
 * Audio.CREATOR, so the album's format is its two strings, a count, that many Audio records, then
 * the flag.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class AudioAlbum implements Parcelable {
    public static final Parcelable.Creator<AudioAlbum> CREATOR = new Parcelable.Creator<AudioAlbum>() {
        @Override
        public AudioAlbum createFromParcel(Parcel parcel) {
            String albumName = parcel.readString();
            String singerName = parcel.readString();
            int size = parcel.readInt();
            // The count sizes the list up front and the loop reads exactly that many Audio records
            // before the flag, so a count that does not match the written entries shifts every
            // later read.
            ArrayList<Audio> audios = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                audios.add(Audio.CREATOR.createFromParcel(parcel));
            }
            boolean admob = parcel.readInt() != 0;
            return new AudioAlbum(albumName, singerName, audios, admob);
        }

        @Override
        public AudioAlbum[] newArray(int size) {
            return new AudioAlbum[size];
        }
    };

    public final String albumName;

    public final String singerName;

    /**
     * Stored as the passed list without copying, so changes made through either reference show
     * here and alter equals and hashCode.
     */
    public final ArrayList<Audio> audios;

    public boolean admob;

    public AudioAlbum(String albumName, String singerName, ArrayList<Audio> audios, boolean admob) {
        this.albumName = albumName;
        this.singerName = singerName;
        this.audios = audios;
        this.admob = admob;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioAlbum)) {
            return false;
        }
        AudioAlbum audioAlbum = (AudioAlbum) obj;
        if (!Objects.equals(this.albumName, audioAlbum.albumName)) {
            return false;
        }
        if (!Objects.equals(this.singerName, audioAlbum.singerName)) {
            return false;
        }
        if (!Objects.equals(this.audios, audioAlbum.audios)) {
            return false;
        }
        return this.admob == audioAlbum.admob;
    }

    public int hashCode() {
        // Calls hashCode on albumName, singerName and audios directly, so all three must be
        // non-null; the list's hash in turn hashes each Audio.
        return (((((this.albumName.hashCode() * 31) + this.singerName.hashCode()) * 31) + this.audios.hashCode()) * 31) + (this.admob ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AudioAlbum(albumName=");
        sb.append(this.albumName);
        sb.append(", singerName=");
        sb.append(this.singerName);
        sb.append(", audios=");
        sb.append(this.audios);
        sb.append(", admob=");
        sb.append(this.admob);
        sb.append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.albumName);
        out.writeString(this.singerName);
        ArrayList<Audio> audios = this.audios;
        out.writeInt(audios.size());
        // Each Audio is written without a null marker or class name, matching the bare
        // Audio.CREATOR reads on the way back.
        for (Audio audio : audios) {
            audio.writeToParcel(out, flags);
        }
        out.writeInt(this.admob ? 1 : 0);
    }
}
