package model

import app.filter.MusicFilter
import app.trend.state.BottomState
import app.trend.state.RecordState
import java.io.Serializable

/**
 * One trend's scan settings: its preview video (assets), the bottom panel's tool state, the music
 * filter mixed into the recording, the credit text and a fixed record length in ms.
 */
data class ScanSettings(
    @JvmField val trendId: Int,
    @JvmField val id: String,
    @JvmField val videoFile: String,
    @JvmField val state: BottomState? = null,
    @JvmField val audio: MusicFilter? = null,
    @JvmField val linkTextRes: Int? = null,
    @JvmField val duration: Int? = null
) : Serializable {

    /** Drops what the last scan picked for this trend (the before/after photo). */
    fun clear() {
        (state as? RecordState)?.media = null
    }
}
