package com.torvozo.studio.p30_time_warp.feature.camera

import app.media.convert.Converter
import app.media.convert.ErrorResult
import app.media.convert.SuccessResult

class ExportCallback(private val viewModel: RecordViewModel) : Converter.ConverterListener {

        override fun onStart() {

        }

        override fun onFinish(output: String?) {

        }

        override fun onLog(out: String) {
            // onLog gets the output path when a pass finishes; each pass adds 100 to the offset.
            viewModel.progressOffset+=100
            // The output path is published as a success result.
            viewModel.exportStatus.value = SuccessResult(out)
        }

        override fun onError(s: String?) {
            viewModel.exportStatus.value = ErrorResult(s)
        }

        override fun onProgress(pos: Int, percentage: Int) {
            // Progress goes through the shared scaling so it stays clamped and never decreases.
            RecordViewModel.updateProgress(viewModel, percentage)
        }

    }
