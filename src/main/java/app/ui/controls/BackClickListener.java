package app.ui.controls;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import share.ShareDialogFragment;

import android.app.Activity;

import app.vip.CongratulationsDialog;

import com.torvozo.studio.p30_time_warp.feature.vip.ActivitySuccessfullyPurchase;

/**
 * Click listener of the share row; the action id selects the handler and the target is the
 * screen it acts on. Case 2 shares the file to TikTok.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public BackClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 2: {
                ShareDialogFragment fragment = (ShareDialogFragment) this.target;
                Context context = fragment.requireContext();
                File file = fragment.file;
                // If TikTok is not installed, startActivity throws and the failure is only logged.
                try {
                    Intent intent = new Intent();
                    intent.setPackage("com.zhiliaoapp.musically");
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
            case 4: {
                // The congratulations' "got it": the purchase is done, so the purchased screen
                // takes the VIP screen's place.
                CongratulationsDialog dialog = (CongratulationsDialog) this.target;
                Activity activity = dialog.requireActivity();
                dialog.dismiss();
                activity.startActivity(ActivitySuccessfullyPurchase.createIntent(activity));
                activity.finish();
                return;
            }
        }
    }
}
