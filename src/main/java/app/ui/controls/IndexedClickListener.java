package app.ui.controls;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import share.ShareDialogFragment;

/**
 * Click listener of the share row; the action id selects the handler and the target is the
 * screen it acts on. Case 1 shares the file to Instagram.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public IndexedClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 1: {
                ShareDialogFragment fragment = (ShareDialogFragment) this.target;
                Context context = fragment.requireContext();
                File file = fragment.file;
                // If Instagram is not installed, startActivity throws and the failure is only logged.
                try {
                    Intent intent = new Intent();
                    intent.setPackage("com.instagram.android");
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
                    intent.setType("video/*");
                    context.startActivity(Intent.createChooser(intent, "share_via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
