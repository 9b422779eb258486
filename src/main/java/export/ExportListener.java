/*
 * Callbacks through which export progress, the finished video and errors are delivered.
 */
package export;

import app.media.model.Video;

public interface ExportListener {
    void onProgress(int percent);
    void onExportComplete(Video video);
    void onExportError();
}
