package app.outfit

/** One outfit shot: the saved frame and where it sits in the video. */
class OutfitResult(@JvmField val path: String, @JvmField val cropX: Int, @JvmField val cropY: Int)
