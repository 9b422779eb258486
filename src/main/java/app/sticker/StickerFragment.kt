/*
 * Drives the sticker panel of the video editor: it loads emoji sticker packs off the main thread,
 * lists them, and turns a picked sticker into an ImageLayer on the shared editor of the hosting
 * EditVideoActivity. The panel moves through state between a select mode, where packs and stickers
 * are shown, and a confirm mode, where the list of added stickers is shown, and Close and Add
 * branch on that state. imageLayer tracks the layer the panel last put or picked, so a later pick
 * can replace its art instead of adding another layer. Each layer carries its pro flag in
 * mirrored, which lockedStickerShown reads.
 */
package app.sticker

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity
import com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel
import app.binding.FragmentStickerBinding
import app.editor.ImageLayer
import app.editor2.EmojiAdapter
import app.overlay.EmojiSticker
import app.overlay.EmojiStickerLoader
import extensions.fadIn
import extensions.hide
import extensions.show
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.SharedPrefs
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity
import javax.inject.Inject

class StickerFragment : HiltBindingFragment<FragmentStickerBinding>() {
    /**
     * 1 means select mode and 2 means confirm mode. Only showSelectMode and showConfirmMode set
     * it, and both Close and Add branch on it.
     */
    @JvmField var state: Int = 1
    override fun createBinding(): FragmentStickerBinding {
        return FragmentStickerBinding.inflate(layoutInflater)
    }

    /**
     * Content string of the last sticker picked in the grid. Add does nothing while it is empty,
     * and the package adapter's callback passes it on so the grid knows which emoji to mark in the
     * chosen category.
     */
    @JvmField
    var selectedSticker = ""
    /** Whether the selected sticker is a VIP one. */
    @JvmField
    var selectedVip = false

    val viewModel: EditVideoViewModel by activityViewModels()

    private lateinit var emojiAdapter: StickerPackageAdapter
    @JvmField
    var stickerAdapter: EmojiAdapter? = null
    @JvmField
    var addedStickerAdapter: AddedStickerAdapter? = null
    /**
     * The cast runs lazily on first use, so this must only be read while the fragment is attached
     * to an EditVideoActivity. Any other host makes it throw ClassCastException.
     */
    val editActivity by lazy { activity as EditVideoActivity }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Choosing a category hands it, with the current selection, to the sticker grid. Until the
        // grid adapter exists, the safe call skips this.
        emojiAdapter = StickerPackageAdapter(requireActivity()){ category ->
            stickerAdapter?.selectEmoji(category, selectedSticker)
        }
        binding.rvPackage.adapter = emojiAdapter

        // The three callbacks handle edit, remove and select on an added sticker, in that order.
        // Each looks the layer up in the editor's frameLayers. indexOf gives -1 for a layer that
        // is no longer there, and the indices check turns that into a no-op.
        addedStickerAdapter = AddedStickerAdapter(requireActivity(),
            { selected ->
            val position = editActivity.getEditor().frameLayers.indexOf(selected)
            if (position in editActivity.getEditor().frameLayers.indices) {
                val layer = editActivity.getEditor().frameLayers[position]
                editActivity.getEditor().setActiveLayer(layer)

                binding.rvStickerAdded.scrollToPosition(position)

                imageLayer = layer
                // The edit button opens the sticker's time panel (VideoEditFragment) on this layer.
                VideoEditFragment().apply { arguments = androidx.core.os.bundleOf("arg_drawable_video_floating_item" to layer) }
                    .show(editActivity.supportFragmentManager, "VideoEditFragment")
            }
        },{ removed ->
                val position = editActivity.getEditor().frameLayers.indexOf(removed)
                if (position in editActivity.getEditor().frameLayers.indices) {
                editActivity.getEditor().removeFrame(position)
            }
        },{ layer ->
            val position = editActivity.getEditor().frameLayers.indexOf(layer)
            if (position in editActivity.getEditor().frameLayers.indices) {
                editActivity.getEditor().setActiveLayer(layer)

                binding.rvStickerAdded.scrollToPosition(position)

                imageLayer = layer
            }
        })

        binding.rvStickerAdded.adapter = addedStickerAdapter

        // Packs load on the IO dispatcher and the adapters are built back on Main. The scope
        // belongs to the view lifecycle, so the work is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val data = EmojiStickerLoader(requireActivity(), null).invokeSuspend(Unit) as ArrayList<EmojiSticker>
            withContext(Dispatchers.Main) {
                emojiAdapter.updateItems(data)
                if (stickerAdapter == null) {
                    // Created only once and seeded with the first pack, so the loader must return
                    // at least one pack or data[0] throws. Each pick stores the content and pro
                    // flag, then loads the bitmap asynchronously through Glide.
                    stickerAdapter = EmojiAdapter(
                        data[0], requireContext()
                    ) { stickerContent, isProSticker, stickerName, _ ->
                        selectedSticker = stickerContent
                        selectedVip = isProSticker
                        Glide.with(requireActivity()).asBitmap().load(stickerContent)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap, transition: Transition<in Bitmap?>?
                                ) {
                                    // The layer this panel last put or picked on the preview is looked up. When
                                    // it matches an existing frame layer that layer's bitmap is
                                    // replaced; otherwise a new draggable, scalable layer is
                                    // added.
                                    val position = editActivity.getEditor().frameLayers.indexOf(imageLayer)
                                    if (position in editActivity.getEditor().frameLayers.indices) {
                                        val layer = editActivity.getEditor().frameLayers[position]
                                        layer.drawable = BitmapDrawable(resources, resource)
                                        // The swapped-in art brings its VIP flag, and OK checks this layer.
                                        layer.mirrored = isProSticker
                                        imageLayer = layer
                                    } else {
                                        val layer =  ImageLayer(BitmapDrawable(resources, resource), stickerContent, 0, 0, isProSticker)

                                        editActivity.getEditor().addLayer(layer)
                                        imageLayer = layer
                                    }

                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }

                    binding.rvSticker.adapter = stickerAdapter

                }
            }
        }
    }

    override fun onSetup() {
        binding.btnOk.setOnClickListener {
            onDoneClick()
        }
        binding.btnClose.setOnClickListener {
            // Close leaves the panel from select mode, while from confirm mode it returns to the
            // pickers.
            if (state == 1) {
                goBack()
            }else{
                showSelectMode()
            }
        }
        // In select mode, Add queues a Glide load and switches to confirm mode at once.
        // showConfirmMode clears imageLayer first, and the layer built when the bitmap arrives
        // becomes imageLayer afterwards. In confirm mode, Add just returns to select mode.
        binding.btnAdd.setOnClickListener {
            if (state == 1) {
                if (selectedSticker.isEmpty()) return@setOnClickListener
                    Glide.with(requireActivity()).asBitmap().load(selectedSticker)
                        .into(object : CustomTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        val layer = ImageLayer(BitmapDrawable(resources, resource), selectedSticker, 0, 0, false)
                        // The pro flag is kept in mirrored, as in the grid callback, so
                        // lockedStickerShown can see it.
                        layer.mirrored = selectedVip

                        editActivity.getEditor().addLayer(layer)
                        imageLayer = layer
                    }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
                showConfirmMode()
            }else{
                showSelectMode()
            }
        }
    }

    override fun onReady() {
        // The starting mode follows viewModel.audioItems: an empty list opens select mode, and
        // anything else opens confirm mode.
        if (viewModel.audioItems.isEmpty()){
            showSelectMode()
        }else{
            showConfirmMode()
        }
        // Each emission of items refreshes the added list from audioItems. The fragment itself,
        // not its view, is the lifecycle owner of this observer.
        viewModel.items.observe(this) {
            addedStickerAdapter?.updateItems(viewModel.audioItems)
        }
    }

    /**
     * When this is null, the next grid pick adds a new layer. When it holds a layer that is still
     * in frameLayers, the pick replaces that layer's drawable instead.
     */
    @JvmField
    var imageLayer: ImageLayer? = null

    @Inject lateinit var sharedPref: SharedPrefs

    /** An unpaid user has a VIP sticker on the preview: OK opens the unlock dialog instead. */
    fun lockedStickerShown() = !sharedPref.isVip() && editActivity.getEditor().frameLayers.any { it.mirrored }

    /** Opens the camera screen, as the gallery's camera button does. */
    fun openCamera() {
        startActivity(CameraActivity.createIntent(requireContext()))
    }

    /** The OK button, as ButtonClickListener case 7 handles it: a VIP sticker of an unpaid user opens the unlock dialog. */
    fun onDoneClick() {
        app.ui.controls.ButtonClickListener(this, 7).onClick(binding.btnOk)
    }

    /**
     * Clears the grid highlight with selectedPosition -1 and a full redraw, swaps the pickers for
     * the added list, and shows OK. Dropping imageLayer makes the next pick start a new layer.
     */
    fun showConfirmMode() {
        state = 2
        stickerAdapter?.apply {
            selectedPosition = -1
            notifyDataSetChanged()
        }

        addedStickerAdapter?.updateItems(viewModel.audioItems)

        binding.rvPackage.visibility = View.GONE
        binding.rvSticker.visibility = View.GONE
        binding.rvStickerAdded.show()
        binding.btnOk.show()

        binding.ivCheck.setImageResource(R.drawable.ic_check)
        imageLayer = null
    }

    fun showSelectMode() {
        state = 1

        binding.rvPackage.show()
        binding.rvSticker.show()
        binding.rvStickerAdded.hide()

        binding.ivCheck.setImageResource(R.drawable.ic_edit_video_check)
        // OK fades in only when no layer is being placed, for example right after showConfirmMode
        // has reset imageLayer.
        if (imageLayer == null){
            binding.btnOk.fadIn()
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
