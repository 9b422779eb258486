package app.effects

/**
 * The voice effects a mixer track can carry, as far as the mixer needs them: a new track starts
 * with the default effect, which leaves the sound as it is.
 */
object AudioEffects {
    class Effect(val id: Int)

    /**
     * Id 0. Every new mixer track starts with this effect.
     */
    val defaultEffect = Effect(0)
}
