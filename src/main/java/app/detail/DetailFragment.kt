/*
 * Full-screen view of one image file with a share header and a remove button. onInitialize reads
 * the file from arguments, loads it with Glide and adds ShareDialogFragment to the header; remove
 * calls permissionRemoveCoroutine, which either starts a system request through permissionLauncher
 * or shows FileActionDialogFragment. onFileSelected finds the file's MediaStore row by path,
 * deletes it off the main thread, then closes the activity or goes back according to
 * arg_type_back.
 */
package app.detail

import android.app.Activity
import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentImageDetailBinding
import app.media.LocalImageProvider
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.warptime.tiktokfilter.timewarpscan.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import audio.util.MediaType
import share.FileActionDialogFragment
import share.ShareDialogFragment
import java.io.File

class ImageDetailFragment : BaseDetailFragment<FragmentImageDetailBinding>(), FileActionDialogFragment.ActionFileListener {
    /**
     * Set from arg_file in onInitialize; being lateinit, reading it before then throws.
     */
    lateinit var file: File
    /**
     * Picked up from the hosting activity in onInitialize; called only after a successful delete
     * when the back type is not 0.
     */
    interface DetailListener {
        fun onFileRemoved()
    }

    companion object {
        /**
         * Back type meaning finish the activity after deletion, and the fallback when
         * arg_type_back is absent.
         */
        const val defaultIndex = 0
        @JvmStatic
        fun newInstance(file: File, typeBack: Int) =
            ImageDetailFragment().apply {
                arguments = bundleOf(
                    "arg_file" to file,
                    "arg_type_back" to typeBack
                )
            }
    }

    var listener: DetailListener? = null

    /**
     * Its context's content resolver runs the query and delete below.
     */
    @Inject
    lateinit var localImageProvider: LocalImageProvider

    /**
     * Registered at construction, as the result API requires before the fragment is created; the
     * toast shows only when the result code is OK.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            Toast.makeText(requireContext(), getString(R.string.file_deleted), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        if (activity is DetailListener) listener = activity as DetailListener
        // A missing arg_file makes this cast throw.
        val file = arguments?.getSerializable(
            "arg_file"
        ) as File
        this.file = file
        Glide.with(requireContext()).load(file.absolutePath).into(binding.ivImage)
        // Only on first creation, since after recreation the child fragment manager restores the
        // header fragment itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    binding.layoutHeader.id,
                    ShareDialogFragment.newInstance(this.file, MediaType.IMAGE)
                ).commit()
        }
    }

    override fun onSetup() {
        binding.btnBack.setOnClickListener {
            goBack()
        }

        binding.btnRemove.setOnClickListener {
            // Launched in lifecycleScope because permissionRemoveCoroutine suspends.
            lifecycleScope.launch {
                permissionRemoveCoroutine(this@ImageDetailFragment)
            }
        }
    }

    /**
     * Called through FileActionDialogFragment.ActionFileListener with the file to delete.
     */
    override fun onFileSelected(file: File) {
        // This scope is tied to the fragment lifecycle, so the work is cancelled when the
        // fragment is destroyed and the calls after the IO work do not run detached.
        lifecycleScope.launch {
            val localImageProvider = localImageProvider
            val imageId = withContext(Dispatchers.IO) {
                val projection = arrayOf(MediaStore.Images.Media._ID)
                // Matches the row whose DATA column equals the path, bound through the ? argument.
                val selection = "${MediaStore.Images.Media.DATA} = ?"
                val selectionArgs = arrayOf(file.absolutePath)
                localImageProvider.context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
                ).use { cursor ->
                    if (cursor?.moveToFirst() == true) {
                        val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        cursor.getLong(idColumn)
                    } else {
                        -1L
                    }
                }
            }
            val isRemoved = withContext(Dispatchers.IO) {
                val uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId
                )
                // More than zero deleted rows counts as removed; a SecurityException counts as not
                // removed and leads to the error toast.
                try {
                    localImageProvider.context.contentResolver.delete(uri, null, null) > 0
                } catch (e: SecurityException) {
                    false
                }
            }
            if (isRemoved) {
                // Back type 0 closes the hosting activity, any other type returns inside it
                if (requireArguments().getInt("arg_type_back", defaultIndex) == defaultIndex) {
                    requireActivity().finish()
                } else {
                    listener?.onFileRemoved()
                    goBack()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.something_error_and_try_again),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun createBinding() = FragmentImageDetailBinding.inflate(layoutInflater)
}
