/*
 * Record for one video entry: identity data that never changes (id, uri, name, duration,
 * dateAdded) plus mutable state (url, volume, speed and five boolean flags). It is Parcelable, and
 * CREATOR reads all thirteen fields in the exact order writeToParcel writes them. It is also
 * Cloneable through a shallow Object.clone. equals and hashCode include every field, including the
 * mutable flags. Changing any field therefore changes equality and the hash, so an instance held
 * in a hash-based collection cannot be found after it is mutated.
 */
package app.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Video implements Parcelable, Cloneable {
  public static final Creator<Video> CREATOR = new Creator<Video>() {
    @Override
    public Video createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "parcel");
      // Layout: long id, uri as a Parcelable loaded with this class's class loader, url then name
      // as strings, three ints, four int-encoded booleans, the speed float, and a final
      // int-encoded boolean. A null uri, url or name read here fails the constructor checks.
      return new Video(in.readLong(), (Uri) in.readParcelable(Video.class.getClassLoader()), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readFloat(), in.readInt() != 0);
    }

    @Override
    public Video[] newArray(int size) {
      return new Video[size];
    }
  };
  public final int duration;
  public final long id;
  public final String name;
  public final Uri uri;
  public final int dateAdded;
  public boolean admob;

  public boolean expand;
  public boolean isPlay;
  public boolean select;
  public boolean show;
  public float speed;
  public String url;
  public int volume;

  public Video(long id, Uri uri, String url, String name, int duration, int dateAdded, int volume, boolean isPlay, boolean show, boolean select, boolean expand, float speed, boolean admob) {
    // uri, url and name must be non-null, though url and name may be empty; hashCode dereferences
    // all three without guards.
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.uri = uri;
    this.url = url;
    this.name = name;
    this.duration = duration;
    this.dateAdded = dateAdded;
    this.volume = volume;
    this.isPlay = isPlay;
    this.show = show;
    this.select = select;
    this.expand = expand;
    this.speed = speed;
    this.admob = admob;
  }

  // Set bits in defaultsMask replace the matching argument with its default value.
  public Video(long id, Uri uri, String url, String name, int duration, int dateAdded, int volume, boolean isPlay, boolean show, boolean select, boolean expand, float speed, boolean admob, int defaultsMask) {
    // Bit 2 is never checked, so uri always comes from the argument. Example: mask 64|2048 = 2112
    // keeps every other argument and sets volume to 100 and speed to 1.0f.
    this((defaultsMask & 1) != 0 ? 0 : id, uri, (defaultsMask & 4) != 0 ? "" : url, (defaultsMask & 8) != 0 ? "" : name, (defaultsMask & 16) != 0 ? 0 : duration, (defaultsMask & 32) != 0 ? 0 : dateAdded, (defaultsMask & 64) != 0 ? 100 : volume, (defaultsMask & 128) != 0 ? false : isPlay, (defaultsMask & 256) != 0 ? false : show, (defaultsMask & 512) != 0 ? false : select, (defaultsMask & 1024) != 0 ? false : expand, (defaultsMask & 2048) != 0 ? 1.0f : speed, (defaultsMask & 4096) != 0 ? false : admob);
  }

  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: primitive fields are duplicated, while the copy and the original point to the
    // same Uri and String objects.
    return super.clone();
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Video)) {
      return false;
    }
    Video video = (Video) obj;
    if (this.id != video.id) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) this.uri, (Object) video.uri)) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) this.url, (Object) video.url)) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) this.name, (Object) video.name)) {
      return false;
    }
    if (this.duration != video.duration) {
      return false;
    }
    if (this.dateAdded != video.dateAdded) {
      return false;
    }
    if (this.volume != video.volume) {
      return false;
    }
    if (this.isPlay != video.isPlay) {
      return false;
    }
    if (this.show != video.show) {
      return false;
    }
    if (this.select != video.select) {
      return false;
    }
    if (this.expand != video.expand) {
      return false;
    }
    // Boxed Float comparison, so NaN speeds count as equal and 0.0f is not equal to -0.0f,
    // consistent with floatToIntBits in hashCode.
    if (!Intrinsics.areEqual((Object) (Float) this.speed, (Object) (Float) video.speed)) {
      return false;
    }
    return this.admob == video.admob;
  }

  public int hashCode() {
    long id = this.id;
    // Folds the 64-bit id into an int by XORing its high and low halves. Each later field is then
    // added and the running total multiplied by 31, in the same order equals compares them.
    int hashCode = (this.uri.hashCode() + (((int) (id ^ (id >>> 32))) * 31)) * 31;
    int hashCode2 = (this.url.hashCode() + hashCode) * 31;
    int hashCode3 = ((((this.name.hashCode() + hashCode2) * 31 + this.duration) * 31 + this.dateAdded) * 31 + this.volume) * 31;
    int i4 = (hashCode3 + (this.isPlay ? 1 : 0)) * 31;
    int i5 = (i4 + (this.show ? 1 : 0)) * 31;
    int i6 = (i5 + (this.select ? 1 : 0)) * 31;
    int i7 = (i6 + (this.expand ? 1 : 0)) * 31;
    int hashCode4 = (Float.floatToIntBits(this.speed) + i7) * 31;
    return hashCode4 + (this.admob ? 1 : 0);
  }

  public String toString() {
    return "Video(id=" + this.id + ", uri=" + this.uri + ", url=" + this.url + ", name=" + this.name + ", duration=" + this.duration + ", dateAdded=" + this.dateAdded + ", volume=" + this.volume + ", isPlay=" + this.isPlay + ", show=" + this.show + ", select=" + this.select + ", expand=" + this.expand + ", speed=" + this.speed + ", admob=" + this.admob + ')';
  }

  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeLong(this.id);
    // Passes flags through to the Uri's own Parcelable writer; CREATOR reads it back with
    // readParcelable.
    out.writeParcelable(this.uri, flags);
    out.writeString(this.url);
    out.writeString(this.name);
    out.writeInt(this.duration);
    out.writeInt(this.dateAdded);
    out.writeInt(this.volume);
    // Each boolean is written as 1 or 0, and CREATOR treats any nonzero int as true.
    out.writeInt(this.isPlay ? 1 : 0);
    out.writeInt(this.show ? 1 : 0);
    out.writeInt(this.select ? 1 : 0);
    out.writeInt(this.expand ? 1 : 0);
    out.writeFloat(this.speed);
    out.writeInt(this.admob ? 1 : 0);
  }
}
