package com.torvozo.studio.p30_time_warp.ffmpeg.exceptions;

import app.media.convert.Converter;

/**
 * Thrown by a converter's buildArguments when one of its paths is empty.
 */
public final class OutputEmpty extends CustomException {
    /**
     * Keeps the converter whose output path was empty, so the handler can tell which command could
     * not be built.
     */
    public OutputEmpty(Converter converter) {
        super(converter, "The output is empty.");
    }
}
