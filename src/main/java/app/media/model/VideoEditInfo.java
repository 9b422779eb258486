/*
 * Pairs a list of AudioMixerItem entries with one Video and flattens both into a Parcel: first an
 * item count, then each item, then the video. CREATOR reverses that layout with each type's own
 * CREATOR. The round trip only works if AudioMixerItem and Video keep their own read and write
 * orders in step. Equality and hashing delegate to the list and the video.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.audiomixer.AudioMixerItem;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEditInfo implements Parcelable {
    public static final Creator<VideoEditInfo> CREATOR = new Creator<VideoEditInfo>() {
        @Override
        public VideoEditInfo createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            int size = in.readInt();
            // Sized to the count that writeToParcel stored; a count of zero yields an empty list.
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                arrayList.add(AudioMixerItem.CREATOR.createFromParcel(in));
            }
            // The video is read only after every item has been consumed, matching the order in
            // writeToParcel.
            return new VideoEditInfo(arrayList, Video.CREATOR.createFromParcel(in));
        }

        @Override
        public VideoEditInfo[] newArray(int size) {
            return new VideoEditInfo[size];
        }
    };
    public final ArrayList<AudioMixerItem> audioMixerItems;
    public final Video video;

    public VideoEditInfo(ArrayList<AudioMixerItem> audioMixerItems, Video video) {
        Intrinsics.checkNotNullParameter(audioMixerItems, "audioMixerItems");
        Intrinsics.checkNotNullParameter(video, "video");
        // Keeps the caller's list reference as given, so later changes to that list are visible
        // through this object and affect its equals and hashCode.
        this.audioMixerItems = audioMixerItems;
        this.video = video;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoEditInfo)) {
            return false;
        }
        VideoEditInfo videoEditInfo = (VideoEditInfo) obj;
        // List equality is order-sensitive, so the same items in a different order make two
        // instances unequal.
        if (!Intrinsics.areEqual((Object) this.audioMixerItems, (Object) videoEditInfo.audioMixerItems)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.video, (Object) videoEditInfo.video);
    }

    public int hashCode() {
        return (this.audioMixerItems.hashCode() * 31) + this.video.hashCode();
    }

    public String toString() {
        return "VideoEditInfo(audioMixerItems=" + this.audioMixerItems + ", video=" + this.video + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ArrayList<AudioMixerItem> items = this.audioMixerItems;
        // The count must come before the items, because CREATOR needs it to know how many items to
        // read.
        out.writeInt(items.size());
        for (AudioMixerItem item : items) {
            item.writeToParcel(out, flags);
        }
        // Written last; the video's bytes follow the final item.
        this.video.writeToParcel(out, flags);
    }
}
