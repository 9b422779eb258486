/*
 * Shows a full-screen bottom-sheet dialog for adding or editing a text overlay, with an input
 * field, a live preview and four pager tabs of editing pages. pageViewModel is shared state: the
 * helper methods read its pageData and restyle tvPreview, and the LiveData observers registered in
 * onViewCreated call back into them. In edit mode the layer is taken from EditVideoViewModel and
 * copied into pageViewModel before the observers are attached. A SoftKeyboardPopup reports
 * keyboard height so the sheet can scroll, and onDestroyView detaches that callback, the text
 * watcher and pending scrolls.
 */
package app.audiosearch.sheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity
import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel
import com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel
import app.binding.EditTextBinding
import app.editor.TextLayer
import app.overlay.TextOverlayUtils
import app.listeners.ClickHandler
import app.listeners.ClickDispatcher
import app.listeners.SecondaryClickDispatcher
import app.listeners.ClickListener
import app.ui.controls.NavigationClickListener
import app.ui.controls.ActionClickListener4
import app.audiosearch.tasks.SwitchObserver
import app.eventstore.IndexedAudioObserver
import app.eventstore.ViewConsumer
import app.audio.TitleObserver
import app.ads.binding.SplitInstallManager
import app.ads.binding.SpeedValueObserver
import app.ads.binding.FadeValueObserver
import app.ads.binding.IndexedPhotoObserver
import app.reverse.ReverseObserver
import app.pitch.PitchValueObserver
import app.offset.OffsetValueObserver
import app.duration.DurationValueObserver
import app.textedit.TextEditFragment
import app.textedit.EditTimeTextFragment
import app.textedit.FontEditFragment
import app.textedit.TextStyleFragment
import app.scroll.DelayedScrollRunnable
import app.audio.adapter.MediaPagerAdapter
import keyboard.SoftKeyboardPopup

class AddTextDialogFragment : BaseBottomSheetDialogFragment() {
    lateinit var binding: EditTextBinding
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var keyboardPopup: SoftKeyboardPopup? = null
    /**
     * Layer being edited; it stays null when new text is created, so onDismiss then leaves nothing
     * to restore.
     */
    var videoItem: TextLayer? = null
    var tabIndicators: ArrayList<AppCompatTextView>? = null
    private lateinit var arrayTabFragment: ArrayList<Fragment>
    var isEditMode = false
    /**
     * Keeps the last negative height reported by the keyboard popup, stored as a positive number,
     * and adds it to later positive heights.
     */
    private var totalScrollOffset = 0
    var lastScrollOffset = 0


    val pageViewModel: PageViewModel by viewModels()

    /**
     * Copies every edit of edtText into tvPreview so the preview follows typing; the other two
     * callbacks do nothing.
     */
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            binding.tvPreview.text = charSequence
        }

        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
    }

    /**
     * The theme read here is the one set by setStyle in onCreate. The window gets a transparent
     * background and -1 (MATCH_PARENT) size in both directions, so the sheet draws edge to edge.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(-1, -1)
            setOnShowListener(ShowListener(this@AddTextDialogFragment))
        }
    }

    /**
     * Clears focus first, then asks InputMethodManager to hide the keyboard for the view's window
     * token.
     */
    fun hideKeyboard(view: View) {
        view.clearFocus()
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    /**
     * Acts only when pageData.bold is set. It builds a rounded drawable from the RGB of textColor
     * and the alpha in pageData.alpha, for example textColor 0xFF112233 with alpha 128 gives
     * argb(128, 0x11, 0x22, 0x33). The corner radius is outlineAlpha converted from dp to px.
     */
    fun toggleTextBackground() {
        val pageDataFlow = pageViewModel.pageData
        if (pageDataFlow.bold) {
            val red = Color.red(pageDataFlow.textColor)
            val green = Color.green(pageDataFlow.textColor)
            val blue = Color.blue(pageDataFlow.textColor)
            val bg = GradientDrawable()
            val alpha = pageDataFlow.alpha
            bg.setColor(Color.argb(alpha, red, green, blue))
            bg.cornerRadius = TextOverlayUtils.dpToPx(requireActivity(), pageDataFlow.outlineAlpha).toFloat()
            binding.tvPreview.background = bg
        }
    }

    /**
     * Text color takes its RGB from pageData.backgroundColor and its alpha from pageData.opacity,
     * so changing either one and calling this restyles the preview.
     */
    fun updateTextColor() {
        val pageDataFlow = pageViewModel.pageData
        val red = Color.red(pageDataFlow.backgroundColor)
        val green = Color.green(pageDataFlow.backgroundColor)
        val blue = Color.blue(pageDataFlow.backgroundColor)
        val opacity = pageDataFlow.opacity
        binding.tvPreview.setTextColor(Color.argb(opacity, red, green, blue))
    }

    /**
     * A non-zero color becomes a rounded background using pageData.alpha and outlineAlpha, as in
     * toggleTextBackground. Zero means no background.
     */
    fun updateBackgroundColor(color: Int) {
        if (color != 0) {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val bg = GradientDrawable()
            bg.setColor(Color.argb(pageViewModel.pageData.alpha, red, green, blue))
            bg.cornerRadius = TextOverlayUtils.dpToPx(requireActivity(), pageViewModel.pageData.outlineAlpha).toFloat()
            binding.tvPreview.background = bg
        } else {
            // No background color: drop the background and restore the default padding
            binding.tvPreview.background = null
            // These calls also write 2 and 8 into pageData.offsetY and letterSpacing, so the
            // stored padding matches the reset.
            setTextPaddingVertical(2)
            setTextPaddingHorizontal(8)
        }
        // Reapplies full width only when isMuted holds true; null or false leaves the layout
        // params untouched.
        val fullWidth = pageViewModel.isMuted.value
        if (fullWidth != null && fullWidth) {
            setFullWidth(fullWidth)
        }
    }

    /**
     * Does nothing unless pageData.bold is set. Otherwise it stores the flag in pageData.italic
     * and switches the preview width between -1 (MATCH_PARENT) and -2 (WRAP_CONTENT), with height
     * always wrapping.
     */
    fun setFullWidth(isActive: Boolean) {
        val pageDataFlow = pageViewModel.pageData
        if (pageDataFlow.bold) {
            pageDataFlow.italic = isActive
            if (isActive) {
                binding.tvPreview.layoutParams = LinearLayoutCompat.LayoutParams(-1, -2)
            } else {
                binding.tvPreview.layoutParams = LinearLayoutCompat.LayoutParams(-2, -2)
            }
        }
    }

    /**
     * Keeps left and right padding and sets top and bottom to v dp in pixels. pageData.offsetY
     * stores the dp value v, not the pixel value.
     */
    fun setTextPaddingVertical(v: Int) {
        val pageDataFlow = pageViewModel.pageData
        val paddingLeft = binding.tvPreview.paddingLeft
        val px = TextOverlayUtils.dpToPx(requireActivity(), v)
        val paddingRight = binding.tvPreview.paddingRight
        val px2 = TextOverlayUtils.dpToPx(requireActivity(), v)
        binding.tvPreview.setPadding(paddingLeft, px, paddingRight, px2)
        pageDataFlow.offsetY = v
    }

    /**
     * Mirror of the vertical setter: top and bottom stay, left and right become h dp in pixels,
     * and the dp value is stored in pageData.letterSpacing.
     */
    fun setTextPaddingHorizontal(h: Int) {
        val pageDataFlow = pageViewModel.pageData
        val paddingLeft = TextOverlayUtils.dpToPx(requireActivity(), h)
        val paddingTop = binding.tvPreview.paddingTop
        val px = TextOverlayUtils.dpToPx(requireActivity(), h)
        val paddingBottom = binding.tvPreview.paddingBottom
        binding.tvPreview.setPadding(paddingLeft, paddingTop, px, paddingBottom)
        pageDataFlow.letterSpacing = h
    }

    /**
     * A negative height only records an offset. For example, -40 stores 40, then a height of 300
     * gives 340, which is above 250 and differs from the last value 0, so a scroll is posted after
     * 100 ms. A repeated 300 gives 340 again and is skipped.
     */
    private val popupListener = object : SoftKeyboardPopup.KeyboardHeightCallback {
        override fun onKeyboardHeightChanged(height: Int) {
            if (height < 0) {
                totalScrollOffset = -height
                return
            }
            val totalOffset = height + totalScrollOffset
            if (totalOffset > 250 && totalOffset != lastScrollOffset) {
                lastScrollOffset = totalOffset
                mainHandler.postDelayed(DelayedScrollRunnable(this@AddTextDialogFragment, 3), 100)
            }
        }
    }

    /**
     * Lazy, so it is created on first use from the listener or onDestroyView. It runs on the main
     * looper, so posted scrolls touch views on the UI thread.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * setStyle must run before the dialog is built, because onCreateDialog passes the resulting
     * theme to BottomSheetDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding =  EditTextBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val ed = binding.edtText
        hideKeyboard(ed)
        // Drops any delayed scroll still queued by the keyboard listener, so none runs against a
        // destroyed view.
        mainHandler.removeCallbacksAndMessages(null)
        val popup = keyboardPopup
        if (popup != null) popup.removeHeightChangeCallback(
            popupListener
        )
        binding.edtText.removeTextChangedListener(textWatcher)
    }

    // Keeps the sheet expanded as soon as the user starts dragging it
    val behaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // State 1 is BottomSheetBehavior.STATE_DRAGGING and 3 is STATE_EXPANDED. While
        // bottomSheetBehavior is still null the drag is left alone.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == 1) {
                val bounds = bottomSheetBehavior
                if (bounds != null) {
                    bounds.setState(3)
                    return
                }
                return
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Sets the edited layer's visible flag back to true when the dialog closes by any path.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        val bounds = videoItem
        if (bounds != null) {
            bounds.visible = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tabIndicators = java.util.ArrayList(listOf(binding.ivEditText, binding.ivEditTime, binding.ivEditFont, binding.ivEditColor))
        arrayTabFragment = java.util.ArrayList<Fragment>(listOf(TextEditFragment(), EditTimeTextFragment(), FontEditFragment(), TextStyleFragment()))
        binding.viewPager.adapter = MediaPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, arrayTabFragment)
        // Swiping is disabled, so only the four tab views change pages. Two pages on each side
        // stay alive, which with four tabs keeps most of them created.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 2
        // The mode comes from pageViewModel, not from the fragment arguments. Creating new text
        // rebinds the view model's own pageData.
        isEditMode = pageViewModel.isEditMode
        if (isEditMode.not()) {
            pageViewModel.bindData(pageViewModel.pageData)
        } else {
            // The layer is read from the activity-scoped EditVideoViewModel only when hosted by
            // EditVideoActivity. Any other host leaves videoItem null and the dialog dismisses
            // itself.
            if (requireActivity() is EditVideoActivity) {
                videoItem = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
                    .get(EditVideoViewModel::class.java).speedState.value
            }
            if (videoItem == null) {
                dismiss()
            } else {
                pageViewModel.pageSource = videoItem
                pageViewModel.bindData(videoItem!!.config)
                binding.edtText.setText(videoItem!!.config.text)
                binding.tvPreview.setText(videoItem!!.config.text)
                // Copies the layer's visible2, bitmapWidth and bitmapHeight into isFirstLoad,
                // pageIndex and pageCount, in that pairing.
                val pageViewModel = pageViewModel
                val visible = videoItem!!.visible2
                val bitmapWidth = videoItem!!.bitmapWidth
                val pageIndex = videoItem!!.bitmapHeight
                pageViewModel.isFirstLoad = visible
                pageViewModel.pageIndex = bitmapWidth
                pageViewModel.pageCount = pageIndex
            }
        }
        // The observers are registered after the data is bound and use the fragment as lifecycle
        // owner. Each receives this fragment and a numeric argument.
        pageViewModel.fontValue.observe(this, TitleObserver(this, 2))
        pageViewModel.segmentInfo.observe(this, SwitchObserver(this, 1))
        pageViewModel.startValue.observe(this, ViewConsumer(this, 6))
        pageViewModel.endValue.observe(this, SplitInstallManager(this, 3))
        pageViewModel.speedValue.observe(this, SpeedValueObserver(this, 3))
        pageViewModel.isReversed.observe(this, ReverseObserver(this, 4))
        pageViewModel.isMuted.observe(this, IndexedAudioObserver(this, 5))
        pageViewModel.volumeValue.observe(this, IndexedPhotoObserver(this, 6))
        pageViewModel.pitchValue.observe(this, PitchValueObserver(this, 7))
        pageViewModel.fadeValue.observe(this, FadeValueObserver(this, 4))
        pageViewModel.offsetValue.observe(this, OffsetValueObserver(this, 3))
        pageViewModel.durationValue.observe(this, DurationValueObserver(this, 3))
        val activity = requireActivity()
        // A new popup is created for every view, and its callback is removed again in
        // onDestroyView.
        keyboardPopup = SoftKeyboardPopup(activity)
        val popup = keyboardPopup
        if (popup != null) {
            popup.addHeightChangeCallback(popupListener)
        }


        // Listeners are attached only after setText above, so the preview was already filled
        // directly for an edited layer.
        binding.edtText.addTextChangedListener(textWatcher)
        binding.frDone.setOnClickListener(ClickHandler(this, 5))
        binding.edtText.setOnFocusChangeListener(FocusChangeListener(this))
        binding.frClose.setOnClickListener(ClickListener(this, 4))
        binding.ivEditText.setOnClickListener(NavigationClickListener(this, 4))
        binding.ivEditTime.setOnClickListener(ClickDispatcher(this, 5))
        binding.ivEditColor.setOnClickListener(SecondaryClickDispatcher(this, 5))
        binding.ivEditFont.setOnClickListener(ActionClickListener4(this, 5))
        binding.viewPager.registerOnPageChangeCallback(TabPageChangeListener(this))
    }

    companion object {
        @JvmField
        var onItemChangeCallback: (TextLayer, Boolean) -> Unit = { videoTextFloatingItem, _ -> }

        /**
         * Packs the arguments under "edit_mode", "time_max" and "media". bundleOf accepts only
         * types a Bundle can hold, so the media value must be one of them.
         */
        fun newInstance(isEditMode: Boolean, videoDuration: Int?, videoItem: Any?): AddTextDialogFragment {
            return AddTextDialogFragment().apply {
                arguments = bundleOf("edit_mode" to isEditMode, "time_max" to videoDuration, "media" to videoItem)
            }
        }
    }

    /**
     * keyboardPopup is null until onViewCreated runs, so the safe calls here and in onResume skip
     * it before that.
     */
    override fun onPause() {
        super.onPause()
        keyboardPopup?.onPause()
    }

    override fun onResume() {
        super.onResume()
        keyboardPopup?.onResume()
    }
}
