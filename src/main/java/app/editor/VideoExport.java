package app.editor;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of exporting one frame. exists is always set true by the constructor, and the int
 * arguments are kept only as width and height.
 */
public final class VideoExport implements Serializable {
    public final String url;
    public final int width;
    public final int height;
    public boolean exists;

    public VideoExport(String str, int i, int i2, boolean z, int i3, int i4) {
        // Rejects a null url.
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
        this.width = i3;
        this.height = i4;
        this.exists = true;
    }

    /**
     * The label text is part of the printed form, so log parsers may depend on it.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VideoTextExport(url='");
        sb.append(this.url);
        sb.append("', isExits=");
        sb.append(this.exists);
        sb.append(')');
        return sb.toString();
    }
}
