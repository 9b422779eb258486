/*
 * Lists the editor's text layers and passes their remove, edit and select actions to
 * EditVideoActivity. The shared EditVideoViewModel comes from activityViewModels, so layer data
 * and selection are the same objects the activity holds. onReady observes items and selectedItem
 * to drive the list. The add-text dialog opens from btnAdd, and it also opens right away on
 * initialize when effectItems is empty.
 */
package feature.text

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.audiosearch.sheet.AddTextDialogFragment
import app.audiosearch.tasks.SwitchObserver
import com.torvozo.studio.p30_time_warp.app.binding.TextFragmentBinding
import app.click.ActionClickListener
import app.click.SecondaryClickListener
import app.editor.TextLayer
import app.editor2.TextEditAdapter
import app.lifecycle.DebouncedClickListener
import com.torvozo.studio.p30_time_warp.app.observer.ItemsObserver
import com.torvozo.studio.p30_time_warp.app.ui.controls.ListClickListener
import com.torvozo.studio.p30_time_warp.app.ui.controls.RootClickListener
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity
import com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel

class TextEditFragment : HiltBindingFragment<TextFragmentBinding>() {
    val viewModel: EditVideoViewModel by activityViewModels()

    /**
     * The cast is lazy so requireActivity runs on first use, after attach. Hosting this fragment
     * in any other activity throws ClassCastException there.
     */
    val editActivity by lazy {
        requireActivity() as EditVideoActivity
    }
    /**
     * This is assigned in onInitialize. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subTitleAdapter: TextEditAdapter

    override fun createBinding(): TextFragmentBinding {
        return TextFragmentBinding.inflate(layoutInflater)
    }

    override fun onSetup() {
        binding.apply {
            btnAdd.setOnClickListener(DebouncedClickListener({ showTextBottomDialog() }, btnAdd, 500L))


            frDone.setOnClickListener(SecondaryClickListener(this@TextEditFragment, 8))

            frList.setOnClickListener(ListClickListener(this@TextEditFragment, 7))

            root.setOnClickListener(RootClickListener(this@TextEditFragment, 6))

            frClose.setOnClickListener(ActionClickListener(this@TextEditFragment, 9))

        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // The lambdas go in constructor order: remove the sticker, open its edit dialog, select it
        // on the canvas.
        subTitleAdapter = TextEditAdapter({ textSticker ->
            editActivity.removeFloatingItem(textSticker)
        }, { textSticker ->
            editActivity.showTextEditDialog(textSticker)
        }, { textSticker ->
            editActivity.selectFloatingItem(textSticker)
        })

        binding.apply {
            rvText.layoutManager = LinearLayoutManager(requireContext())
            rvText.adapter = subTitleAdapter
            // With no effect items yet, the add dialog opens right away instead of showing an
            // empty list.
            if (viewModel.effectItems.isEmpty()) {
                showTextBottomDialog()
            }
        }
    }

    override fun onReady() {
        viewModel.apply {
            items.observe(this@TextEditFragment, ItemsObserver<TextLayer>(this@TextEditFragment, 4))

            selectedItem.observe(this@TextEditFragment, SwitchObserver(this@TextEditFragment, 3))
        }

    }

 fun showTextBottomDialog() {
    // The dialog receives false, the video duration and the current exportState value, read once
    // at the moment it opens.
    val dialog = AddTextDialogFragment.newInstance(
        false,
        viewModel.video.duration,
        viewModel.exportState.value
    )
    // The dialog is added to the activity's fragment manager under this tag, so it is not a child
    // of this fragment.
    dialog.show(
        editActivity.supportFragmentManager,
        "PagerTextBottomDialogFragment"
    )
}

    companion object {
    const val DUMMY_INDEX = 0
}
}
