/*
 * Holds an export's duration, header, and video and audio settings as final fields, with getters
 * only for the last two.
 */
package export.model;

public class ExportSettingsImpl implements ExportSettings {
    public final long duration;
    public final ExportHeader header;
    public final ConsumerAdapter videoSettings;
    public final AudioSettings audioSettings;

    /**
     * options and flags are accepted but not stored, so they have no effect on the object.
     */
    public ExportSettingsImpl(long duration, ExportHeader header, ConsumerAdapter videoSettings, AudioSettings audioSettings, int options, int flags) {
        this.duration = duration;
        this.header = header;
        this.videoSettings = videoSettings;
        this.audioSettings = audioSettings;
    }

    @Override
    public ConsumerAdapter getVideoSettings() {
        return videoSettings;
    }

    @Override
    public AudioSettings getAudioSettings() {
        return audioSettings;
    }
}
