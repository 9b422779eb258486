package app.waveform

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.nio.ByteOrder

/**
 * The frame gains of a sound file, for drawing its waveform: its samples are taken in frames of
 * 1024 (per channel), and a frame's gain is the square root of its loudest sample summed over
 * the channels. Any format the platform reads: MediaExtractor gives the file's first audio track
 * and MediaCodec decodes it to 16-bit PCM; a file without one gives null.
 */
class WaveformData private constructor(private val frameGains: IntArray) {

    /** Told the part read so far (0..1); returning false stops the reading, which then gives null. */
    interface ProgressListener {
        fun reportProgress(fractionComplete: Double): Boolean
    }

    fun getFrameCount(): Int = frameGains.size

    fun getFrameGains(): IntArray = frameGains

    /**
     * Same as getFrameCount.
     */
    fun count(): Int = frameGains.size

    /**
     * Returns the array itself, not a copy; changing it changes this waveform.
     */
    fun samples(): IntArray = frameGains

    companion object {
        private const val SAMPLES_PER_FRAME = 1024
        private const val TIMEOUT_US = 10_000L

        @JvmStatic
        fun load(path: String?, listener: ProgressListener?): WaveformData? = create(path, listener)

        @JvmStatic
        fun create(path: String?, listener: ProgressListener?): WaveformData? {
            val extractor = MediaExtractor()
            try {
                // A null path gives null. The finally below still releases the extractor.
                extractor.setDataSource(path ?: return null)
                val track = (0 until extractor.trackCount).firstOrNull {
                    extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
                } ?: return null
                val format = extractor.getTrackFormat(track)
                extractor.selectTrack(track)
                // The track was picked by a non-null audio mime type, so the !! holds.
                val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
                codec.configure(format, null, null, 0)
                codec.start()
                try {
                    return decode(extractor, codec, format, listener)
                } finally {
                    codec.stop()
                    codec.release()
                }
            } catch (e: Exception) {
                // A file the platform cannot open or decode has no waveform.
                return null
            } finally {
                extractor.release()
            }
        }

        /** Feeds the selected track to the decoder and folds its PCM output into frame gains. */
        private fun decode(extractor: MediaExtractor, codec: MediaCodec, format: MediaFormat, listener: ProgressListener?): WaveformData? {
            // With no duration known, progress is never reported and the read cannot be cancelled.
            val durationUs = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
            // Decoded output can have another channel count than the track; the format-change case
            // below updates it.
            var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val gains = ArrayList<Int>()
            var gain = 0
            var frameSamples = 0
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            while (true) {
                if (!inputDone) {
                    // A short timeout lets the loop go on to drain output while no input buffer is
                    // free.
                    val input = codec.dequeueInputBuffer(TIMEOUT_US)
                    if (input >= 0) {
                        val size = extractor.readSampleData(codec.getInputBuffer(input)!!, 0)
                        if (size < 0) {
                            // An empty buffer flagged end of stream tells the decoder no input
                            // follows. Draining goes on until the output carries the same flag.
                            codec.queueInputBuffer(input, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(input, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                            // Progress is the sample time over the duration, e.g. 2500000 of
                            // 10000000 µs gives 0.25.
                            if (listener != null && durationUs > 0 && !listener.reportProgress(minOf(1.0, extractor.sampleTime.toDouble() / durationUs))) return null
                        }
                    }
                }
                val output = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    channels = codec.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                } else if (output >= 0) {
                    val pcm = codec.getOutputBuffer(output)!!.order(ByteOrder.nativeOrder()).asShortBuffer()
                    // Reads one sample of each channel at a time; a trailing incomplete group in a
                    // buffer is dropped.
                    while (pcm.remaining() >= channels) {
                        var value = 0
                        // toInt comes before abs, so -32768 gives 32768 without overflowing a
                        // short. E.g. stereo -3000 and 2000 sum to 5000.
                        for (k in 0 until channels) value += Math.abs(pcm.get().toInt())
                        if (value > gain) gain = value
                        // frameSamples counts channel groups, so a frame is 1024 samples of each
                        // channel.
                        if (++frameSamples == SAMPLES_PER_FRAME) {
                            // E.g. a frame whose loudest sum is 5000 gets a gain of 70.
                            gains.add(Math.sqrt(gain.toDouble()).toInt())
                            gain = 0
                            frameSamples = 0
                        }
                    }
                    codec.releaseOutputBuffer(output, false)
                    // The end-of-stream buffer is released before the loop ends.
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            // A last partial frame still gets a gain, so 1500 samples give 2 frames. A track that
            // decodes to nothing gives an empty array, not null.
            if (frameSamples > 0) gains.add(Math.sqrt(gain.toDouble()).toInt())
            return WaveformData(gains.toIntArray())
        }
    }
}
