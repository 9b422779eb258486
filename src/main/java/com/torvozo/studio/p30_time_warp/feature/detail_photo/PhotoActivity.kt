package com.torvozo.studio.p30_time_warp.feature.detail_photo

import android.os.Bundle
import app.ads.NativeAdHelper
import app.binding.ActivityPhotoBinding
import app.detail.HiltActivity
import app.detail.PhotoInterstitialCallback
import java.io.File
import prefs.SharedPrefs

/**
 * Shows the photo passed in the "extract_image_file" extra through ImageDetailFragment (share,
 * delete with a confirmation, back), which PhotoInterstitialCallback places in the container.
 */
class PhotoActivity : HiltActivity<ActivityPhotoBinding>() {
    lateinit var nativeAdHelper: NativeAdHelper
    lateinit var sharedPref: SharedPrefs

    /** Cleared (-1) by the actions that leave or rate from this screen. */
    @JvmField
    var pendingAction = -1

    lateinit var file: File

    override fun createBinding(): ActivityPhotoBinding = ActivityPhotoBinding.inflate(layoutInflater)

    override fun onInitialize(savedInstanceState: Bundle?) {
        file = intent.getSerializableExtra("extract_image_file") as File
        // After recreation the fragment manager restores the detail fragment itself.
        if (savedInstanceState == null) {
            PhotoInterstitialCallback(this).onDismiss()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
