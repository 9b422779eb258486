package app.waveform

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The frame gains of a sound file, for drawing its waveform: its samples are taken in frames of
 * 1024 (per channel), and a frame's gain is the square root of its loudest sample summed over
 * the channels. Read here: WAV files holding 16-bit PCM; any other file gives null.
 */
class WaveformData private constructor(private val frameGains: IntArray) {

    /** Told the part read so far (0..1); returning false stops the reading, which then gives null. */
    interface ProgressListener {
        fun reportProgress(fractionComplete: Double): Boolean
    }

    fun getFrameCount(): Int = frameGains.size

    fun getFrameGains(): IntArray = frameGains

    fun count(): Int = frameGains.size

    fun samples(): IntArray = frameGains

    companion object {
        private const val SAMPLES_PER_FRAME = 1024

        @JvmStatic
        fun load(path: String?, listener: ProgressListener?): WaveformData? = create(path, listener)

        @JvmStatic
        fun create(path: String?, listener: ProgressListener?): WaveformData? {
            val file = File(path ?: return null)
            if (!file.isFile || !file.name.lowercase().endsWith(".wav")) return null
            val bytes = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
            if (bytes.remaining() < 12 || bytes.getInt(0) != 0x46464952 || bytes.getInt(8) != 0x45564157) return null
            var channels = 0
            var bits = 0
            var pos = 12
            while (pos + 8 <= bytes.limit()) {
                val id = bytes.getInt(pos)
                val size = bytes.getInt(pos + 4)
                val body = pos + 8
                if (id == 0x20746d66) { // "fmt "
                    if (bytes.getShort(body).toInt() != 1) return null // not PCM
                    channels = bytes.getShort(body + 2).toInt()
                    bits = bytes.getShort(body + 14).toInt()
                } else if (id == 0x61746164) { // "data"
                    if (channels < 1 || bits != 16) return null
                    val end = minOf(bytes.limit(), body + size)
                    val frameBytes = SAMPLES_PER_FRAME * channels * 2
                    val gains = IntArray((end - body + frameBytes - 1) / frameBytes)
                    for (i in gains.indices) {
                        var gain = 0
                        var offset = body + i * frameBytes
                        val frameEnd = minOf(end, offset + frameBytes)
                        while (offset + channels * 2 <= frameEnd) {
                            var value = 0
                            for (k in 0 until channels) value += Math.abs(bytes.getShort(offset + 2 * k).toInt())
                            if (value > gain) gain = value
                            offset += channels * 2
                        }
                        gains[i] = Math.sqrt(gain.toDouble()).toInt()
                        if (listener != null && !listener.reportProgress((i + 1).toDouble() / gains.size)) return null
                    }
                    return WaveformData(gains)
                }
                pos = body + size + (size and 1)
            }
            return null
        }
    }
}
