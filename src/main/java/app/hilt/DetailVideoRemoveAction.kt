/*
 * Starts deletion of the video shown in a DetailVideoActivity, choosing the method by platform
 * version.
 */
package app.hilt

import android.os.Build
import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity
import share.FileOptionsDialogFragment
import java.io.File
import androidx.core.os.bundleOf

suspend fun detailVideoRemoveAction (detailVideoActivity: DetailVideoActivity) {
	// On API 30+ the provider handles removal via the activity's result launcher. Below that, a
	// dialog receives the file under "arg_file".
	if (Build.VERSION.SDK_INT >= 30) {
		detailVideoActivity.localVideoProvider.removeVideo(detailVideoActivity.getVideoPath(), detailVideoActivity.resultLauncher)
	} else {
		val confirmRemoveDialog = FileOptionsDialogFragment()
		val bundle = bundleOf("arg_file" to File(detailVideoActivity.getVideoPath()))
		confirmRemoveDialog.arguments = bundle
		confirmRemoveDialog.show(detailVideoActivity.supportFragmentManager, "ConfirmRemoveDialog")
	}
}
