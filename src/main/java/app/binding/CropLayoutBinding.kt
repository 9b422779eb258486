package app.binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.visualize.photoeditor.CropImageView

/**
 * Views of the crop dialog (layout crop_layout); CropDialog looks them up and builds this.
 */
class CropLayoutBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnAdd: TextView,
    @JvmField val btnBack: FrameLayout,
    @JvmField val cropView: CropImageView,
) : ViewBinding {
    /**
     * The narrowed return type lets callers use the ConstraintLayout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
