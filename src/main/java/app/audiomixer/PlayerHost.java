package app.audiomixer;

/**
 * A source the mixer plays in step with the timeline: an audio track (AudioMixerItem) or the
 * video (VideoPlayerController). The video is driven through its ExoPlayer by the mixer, so it
 * keeps these do-nothing defaults.
 */
public interface PlayerHost {
    /**
     * Every default does nothing, so the mixer can call all hosts alike. A host that keeps these
     * defaults reports false from prepare().
     */
    default boolean prepare() {
        return false;
    }

    default void play() {
    }

    default void pause() {
    }

    default void seekToPosition(int time) {
    }

    default void resumeAt(int position) {
    }
}
