/*
 * Lets the user pick a photo from grouped image collections, crop it, and return the saved result
 * to the caller. The view model's photoList feeds the folder spinner and the grid: the first
 * collection is shown on arrival, and picking another collection rebuilds the grid through
 * updateItems. updateItems mixes ad placeholders into the picked images, records where they sit in
 * adPositions, and then asks loadNativeAd to fill them. Tapping an image opens CropDialog, which
 * calls back into onCropped. onCropped writes the bitmap as a PNG and finishes with RESULT_OK and
 * the file path.
 */
package com.torvozo.studio.p30_time_warp.feature.camera.pickerimage

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ads.BannerAdHelper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.skydoves.powerspinner.PowerSpinnerView
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity
import app.binding.SpinnerListBinding
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.AdPlaceholderItem
import app.ads.ListEntry
import app.photopicker.CropDialog
import app.photopicker.FolderSpinnerAdapter
import app.photopicker.ImagePickerAdapter
import app.photopicker.ImagePickerCollection
import app.photopicker.ImagePickerItem
import app.photopicker.PhotoPickerBaseActivity
import app.photopicker.loadPickerGroups
import prefs.SharedPrefs
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PhotoPickerActivity : PhotoPickerBaseActivity<SpinnerListBinding>(), CropDialog.CropListener {

    /**
     * Must be assigned before onResume runs, because it is read there to choose the panel's
     * visibility; reading a lateinit property before assignment throws.
     */
    lateinit var sharedPref: SharedPrefs
    /**
     * Must be assigned before onInitialize, which uses it to show the banner.
     */
    lateinit var bannerHelper: BannerAdHelper

    /**
     * Replaced by a new adapter each time updateItems runs, so it always wraps the current items
     * list.
     */
    @JvmField var adapter: ImagePickerAdapter? = null

    /**
     * Lazy, so it is built only after binding exists; the first access is in onInitialize.
     */
    private val spinnerAdapter by lazy {
        FolderSpinnerAdapter(binding.spinner)
    }

    private val viewModel: PhotoPickerViewModel by viewModels()

    /**
     * Checks each required child view in turn and stops at the first one that is missing. id
     * always holds the last ID that was looked up, so the exception after the nested checks names
     * exactly the missing view.
     */
    override fun createBinding(): SpinnerListBinding {
        val v = layoutInflater.inflate(R.layout.activity_image_picker, null, false)

        var id = R.id.btn_close
        val btnClose = ViewBindings.findChildViewById<AppCompatImageView>(v, id)
        if (btnClose != null) {
            id = R.id.btn_collection
            val btnCollection = ViewBindings.findChildViewById<LinearLayoutCompat>(v, id)
            if (btnCollection != null) {
                id = R.id.btn_try
                val btnTry = ViewBindings.findChildViewById<TextView>(v, id)
                if (btnTry != null) {
                    id = R.id.data_not_found
                    val dataNotFound = ViewBindings.findChildViewById<LinearLayout>(v, id)
                    if (dataNotFound != null) {
                        id = R.id.img_vip
                        val imgVip = ViewBindings.findChildViewById<ImageView>(v, id)
                        if (imgVip != null) {
                            id = R.id.iv_toggle
                            val ivToggle = ViewBindings.findChildViewById<AppCompatImageView>(v, id)
                            if (ivToggle != null) {
                                id = R.id.layout_ads
                                val layoutAds = ViewBindings.findChildViewById<FrameLayout>(v, id)
                                if (layoutAds != null) {
                                    id = R.id.layout_header
                                    val layoutHeader = ViewBindings.findChildViewById<FrameLayout>(v, id)
                                    if (layoutHeader != null) {
                                        id = R.id.layout_vip
                                        val layoutVip = ViewBindings.findChildViewById<ConstraintLayout>(v, id)
                                        if (layoutVip != null) {
                                            id = R.id.power_spinner
                                            val powerSpinner = ViewBindings.findChildViewById<PowerSpinnerView>(v, id)
                                            if (powerSpinner != null) {
                                                id = R.id.rv_pickers
                                                val rvPickers = ViewBindings.findChildViewById<RecyclerView>(v, id)
                                                if (rvPickers != null) {
                                                    id = R.id.tev_no_album_founded
                                                    val tevNoAlbumFounded =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(v, id)
                                                    if (tevNoAlbumFounded != null) {
                                                        id = R.id.tv_collection_name
                                                        val tvCollectionName =
                                                            ViewBindings.findChildViewById<AppCompatTextView>(v, id)
                                                        if (tvCollectionName != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top-level element must be one, or this
                                                            // line throws ClassCastException.
                                                            return SpinnerListBinding(
                                                                v as ConstraintLayout,
                                                                btnClose,
                                                                btnCollection,
                                                                btnTry,
                                                                dataNotFound,
                                                                imgVip,
                                                                ivToggle,
                                                                layoutAds,
                                                                layoutHeader,
                                                                layoutVip,
                                                                powerSpinner,
                                                                rvPickers,
                                                                tevNoAlbumFounded,
                                                                tvCollectionName
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Shows the banner as soon as the activity initializes, before any images have loaded.
        bannerHelper.showBanner(binding.firstFrame)
        binding.spinner.apply {
            setSpinnerAdapter(spinnerAdapter)
            lifecycleOwner = this@PhotoPickerActivity
            // This ties the spinner to the activity's lifecycle and closes its popup as soon as an
            // item is chosen.
            dismissWhenNotifiedItemSelected = true
        }
    }

    override fun onSetup() {
        binding.toolbar.setOnClickListener {
            binding.spinner.showOrDismiss()
            updateArrowIcon()
        }
        binding.backIcon.setOnClickListener { onBackPressed() }
        // The grid and title change only when the chosen collection has images and differs from
        // the current one. Picking an empty collection leaves the previous grid on screen.
        binding.spinner.setOnSpinnerItemSelectedListener<ImagePickerCollection> { oldIndex, _, newIndex, newItem ->
            updateArrowIcon()
            val list = newItem.imagePickers
            if (list.isNotEmpty() && oldIndex != newIndex) {
                binding.titleText.text = newItem.name
                updateItems(list)
            }
        }
        binding.spinner.setOnSpinnerDismissListener {
            updateArrowIcon()
        }
        binding.spinner.setOnSpinnerOutsideTouchListener { _, _ ->
            binding.spinner.dismiss()
        }
    }

    override fun onReady() {
        // Each new emission replaces the spinner's items and shows the first collection. An empty
        // list clears the spinner and leaves the grid as it was.
        viewModel.photoList.observe(this) { collections ->
            spinnerAdapter.setItems(collections)
            val first = collections.firstOrNull()
            if (first != null) {
                binding.titleText.text = first.name
                updateItems(first.imagePickers)
            }
        }
    }

    /**
     * Indexes in items where an ad placeholder sits; loadNativeAd uses them to swap in the loaded
     * ad.
     */
    @JvmField val adPositions = ArrayList<Int>()
    /**
     * The list the grid shows: image entries mixed with ad placeholders.
     */
    @JvmField val items = ArrayList<ListEntry>()
    /**
     * Rebuilds items and adPositions from scratch and makes a new adapter for them. An empty list
     * shows listHeader and gets no ads, so loadNativeAd returns at once.
     */
    private fun updateItems(list: List<ImagePickerItem>) {
        items.clear()
        adPositions.clear()
        if (list.isEmpty()) {
            binding.listHeader.visibility = View.VISIBLE
        } else {
            binding.listHeader.visibility = View.GONE
            // With more than five images, the first ad comes after the 6th image and later ads
            // come after every 13 more, up to three ads. Example with 20 images: ads land at
            // indexes 6 and 20. With 50 images they land at 6, 20 and 34; at the next 13-image
            // mark the cap blocks a fourth ad, but the counter still resets.
            if (list.size > 5) {
                var cntAds = 0
                list.forEach { item ->
                    cntAds++
                    items.add(item)

                    if (adPositions.size < 1 && cntAds == 6) {
                        if (adPositions.size < 3) {
                            items.add(AdPlaceholderItem())
                            adPositions.add(items.size - 1)
                        }
                        cntAds = 0
                    } else if (cntAds == 13) {
                        if (adPositions.size < 3) {
                            items.add(AdPlaceholderItem())
                            adPositions.add(items.size - 1)
                        }
                        cntAds = 0
                    }
                }
            } else {
                // With one to five images, a single ad goes after the last one. For 3 images it
                // lands at index 3.
                items.addAll(list)
                items.add(AdPlaceholderItem())
                adPositions.add(items.size - 1)
            }
        }
        adapter = ImagePickerAdapter(items, object : ImagePickerAdapter.OnImagePickerClickListener {
            override fun onImagePickerClick(item: ImagePickerItem) {
                // A file that was deleted after loading is not opened. It is dropped from the
                // adapter and from every collection in the view model, so choosing its collection
                // again won't bring it back.
                if (File(item.url).exists()) {
                    openCrop(item.url)
                } else {
                    Toast.makeText(this@PhotoPickerActivity, R.string.file_not_exist, Toast.LENGTH_SHORT).show()
                    adapter?.let { simpleAdapter ->
                        if (simpleAdapter.items.contains(item)) {
                            val itemIndex = simpleAdapter.items.indexOf(item)
                            if (itemIndex != -1) {
                                val isRemoved = simpleAdapter.items.remove(item)
                                if (isRemoved) {
                                    // Notifies only the single removed row so the grid animates it
                                    // out instead of redrawing everything.
                                    simpleAdapter.notifyItemRangeRemoved(itemIndex, 1)
                                }
                            }
                        }
                    }
                    viewModel.photoList.value?.forEach { photoPickerCollection ->
                        val imagePickerItems = photoPickerCollection.imagePickers
                        if (imagePickerItems.contains(item)) {
                            imagePickerItems.remove(item)
                        }
                    }
                }
            }
        })
        binding.recyclerView.adapter = adapter
        loadNativeAd()
    }

    private fun openCrop(photoPath: String) {
        // Showing the dialog through lifecycleScope runs it on the main thread. The coroutine is
        // cancelled if the activity is destroyed.
        lifecycleScope.launch {
            CropDialog.newInstance(photoPath).show(supportFragmentManager, null)
        }
    }

    fun loadNativeAd() {
        // Nothing is requested when updateItems placed no placeholders.
        if (adPositions.isEmpty()) return
        val adLoader = AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
            .forNativeAd { nativeAd ->
                adPositions.forEach { position ->
                    if (position >= items.size) return@forEach
                    // One loaded ad is put into every recorded position that still holds an empty
                    // placeholder. Positions past the end of items are skipped, and each changed
                    // row is refreshed on its own.
                    if (items[position] is AdPlaceholderItem) {
                        items[position] = AdPlaceholderItem(nativeAd)
                        adapter?.notifyItemChanged(position)
                    }
                }
            }
            .build()
        val request = AdRequest.Builder()
            .build()
        adLoader.loadAd(request)
    }

    private fun updateArrowIcon() {
        // The arrow points up while the popup is open and down while it is closed. Callers run
        // this after each show, dismiss or selection.
        val icon = if (binding.spinner.isShowing) {
            R.drawable.ic_drop_up
        } else {
            R.drawable.ic_drop_down
        }
        binding.actionIcon.setImageResource(icon)
    }

    /**
     * Called by CropDialog with the cropped image. Its file and directory work runs in
     * lifecycleScope, so it stops if the activity is destroyed.
     */
    override fun onCropped(bitmap: Bitmap) {
        lifecycleScope.launch {
            // Clear previous media before saving the cropped image
            val parentFile = File(filesDir, "add_media_dir")
            if (!parentFile.exists()) {
                parentFile.mkdir()
            }
            if (parentFile.isDirectory) {
                // Top-level files are deleted. Subdirectories have their contents removed but are
                // themselves kept.
                parentFile.listFiles()?.forEach { file ->
                    if (file.isDirectory) {
                        file.listFiles()?.forEach {
                            it.deleteRecursively()
                        }
                    } else {
                        file.delete()
                    }
                }
            } else {
                parentFile.delete()
            }
            // The file name comes from the current time in milliseconds, so each save gets a fresh
            // PNG name inside the cleared directory.
            val file = File(parentFile, "${System.currentTimeMillis()}.png")
            // Writing happens on the IO dispatcher; the result is true only when compress ran
            // without throwing. PNG is lossless, so the quality value of 100 has no effect. The
            // stream is closed in finally whether the write worked or not.
            val isSuccess = withContext(Dispatchers.IO) {
                val imagePath = file.absolutePath
                var fos: FileOutputStream? = null
                return@withContext try {
                    fos = FileOutputStream(File(imagePath).absolutePath)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                } finally {
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            if (isSuccess) {
                val imgPath = file.absolutePath
                // The caller reads the saved path from the "extra_photo" extra; the activity
                // closes right after setting the result.
                val intent = Intent(this@PhotoPickerActivity, CameraActivity::class.java).apply {
                    putExtra("extra_photo", imgPath)
                }
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // On failure the activity still closes, but without setting a result.
                Toast.makeText(this@PhotoPickerActivity, R.string.an_error_has_occurred, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open spinner and closes the screen only when the spinner is already
        // shut.
        if (binding.spinner.isShowing) {
            binding.spinner.dismiss()
            updateArrowIcon()
        } else {
            super.onBackPressed()
        }
    }

    /** Asks the view model to load the picker's groups again. */
    fun reloadPhotos() {
        lifecycleScope.launch { viewModel.loadPickerGroups() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a premium purchase made elsewhere hides the panel when the user
        // comes back.
        if (sharedPref.isPremium()) {
            binding.panel.visibility = View.GONE
        } else {
            binding.panel.visibility = View.VISIBLE
        }
    }
}
