/*
 * Exposes the video and audio settings of an export; the video part is typed as ConsumerAdapter.
 */
package export.model;

public interface ExportSettings {
    public ConsumerAdapter getVideoSettings();
    public AudioSettings getAudioSettings();
}
