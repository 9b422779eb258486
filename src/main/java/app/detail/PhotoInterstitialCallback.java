/*
 * Runs after an interstitial ends or is skipped: it resets the activity's pendingAction and
 * replaces the container with a new ImageDetailFragment built for the activity's file with 0 as
 * its second argument.
 */
package app.detail;

import ads2.AdCompletionCallback;

import com.torvozo.studio.p30_time_warp.feature.detail_photo.PhotoActivity;

public final class PhotoInterstitialCallback implements AdCompletionCallback {
    public final PhotoActivity activity;

    public PhotoInterstitialCallback(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // When canUpdateUi() is false, it returns without touching pendingAction or committing a
        // transaction.
        if (!activity.canUpdateUi()) return;

        activity.pendingAction = -1;

        ImageDetailFragment fragment = ImageDetailFragment.newInstance(activity.file, 0);

        activity.getSupportFragmentManager().beginTransaction().replace(activity.getBinding().container.getId(), fragment).commit();
    }
}
