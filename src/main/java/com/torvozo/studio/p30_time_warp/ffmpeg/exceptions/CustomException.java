package com.torvozo.studio.p30_time_warp.ffmpeg.exceptions;

import app.media.convert.Converter;

/**
 * Thrown by a converter's buildArguments when its inputs can not make a command.
 */
public class CustomException extends Exception {
    /**
     * Holds whatever converter the thrower passed, null included, because nothing here checks it.
     * Being public and final lets a handler read it without a getter.
     */
    public final Converter converter;

    /**
     * The message becomes getMessage(). The subclasses each pass a fixed text naming the empty
     * path.
     */
    public CustomException(Converter converter, String message) {
        super(message);
        this.converter = converter;
    }
}
