package com.torvozo.studio.p30_time_warp.ffmpeg.exceptions;

import app.media.convert.Converter;

/**
 * Thrown by a converter's buildArguments when one of its paths is empty.
 */
public final class AudioInputEmpty extends CustomException {
    /**
     * Keeps the converter whose audio input path was empty, so the handler can tell which command
     * could not be built.
     */
    public AudioInputEmpty(Converter converter) {
        super(converter, "The audio input is empty.");
    }
}
