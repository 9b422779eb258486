package app.trend.state

import java.io.Serializable

/** The bottom panel's tool state for a trend. */
sealed class BottomState : Serializable

/** No tools. */
object NoneState : BottomState()

/** Outfit trend: the highlight switch. */
data class OutfitState(@JvmField var highlight: Boolean = false) : BottomState()

/** Before/after trend: the photo picked with the add-media button (extra_photo). */
data class RecordState(@JvmField var media: String? = null) : BottomState()
