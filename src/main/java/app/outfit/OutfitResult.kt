package app.outfit

/**
 * One outfit shot: the saved frame and the span of the video it shows over, in whole seconds
 * (cropX from, cropY to), which ExportOutfitContinuation hands on as FramePhoto's start and end.
 */
class OutfitResult(@JvmField val path: String, @JvmField val cropX: Int, @JvmField val cropY: Int)
