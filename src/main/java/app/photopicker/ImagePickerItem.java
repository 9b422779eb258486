/*
 * Immutable value for a single photo: a numeric id and the url that Glide loads. Two items are
 * equal only when both the id and the url match.
 */
package app.photopicker;

import app.ads.ListEntry;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerItem implements Serializable, ListEntry {
    public final long id;
    public final String url;

    public ImagePickerItem(long id, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.url = url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImagePickerItem)) {
            return false;
        }
        ImagePickerItem imagePicker = (ImagePickerItem) other;
        if (this.id != imagePicker.id) {
            return false;
        }
        return Intrinsics.areEqual(this.url, imagePicker.url);
    }

    public int hashCode() {
        long id = this.id;
        // The id is folded into an int by xoring its high and low 32-bit halves, multiplied by 31,
        // then added to the url hash. For example, id 5 and a url hashing to 100 give 5 * 31 + 100
        // = 255.
        return this.url.hashCode() + (((int) (id ^ (id >>> 32))) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ImagePicker(id=");
        builder.append(this.id);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(')');
        return builder.toString();
    }
}
