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
            // Each log line adds 100 to the offset, so progress from later passes clamps at 100.
            viewModel.progressOffset+=100
            // The log text itself is published as a success result.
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
