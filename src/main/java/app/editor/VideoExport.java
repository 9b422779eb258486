package app.editor;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of exporting one frame: the layer's picture and the times (ms) it shows between. exists
 * is always set true by the constructor, and only the last two int arguments are kept.
 */
public final class VideoExport implements Serializable {
    public final String url;
    public final int startTime;
    public final int endTime;
    public boolean exists;

    public VideoExport(String str, int i, int i2, boolean z, int i3, int i4) {
        // Rejects a null url.
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
        this.startTime = i3;
        this.endTime = i4;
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
