package app.camera.handlers

import app.media.convert.Converter
import app.media.convert.ErrorResult
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel
import photo.FramePhoto

/**
 * Renders the outfit frames to a video with the current music filter and forwards converter events
 * to the view model.
 */
suspend fun exportOutfit(viewModel: RecordViewModel, outfits: List<FramePhoto>) {
    viewModel.recordRepository.processFrames(viewModel.musicFilter, outfits, object : Converter.ConverterListener {
        override fun onStart() {
        }

        override fun onProgress(id: Int, progress: Int) {
            RecordViewModel.updateProgress(viewModel, progress)
        }

        override fun onLog(out: String) {
            // onLog gets the output path when the pass finishes. It raises the progress offset by
            // 100 before the output is handed to the music filter export.
            viewModel.progressOffset += 100
            viewModel.exportMusicFilter(out)
        }

        override fun onFinish(videoPath: String) {
        }

        // postValue lets the error be reported from a background thread.
        override fun onError(message: String) {
            viewModel.exportStatus.postValue(ErrorResult(message))
        }
    })
}
