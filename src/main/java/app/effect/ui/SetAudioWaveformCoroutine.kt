/*
 * Turns a recording's stored waveform into a 0..1 amplitude curve for the effect seekbar. Samples
 * are smoothed, scaled into 0..255 and histogrammed to find low and high cutoffs. They are then
 * stretched between those cutoffs, squared, upsampled when short and smoothed again. The seekbar
 * is invalidated on the main thread even when no waveform loads.
 */
package app.effect.ui

import app.media.model.Audio
import app.waveform.WaveformData
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.EffectAudioSeekbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setAudioWaveform(seekbar: EffectAudioSeekbar, audioData: Audio) {
    seekbar.maxProgress = audioData.duration
    var effectWaveform: DoubleArray? = null
    var resultCount = 0
    var resultArr: DoubleArray? = null
    val waveform = WaveformData.load(audioData.url, null)
    if (waveform != null) {
        seekbar.waveformSource = waveform
        val count = waveform.count()
        val sdata = waveform.samples()

        var i: Int
        val arr = DoubleArray(count)
        // The edge averages read sdata[1] and sdata[count - 2], so short inputs skip the whole
        // pipeline.
        if (count < 3) {
            // too few samples to smooth, show an empty waveform
            seekbar.waveform = DoubleArray(3)
        } else {
            // Small averaging window
            arr[0] = sdata[0] / 2.0 + sdata[1] / 2.0
            i = 1
            while (i < count - 1) {
                arr[i] = sdata[i - 1] / 3.0 + sdata[i] / 3.0 + sdata[i + 1] / 3.0
                i++
            }
            arr[count - 1] = sdata[count - 2] / 2.0 + sdata[count - 1] / 2.0
            // Starting at 1.0 keeps scaleFactor at 1.0 unless a smoothed value passes 255; a peak
            // of 510 gives 0.5.
            var max = 1.0
            i = 0
            while (i < count) {
                if (arr[i] > max) {
                    max = arr[i]
                }
                i++
            }
            var scaleFactor = 1.0 // no scaling by default
            if (max > 255.0) { // scale down so the peak fits in 255
                scaleFactor = 255.0 / max
            }
            var gnuplotpipe: IntArray
            gnuplotpipe = IntArray(256)
            var min = 0.0
            // From here max tracks the highest histogram bin actually hit.
            max = min
            i = 0
            while (i < count) {
                var `val` = (arr[i] * scaleFactor).toInt()
                if (`val` < 0) {
                    `val` = 0
                }
                if (`val` > 255) {
                    `val` = 255
                }
                if (`val` > max) {
                    max = `val`.toDouble() //find max
                }
                gnuplotpipe[`val`]++ //build histogram of 256 bins
                i++
            }
            // now find the left and right percentile cutoffs
            var n = 0.0
            var total = 0
            // Climbs from bin 0 until count / 20 samples are passed; for 1000 samples that is 50.
            // With fewer than 20 samples the target is 0, so min stays 0.
            while (n < 255.0 && total < count / 20) { //from 0 to 255
                total += gnuplotpipe[n.toInt()]
                n++
            }
            min = n
            n = max
            total = 0
            // Descends from the top bin, stopping at 2, until count / 45 samples are passed; the
            // stopping point becomes the high cutoff.
            while (n > 2.0 && total < count / 45) { //from max down to 2
                total += gnuplotpipe[n.toInt()]
                n--
            }
            max = n
            var dVal = max
            val db = min
            // For cutoffs 10 and 200, r is 190; r falls back to 1.0 when the cutoffs meet or
            // cross, so the division stays finite.
            var r = if (dVal > db) dVal - db else 1.0
            resultCount = count
            resultArr = DoubleArray(count)
            i = 0
            while (i < count) {
                // Values at or below the low cutoff map to 0, values at or above the high cutoff
                // map to 1, and squaring lowers mid values (0.5 becomes 0.25).
                var `val` = (arr[i] * scaleFactor - db) / r
                if (`val` < 0) {
                    `val` = 0.0
                }
                if (`val` > 1) {
                    `val` = 1.0
                }
                resultArr!![i] = `val` * `val`
                i++
            }
            when {
                // Under 200 points, each point becomes four, stepping from its predecessor in
                // quarters; the first point ramps up from zero. 150 points give 600.
                resultCount < 200 -> {
                    effectWaveform = DoubleArray(resultCount * 4)
                    effectWaveform[0] = resultArr[0] * 0.25
                    effectWaveform[1] = resultArr[0] * 0.5
                    effectWaveform[2] = resultArr[0] * 0.75
                    effectWaveform[3] = resultArr[0]
                    i = 1
                    while (i < resultCount) {
                        effectWaveform[i * 4] = (resultArr[i - 1] * 3.0 + resultArr[i]) * 0.25
                        effectWaveform[i * 4 + 1] = (resultArr[i - 1] + resultArr[i]) * 0.5
                        effectWaveform[i * 4 + 2] = (resultArr[i] * 3.0 + resultArr[i - 1]) * 0.25
                        effectWaveform[i * 4 + 3] = resultArr[i]
                        i++
                    }
                }
                // From 200 to 399 points, a midpoint is added before each point, so 300 points
                // give 600; longer curves are kept as they are.
                resultCount < 400 -> {
                    effectWaveform = DoubleArray(resultCount * 2)
                    effectWaveform[0] = resultArr[0] * 0.5
                    effectWaveform[1] = resultArr[0]
                    i = 1
                    while (i < resultCount) {
                        effectWaveform[i * 2] = (resultArr[i - 1] + resultArr[i]) * 0.5
                        effectWaveform[i * 2 + 1] = resultArr[i]
                        i++
                    }
                }
                else -> effectWaveform = resultArr
            }

            // This pass runs in place, so each value averages an already-smoothed left neighbour
            // with its own unsmoothed value and its right neighbour.
            resultCount = effectWaveform!!.size
            effectWaveform[0] = effectWaveform[0] / 2.0 + effectWaveform[1] / 2.0
            i = 1
            while (i < resultCount - 1) {
                effectWaveform[i] = effectWaveform[i - 1] / 3.0 + effectWaveform[i] / 3.0 + effectWaveform[i + 1] / 3.0
                i++
            }
            effectWaveform[resultCount - 1] = effectWaveform[resultCount - 2] / 2.0 + effectWaveform[resultCount - 1] / 2.0

            seekbar.waveform = effectWaveform
        }
    }

    // Only the invalidate call is switched to Dispatchers.Main; everything before it runs in the
    // caller's context.
    withContext(Dispatchers.Main) {
        seekbar.invalidate()
    }
}
