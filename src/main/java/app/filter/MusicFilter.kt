package app.filter

import java.io.Serializable

/** A trend's sound: a raw resource copied to filter_dir under fileName; durationMs its length. */
data class MusicFilter(@JvmField val fileName: String, @JvmField val resId: Int, @JvmField val durationMs: Int) : Serializable
