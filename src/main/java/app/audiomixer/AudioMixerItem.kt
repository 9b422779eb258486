/*
 * Represents one audio clip placed on a mixer timeline and owns the MediaPlayer that plays it. The
 * clip's timing is its start time and duration, and it also carries volume, fades, a loop flag and
 * an effect. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so the two must change together. prepare() replaces the player, and the play, pause, seek and
 * resume calls act on that current player. Seeking turns a timeline time into an offset inside the
 * audio, wrapping by the audio length and then adding durationAudioStart. Equality and hashing use
 * only id.
 */
package app.audiomixer

import android.media.MediaPlayer
import android.os.Parcel
import android.os.Parcelable
import effects.EffectCatalog
import app.media.model.Audio

/**
 * duration defaults to the audio's own duration, and originalAudio defaults to a copy of audio
 * built by Audio.copy.
 */
data class AudioMixerItem @JvmOverloads constructor(
    @JvmField val id: Int,
    @JvmField var audio: Audio,
    @JvmField var startTime: Int = 0,
    @JvmField var level: Int = 0,
    @JvmField var volume: Int = 100,
    @JvmField var duration: Int = audio.duration,
    @JvmField var originalAudio: Audio = Audio.copy(audio, 0, null, null, null, 0, 0, null, null, null, 0, 0, false, 4095),
    @JvmField var fadeIn: Float = 0f,
    @JvmField var fadeOut: Float = 0f,
    @JvmField var loop: Boolean = true,
    @JvmField var effectId: Int = EffectCatalog.effects[0].id
) : Parcelable, PlayerHost {
    /**
     * Set by play() after its first seek to durationAudioStart, so later play() calls do not jump
     * back; nothing here resets it.
     */
    var seekedToStart = false
    var volumeEnvelope: DoubleArray? = null

    /**
     * A player exists from construction, but it has no data source until prepare() replaces it.
     */
    @JvmField var player = MediaPlayer()

    /**
     * The boolean loop is stored as an int, and any non-zero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Audio.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        Audio.CREATOR.createFromParcel(parcel),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt()
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        audio.writeToParcel(parcel, flags)
        parcel.writeInt(startTime)
        parcel.writeInt(level)
        parcel.writeInt(volume)
        parcel.writeInt(duration)
        originalAudio.writeToParcel(parcel, flags)
        parcel.writeFloat(fadeIn)
        parcel.writeFloat(fadeOut)
        parcel.writeInt(if (loop) 1 else 0)
        parcel.writeInt(effectId)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<AudioMixerItem> {
        override fun createFromParcel(parcel: Parcel): AudioMixerItem {
            return AudioMixerItem(parcel)
        }
        
        override fun newArray(size: Int): Array<AudioMixerItem?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * The end is exclusive: startTime 1000 with duration 500 gives 1500, and the range checks
     * below treat 1500 as outside.
     */
    val endTime: Int
        get() = this.startTime + this.duration

    override fun prepare(): Boolean {
        var isSuccess = true
        // The old player is released before the new one is built. If any later step throws, the
        // method returns false and leaves that new, possibly unprepared player in place.
        this.player.release()
        try {
            this.player = MediaPlayer()
            this.player.setDataSource(this.audio.url)
            this.player.prepare()
            this.player.isLooping = true
            // Volume 0..100 becomes a 0..1 gain, so 75 gives 0.75 for both channels.
            val volume: Float = this.volume / 100f
            this.player.setVolume(volume, volume)
        } catch (e: Exception) {
            isSuccess = false
        }

        return isSuccess
    }

    /**
     * Only the timing and volume fields are kept. originalAudio becomes a new copy of the current
     * audio, and fades, loop and effect fall back to their defaults.
     */
    fun copyWithoutOriginal(): AudioMixerItem {
        return AudioMixerItem(
            this.id,
            this.audio,
            this.startTime,
            this.level,
            this.volume,
            this.duration
        )
    }

    val isPlaying: Boolean
        get() = player.isPlaying

    /**
     * Only id is compared, which matches hashCode returning id, so two items with equal ids count
     * as equal whatever their other fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) {
            return false
        } else {
            return id == (other as AudioMixerItem).id
        }
    }

    override fun hashCode(): Int {
        return this.id
    }

    /**
     * Strict comparisons mean items that only touch at an edge are not
     * reported as overlapping.
     */
    fun overlaps(ci: AudioMixerItem): Boolean {
        // For example, A spanning 0..1000 and B spanning 1000..2000 do not overlap, because A's
        // end of 1000 is not greater than B's start of 1000.
        return (this.startTime <= ci.startTime && this.endTime > ci.startTime) || (this.startTime > ci.startTime && this.startTime < ci.endTime)
    }

    override fun pause() {
        if (isPlaying) player.pause()
    }

    override fun play() {
        if (!isPlaying) {
            player.start()
            val startOfAudio = this.audio.durationAudioStart
            // The jump to durationAudioStart happens only on the first play with a positive start
            // offset.
            if (startOfAudio <= 0 || seekedToStart) return
            seekedToStart = true
            player.seekTo(startOfAudio)
        }
    }

    override fun seekToPosition(time: Int) {
        // Times outside the item's range [startTime, endTime) are ignored.
        if (this.startTime <= time && this.endTime > time) {
            if (time - this.startTime > this.audio.duration) {
                // Wraps the offset into one audio length: with startTime 0, an audio duration of
                // 3000 and time 7000, the result is 7000 - 2*3000 = 1000, and durationAudioStart
                // is then added.
                val modulatedPosition =
                    (time - this.startTime) - ((time - this.startTime) / this.audio.duration) * this.audio.duration
                player.seekTo(modulatedPosition.getDurationAudio())
            } else
                player.seekTo(
                    (time - this.startTime).getDurationAudio()
                )
        }
    }

    override fun resumeAt(position: Int) {
        // Acts only when the player is idle and the position lies in range. It starts first and
        // then seeks, so with startTime 2000, position 9000 and duration 3000 it seeks to 1000
        // plus the start offset.
        if (!isPlaying && this.startTime <= position && this.endTime > position) {
            player.apply {
                start()
                // Like seekToPosition, the offset wraps first and the start offset is added after.
                seekTo(((position - this@AudioMixerItem.startTime) % audio.duration).getDurationAudio())
            }
        }
    }

    override fun toString(): String {
        return "AudioMixerItem(id=$id, audio=$audio, startTime=$startTime, level=$level, volume=$volume, duration=$duration, originalAudio=$originalAudio, fadeInt=$fadeIn, fadeOut=$fadeOut, loop=$loop, effectID=$effectId)"
    }

    /**
     * Shifts a clip-relative offset by durationAudioStart when that value is positive.
     */
    private fun Int.getDurationAudio(): Int {
        val durationAudioStart = this@AudioMixerItem.audio.durationAudioStart
        return if (durationAudioStart > 0) {
            this + durationAudioStart
        } else this
    }

}
