/*
 * Value type for a named folder of photos, used as one entry in the folder spinner. Equality
 * compares the name and then the photo list by content. hashCode is the name hash times 31 plus
 * the list hash, so equal collections hash alike.
 */
package app.photopicker;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerCollection implements Serializable {
    public final String name;
    /**
     * The constructor accepts null here. The folder adapter treats null or empty as a folder with
     * nothing to show.
     */
    public final List<ImagePickerItem> imagePickers;

    public ImagePickerCollection(String name, List<ImagePickerItem> imagePickers) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.imagePickers = imagePickers;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImagePickerCollection)) {
            return false;
        }
        ImagePickerCollection imagePickerCollection = (ImagePickerCollection) other;
        if (!Intrinsics.areEqual(this.name, imagePickerCollection.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.imagePickers, imagePickerCollection.imagePickers);
    }

    public int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        return this.imagePickers.hashCode() + hashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ImagePickerCollection(name=");
        builder.append(this.name);
        builder.append(", imagePickers=");
        builder.append(this.imagePickers);
        builder.append(')');
        return builder.toString();
    }
}
