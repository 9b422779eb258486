/*
 * Builds a normalised waveform for a fade seekbar from an audio file and then redraws the bar. The
 * work runs on the IO dispatcher. It sets the bar's maximum to the audio duration and loads frame
 * gains. When at least three frames exist, the gains are smoothed, scaled into 0..255 and bucketed
 * into a histogram. The histogram gives cut-off levels that map gains onto 0..1, and these are
 * squared. Short results are upsampled, smoothed again and stored on the seekbar. The final
 * invalidate switches to the main dispatcher, since views are redrawn on the UI thread.
 */
package zenvara

import com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.FadeAudioSeekbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.model.Audio
import app.waveform.WaveformData

suspend fun SetAudioCoroutine(
    seekbar: FadeAudioSeekbar,
    audio: Audio
) {
    withContext(Dispatchers.IO) {
        seekbar.maxProgress = audio.duration
        // If no waveform can be created, both waveform fields stay untouched, but the bar is still
        // invalidated below.
        val waveform = WaveformData.create(audio.url, null)
        if (waveform != null) {
            seekbar.waveformSource = waveform

            val nsamples = waveform.getFrameCount()
            val samples = waveform.getFrameGains()

            val recomputeHeights = DoubleArray(nsamples)
            // With fewer than three frames, the bar gets a flat waveform of three zero heights,
            // and the smoothing below, which reads neighbours at index 1 and nsamples-2, is
            // skipped.
            if (nsamples < 3) {
                seekbar.waveform = DoubleArray(3)
            } else {
                // Smooth the gains with a three-point average
                recomputeHeights[0] = samples[0] / 2.0 + samples[1] / 2.0
                for (i in 1 until nsamples - 1) {
                    recomputeHeights[i] =
                        samples[i - 1] / 3.0 + samples[i] / 3.0 + samples[i + 1] / 3.0
                }
                recomputeHeights[nsamples - 1] = samples[nsamples - 2] / 2.0 + samples[nsamples - 1] / 2.0
                // The maximum starts at 1.0, so all-quiet audio never yields a zero divisor or a
                // scale above 1.
                var maxHeight = 1.0
                for (i in 0 until nsamples) {
                    if (recomputeHeights[i] > maxHeight) {
                        maxHeight = recomputeHeights[i]
                    }
                }

                // Only loud input is scaled down, so the peak lands at 255. For example, maxHeight
                // 510 gives yScale 0.5, and gains at or below 255 keep yScale 1.0.
                val yScale =
                    if (maxHeight > 255.0)
                        255 / maxHeight
                    else 1.0
                // The histogram counts how many smoothed samples fall on each integer height from
                // 0 to 255. Clamping keeps every index inside the array.
                val heightIntegxs = IntArray(256)
                var maxHeightx = 0.0
                for (i in 0 until nsamples) {
                    var smoothHeight = (recomputeHeights[i] * yScale).toInt()
                    if (smoothHeight < 0)
                        smoothHeight = 0

                    if (smoothHeight > 255)
                        smoothHeight = 255

                    maxHeightx = Math.max(smoothHeight.toDouble(), maxHeightx)
                    ++heightIntegxs[smoothHeight]

                }

                // Skip the quietest 1/20 and the loudest 1/45 of the samples when normalising
                var minGray = 0.0
                run {
                    var sum = 0
                    // Walks up from height 0, adding bucket counts until at least nsamples/20
                    // samples are covered. For 1000 samples it stops once 50 are counted. The
                    // result is one above the last bucket added and never goes past 255.
                    while (minGray < 255 && sum < nsamples / 20) {
                        sum += heightIntegxs[minGray.toInt()]
                        minGray++
                    }
                }
                var maxGray = maxHeightx
                run {
                    var sum = 0
                    // Walks down from the highest used bucket until nsamples/45 samples are
                    // covered, which is 22 of 1000, and stops above 2.
                    while (maxGray > 2 && sum < nsamples / 45) {
                        sum += heightIntegxs[maxGray.toInt()]
                        maxGray--
                    }
                }
                var heights = DoubleArray(nsamples)
                // A range of 1.0 stands in when the cut-offs cross or meet, which avoids dividing
                // by zero or a negative value.
                val range = if (maxGray > minGray) maxGray - minGray else 1.0
                for (i in 0 until nsamples) {
                    // For example, a scaled height of 100 with minGray 10 and maxGray 190 gives
                    // 90/180 = 0.5, stored as 0.25 after squaring. Squaring widens the gap between
                    // quiet and loud bars.
                    var value = (((recomputeHeights[i] * yScale) - minGray) / range)
                    if (value < 0.0)
                        value = 0.0

                    if (value > 1.0)
                        value = 1.0

                    heights[i] = value * value
                }
                // Upsample short waveforms so they still fill the bar
                val subSamples = 4
                // Under 200 frames, each frame becomes four values interpolated linearly from the
                // previous one, and the first four ramp up from a quarter of heights[0]. So 150
                // frames give 600 heights. From 200 to 399 frames, the frames are doubled the same
                // way, and from 400 up they are kept as is.
                if (nsamples < 200) {
                    val newnewHeights = DoubleArray(nsamples * subSamples)
                    newnewHeights[0] = heights[0] * 0.25
                    newnewHeights[1] = heights[0] * 0.5
                    newnewHeights[2] = heights[0] * 0.75
                    newnewHeights[3] = heights[0]
                    for (i in 1 until nsamples) {
                        newnewHeights[subSamples * i] =
                            (3 * heights[i - 1] + heights[i]) * 0.25
                        newnewHeights[subSamples * i + 1] =
                            (heights[i - 1] + heights[i]) * .5
                        newnewHeights[subSamples * i + 2] =
                            (heights[i - 1] + 3 * heights[i]) * .25
                        newnewHeights[subSamples * i + 3] = heights[i]
                    }
                    heights = newnewHeights
                } else if (nsamples < 400) {
                    val newnewHeights = DoubleArray(nsamples * 2)
                    newnewHeights[0] = heights[0] * .5
                    newnewHeights[1] = heights[0]
                    for (i in 1 until nsamples) {
                        newnewHeights[2 * i] = (heights[i - 1] + heights[i]) * .5
                        newnewHeights[2 * i + 1] = heights[i]
                    }
                    heights = newnewHeights
                }

                val len = heights.size
                // This second smoothing pass writes in place. Each point therefore averages the
                // already-updated previous value with its own and the next original value.
                heights[0] = heights[0] / 2 + heights[1] / 2
                for (i in 1 until len - 1) {
                    heights[i] =
                        heights[i - 1] / 3 + heights[i] / 3 + heights[i + 1] / 3
                }
                heights[len - 1] =
                    heights[len - 2] / 2 + heights[len - 1] / 2
                seekbar.waveform = heights
            }
        }
        withContext(Dispatchers.Main) {
            seekbar.invalidate()
        }
    }
}
