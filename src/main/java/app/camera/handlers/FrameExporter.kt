/*
 * Declares two suspending exports, one from a frame folder with its photos and one from a path
 * with a MusicFilter, each taking a converter listener.
 */
package app.camera.handlers

import app.filter.MusicFilter
import app.media.convert.Converter
import photo.FramePhoto

interface FrameExporter {

    suspend fun processFrames(
        inputFolder: String,
        frames: List<FramePhoto>,
        converterListener: Converter.ConverterListener
    )

    suspend fun processVideo(
        str: String, exportConfig: MusicFilter, converterListener: Converter.ConverterListener
    )
}
