/*
 * Another shared click listener that picks its action by a kind code and casts its owner and data
 * to match. Kind 0 passes the photo bound to an image picker row to that adapter's listener. Kind
 * 1 passes a text layer to a text editing adapter's remove callback. Any other kind passes an
 * image layer to a sticker adapter's edit callback. Owner must be the adapter that holds the
 * wanted callback, and data must be the holder or layer that the kind expects.
 */
package app.photopicker;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.editor.ImageLayer;
import app.editor.TextLayer;
import kotlin.jvm.internal.Intrinsics;
import app.sticker.AddedStickerAdapter;
import app.editor2.TextEditAdapter;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    /**
     * Owner is typed as an adapter here, but onClick still casts it to the concrete adapter class
     * for each kind.
     */
    public ImagePickerClickListener(RecyclerView.Adapter adapter, Object data, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImagePickerAdapter imagePickerAdapter = (ImagePickerAdapter) this.owner;
                ImagePickerAdapter.ImagePickerViewHolder imagePickerViewHolder = (ImagePickerAdapter.ImagePickerViewHolder) this.data;
                Intrinsics.checkNotNullParameter(imagePickerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(imagePickerViewHolder, "this$1");
                ImagePickerAdapter.OnImagePickerClickListener listener = imagePickerAdapter.listener;
                ImagePickerItem imagePicker = imagePickerViewHolder.imagePicker;
                // The photo is set during binding, so a tap on a row that was never bound throws
                // instead of reporting null.
                if (imagePicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imagePicker");
                    throw null;
                }
                listener.onImagePickerClick(imagePicker);
                return;
            case 1:
                TextEditAdapter textEditAdapter = (TextEditAdapter) this.owner;
                TextLayer textLayer = (TextLayer) this.data;
                Intrinsics.checkNotNullParameter(textEditAdapter, "this$0");
                Intrinsics.checkNotNullParameter(textLayer, "$data");
                // Unlike FolderClickListener's kind 1, which calls onEdit, this kind calls the
                // adapter's onRemove callback for the same kind of layer.
                textEditAdapter.onRemove.invoke(textLayer);
                return;
            default:
                AddedStickerAdapter addedStickerAdapter = (AddedStickerAdapter) this.owner;
                ImageLayer imageLayer = (ImageLayer) this.data;
                Intrinsics.checkNotNullParameter(addedStickerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(imageLayer, "$data");
                addedStickerAdapter.onEditClick.invoke(imageLayer);
                return;
        }
    }
}
