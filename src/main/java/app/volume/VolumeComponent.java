/*
 * Component entry point that injects dependencies into a VideoVolumeDialog.
 */
package app.volume;

public interface VolumeComponent {
    void inject(VideoVolumeDialog dialog);
}
