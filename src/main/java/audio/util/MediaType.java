/*
 * Media kinds, each paired with the wildcard MIME type that matches all of its subtypes.
 */
package audio.util;

public enum MediaType {
    IMAGE("image/*"),
    VIDEO("video/*");
    public final String mimeType;

    MediaType(String mimeType) {
        this.mimeType = mimeType;
    }
}
