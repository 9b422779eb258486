package app.ui.controls;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.vip.CongratulationsDialog;

import com.torvozo.studio.p30_time_warp.feature.vip.ActivitySuccessfullyPurchase;

import share.ShareDialogFragment;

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
        // Other action ids do nothing.
        switch (this.actionId) {
            case 2: {
                // If TikTok is not installed, startActivity throws and the failure is only logged.
                ((ShareDialogFragment) this.target).shareTo("com.zhiliaoapp.musically");
                return;
            }
            case 4: {
                // The congratulations' "got it": the purchase is done, so the purchased screen
                // takes the VIP screen's place.
                CongratulationsDialog dialog = (CongratulationsDialog) this.target;
                // The activity is taken first, while the dialog is surely attached.
                Activity activity = dialog.requireActivity();
                dialog.dismiss();
                activity.startActivity(ActivitySuccessfullyPurchase.createIntent(activity));
                // The VIP screen finishes after the new one starts, so Back does not lead to it
                // again.
                activity.finish();
                return;
            }
        }
    }
}
