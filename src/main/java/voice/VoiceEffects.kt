package voice

import effects.EffectCatalog

/**
 * An effect of effects.EffectCatalog read as the voice changer's settings: its nine values by
 * name, in ChangeState's order, and its mode (the filter type) as filterResonance.
 */
object VoiceEffects {
    class Config(@JvmField val effect: EffectCatalog.EffectItem) {
        val id get() = effect.id
        /**
         * Indices 0 to 8 follow the catalog's float order; swapping two getters swaps the settings
         * of every effect.
         */
        val pitchShift get() = effect.floats[0]
        val tempo get() = effect.floats[1]
        val echoMix get() = effect.floats[2]
        val reverbMix get() = effect.floats[3]
        val flangerDepth get() = effect.floats[4]
        val filterFrequency get() = effect.floats[5]
        val volume get() = effect.floats[6]
        val echoDelay get() = effect.floats[7]
        val reverbRoomSize get() = effect.floats[8]
        val filterResonance: String get() = effect.mode
    }

    @JvmStatic
    fun toConfig(effect: EffectCatalog.EffectItem) = Config(effect)
}
