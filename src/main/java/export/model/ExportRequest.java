/*
 * Immutable bundle of an export's tag metadata, output format, MIME type and bitrate.
 */
package export.model;

import format.ExportFormat;

public class ExportRequest{
    public final String album;
    public final String author;
    public final String comment;
    public final String encoder;
    public final ExportFormat format;
    public final String genre;
    public final String mimeType;
    public final String title;
    public final int bitrate;

    /**
     * Arguments run title, author, album, genre, format, comment, encoder, MIME type, bitrate.
     * This order differs from the field declarations, so call sites must match it by position.
     */
    public ExportRequest(String title, String author, String album, String genre, ExportFormat format, String comment, String encoder, String mimetype, int bitrate) {
        this.title = title;
        this.author = author;
        this.album = album;
        this.genre = genre;
        this.format = format;
        this.comment = comment;
        this.encoder = encoder;
        this.mimeType = mimetype;
        this.bitrate = bitrate;
    }
}
