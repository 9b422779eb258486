/*
 * Builds a normalized height array for a volume seek bar from an audio file's waveform data. run()
 * switches to the IO dispatcher and assigns the audio and the loaded data to the bar. It then
 * smooths the per-frame gains and scales them into 0–255. By histogram it trims the quietest
 * twentieth and the loudest forty-fifth of the frames, squares the normalized values, upsamples
 * short clips, smooths again and stores the array on the bar. Finally it invalidates the bar on
 * the main dispatcher so the bar redraws, whether or not loading succeeded.
 */
package app.volume

import app.media.model.Audio
import app.waveform.WaveformData
import com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VolumeAudioSeekbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetAudioCoroutine(
    private val seekbar: VolumeAudioSeekbar,
    private val audio: Audio
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            seekbar.videoItem = audio
            // When loading returns null, no waveform fields are set and only the redraw below
            // happens.
            val data = WaveformData.load(audio.url, null)
            if (data != null) {
                seekbar.waveformSource = data
                val numFrames = data.count()
                val frameGains = data.samples()

                val smoothedGains = DoubleArray(numFrames)
                // The three-point smoothing needs a neighbour on each side of the interior, so at
                // least three frames are required.
                if (numFrames < 3) {
                    // Too few frames: use an empty waveform.
                    seekbar.waveform = DoubleArray(3)
                } else {
                    // Smooth each gain with its neighbours.
                    smoothedGains[0] = (frameGains[0] / 2.0 + frameGains[1] / 2.0)
                    // Interior frames average three neighbours and the ends average two; gains 0,
                    // 30, 60 become 15, 30, 45.
                    for (i in 1 until numFrames - 1) {
                        smoothedGains[i] = (frameGains[i - 1] / 3.0 +
                                frameGains[i] / 3.0 + frameGains[i + 1] / 3.0)
                    }
                    smoothedGains[numFrames - 1] = (frameGains[numFrames - 2] / 2.0 +
                            frameGains[numFrames - 1] / 2.0)

                    // Compute range.
                    var maxGain = 1.0
                    // Because the search starts at 1.0, maxGain is never below 1.
                    for (i in 0 until numFrames) {
                        if (smoothedGains[i] > maxGain) {
                            maxGain = smoothedGains[i]
                        }
                    }

                    // Scale all the gains from 0 to 255.
                    var scaleFactor = 1.0
                    // A max of 510 gives a scaleFactor of 0.5; at or below 255 the gains keep
                    // their size.
                    if (maxGain > 255.0) {
                        scaleFactor = 255 / maxGain
                    }

                    // Build histogram of 256 bins and figure out the new scaled max.
                    maxGain = 0.0
                    val gainHist = IntArray(256)
                    for (i in 0 until numFrames) {
                        // Clamping keeps the value a valid index into the 256-bin histogram.
                        var smoothedGain = (smoothedGains[i] * scaleFactor).toInt()
                        if (smoothedGain < 0) {
                            smoothedGain = 0
                        }
                        if (smoothedGain > 255) {
                            smoothedGain = 255
                        }
                        if (smoothedGain.toDouble() > maxGain) {
                            maxGain = smoothedGain.toDouble()
                        }
                        gainHist[smoothedGain]++
                    }

                    // Re-calibrate the min to be 5%
                    var minGain = 0.0
                    var sum = 0
                    // Bins are added upward until at least numFrames/20 frames are counted, and
                    // minGain ends one past the last bin added. With 100 frames and 5 of them in
                    // bin 0, minGain becomes 1; under 20 frames the loop is skipped and minGain
                    // stays 0.
                    while (minGain < 255 && sum < numFrames / 20) {
                        sum += gainHist[minGain.toInt()]
                        minGain++
                    }

                    // Re-calibrate the max, skipping the loudest 1/45 of the frames
                    sum = 0
                    // Bins are walked down from the top, stopping at 2, until numFrames/45 frames
                    // are counted; with fewer than 45 frames maxGain stays the true scaled max.
                    while (maxGain > 2 && sum < numFrames / 45) {
                        sum += gainHist[maxGain.toInt()]
                        maxGain--
                    }

                    // Compute the heights
                    val heights = DoubleArray(numFrames)
                    // If minGain reaches maxGain, a range of 1 is used instead, so the division
                    // below cannot give infinities or NaN and the values are still clamped.
                    val range = if (maxGain > minGain) maxGain - minGain else 1.0
                    for (i in 0 until numFrames) {
                        // Squaring after normalizing stretches contrast: with minGain 20 and range
                        // 100, a gain of 70 gives 0.5 and then 0.25.
                        var value = (smoothedGains[i] * scaleFactor - minGain) / range
                        if (value < 0.0) {
                            value = 0.0
                        }
                        if (value > 1.0) {
                            value = 1.0
                        }
                        heights[i] = value * value
                    }

                    // Upsample short waveforms by 4x or 2x.
                    val numHeights: Int
                    // 150 frames give 600 values, 300 frames give 600, and 500 frames stay 500.
                    numHeights = if (numFrames < 200) {
                        numFrames * 4
                    } else if (numFrames < 400) {
                        numFrames * 2
                    } else {
                        numFrames
                    }
                    val waveform = DoubleArray(numHeights)
                    when {
                        numHeights == numFrames -> {
                            for (i in 0 until numHeights) {
                                waveform[i] = heights[i]
                            }
                        }
                        // Each frame adds the midpoint with its predecessor and then its own
                        // height, and the first pair ramps up from zero.
                        numHeights == 2 * numFrames -> {
                            waveform[0] = heights[0] * 0.5
                            waveform[1] = heights[0]
                            for (i in 1 until numFrames) {
                                waveform[2 * i] = (heights[i - 1] + heights[i]) * 0.5
                                waveform[2 * i + 1] = heights[i]
                            }
                        }
                        else -> {
                            // Each frame adds points at a quarter, half and three quarters of the
                            // way from the previous height, then its own height, and the first
                            // frame ramps up from zero.
                            waveform[0] = heights[0] * 0.25
                            waveform[1] = heights[0] * 0.5
                            waveform[2] = heights[0] * 0.75
                            waveform[3] = heights[0]
                            for (i in 1 until numFrames) {
                                waveform[4 * i] = ((heights[i - 1] * 3 +
                                        heights[i]) * 0.25)
                                waveform[4 * i + 1] = ((heights[i - 1] +
                                        heights[i]) * 0.5)
                                waveform[4 * i + 2] = ((heights[i] * 3 +
                                        heights[i - 1]) * 0.25)
                                waveform[4 * i + 3] = heights[i]
                            }
                        }
                    }

                    // Smooth the result in place.
                    val newNum = waveform.size
                    // Unlike the first pass, this one overwrites as it goes, so each value
                    // averages the already smoothed left neighbour with the unsmoothed current and
                    // right values.
                    waveform[0] = (waveform[0] / 2.0 + waveform[1] / 2.0)
                    for (i in 1 until newNum - 1) {
                        waveform[i] = (waveform[i - 1] / 3.0 +
                                waveform[i] / 3.0 + waveform[i + 1] / 3.0)
                    }
                    waveform[newNum - 1] = (
                            waveform[newNum - 2] / 2.0 +
                                    waveform[newNum - 1] / 2.0)
                    seekbar.waveform = waveform
                }
            }
            // The bar is invalidated on the main thread, after its fields were written on the IO
            // thread.
            withContext(Dispatchers.Main) {
                seekbar.invalidate()
            }
        }
    }
}
