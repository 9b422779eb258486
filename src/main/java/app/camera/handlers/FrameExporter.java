package app.camera.handlers;

import config.ExportConfig;

import app.media.convert.Converter;

import coroutines.Continuation;

import java.util.List;

import lang.Unit;

import photo.FramePhoto;

/**
 * Suspend operations that export frames or a video, reporting progress through the converter
 * listener.
 */
public interface FrameExporter {

    Object processFrames(
            String inputFolder,
            List<FramePhoto> frames,
            Converter.ConverterListener converterListener,
            Continuation<? super Unit> continuation
    );

    Object processVideo(
            String str, ExportConfig exportConfig, Converter.ConverterListener converterListener,
            Continuation<? super Unit> continuation

    );
}
