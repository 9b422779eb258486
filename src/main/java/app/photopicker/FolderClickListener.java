/*
 * One click listener class serves three kinds of rows and picks its behaviour from the kind code
 * given at construction. It then casts its untyped owner and data fields to the types that kind
 * expects. Kind 0 turns a folder row click into a spinner selection on the folder adapter. Kind 1
 * hands a text layer to a text editing adapter's edit callback, and every other kind reports a
 * trend click. Callers must pair each kind with matching owner and data objects, because a
 * mismatch only fails with a ClassCastException when the row is clicked.
 */
package app.photopicker;

import android.view.View;
import app.editor.TextLayer;
import kotlin.jvm.internal.Intrinsics;
import model.ScanSettings;
import app.editor2.TextEditAdapter;
import app.trend.TrendAdapter;

public final class FolderClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 and 1 are named cases, and any other value falls through to
     * the trend branch.
     */
    public final int kind;
    public final Object owner;
    public final Object data;

    public FolderClickListener(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Integer position = null;
        switch (kind) {
            case 0:
                FolderSpinnerAdapter.FolderViewHolder folderViewHolder = (FolderSpinnerAdapter.FolderViewHolder) this.owner;
                FolderSpinnerAdapter folderSpinnerAdapter = (FolderSpinnerAdapter) this.data;
                Intrinsics.checkNotNullParameter(folderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(folderSpinnerAdapter, "this$1");
                // getBindingAdapterPosition returns -1 when the holder no longer maps to an
                // adapter item, for example while it is being removed. Such clicks are dropped
                // instead of selecting an index that does not exist.
                Integer holderPosition = Integer.valueOf(folderViewHolder.getBindingAdapterPosition());
                if (holderPosition.intValue() == -1 ? false : true) {
                    position = holderPosition;
                }
                if (position != null) {
                    // Goes through the adapter's own selection logic, so the spinner view and the
                    // selection listener are updated together from one place.
                    folderSpinnerAdapter.notifyItemSelected(position.intValue());
                    return;
                }
                return;
            case 1:
                TextEditAdapter textEditAdapter = (TextEditAdapter) this.owner;
                TextLayer textLayer = (TextLayer) this.data;
                Intrinsics.checkNotNullParameter(textEditAdapter, "this$0");
                Intrinsics.checkNotNullParameter(textLayer, "$data");
                textEditAdapter.onEdit.invoke(textLayer);
                return;
            // Other kinds: forwards the trend and the adapter's trend type to the trend listener, if one is
            // set.
            default:
                TrendAdapter trendAdapter = (TrendAdapter) this.owner;
                TrendAdapter.TrendViewHolder trendViewHolder = (TrendAdapter.TrendViewHolder) this.data;
                Intrinsics.checkNotNullParameter(trendAdapter, "this$0");
                Intrinsics.checkNotNullParameter(trendViewHolder, "this$1");
                TrendAdapter.TrendClickListener trendClickListener = trendAdapter.listener;
                if (trendClickListener != null) {
                    ScanSettings trend = trendViewHolder.trend;
                    // trend is filled when the holder is bound. An unset value throws instead of
                    // passing null to the listener.
                    if (trend == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("trend");
                        throw null;
                    }
                    trendClickListener.onTrendClick(trend, trendAdapter.trendType);
                    return;
                }
                return;
        }
    }
}
