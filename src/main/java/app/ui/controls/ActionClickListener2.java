/*
 * Runs one of several click actions against a target object, using the kind code fixed at
 * construction to pick the action. Each case casts the target to the type it needs, so a kind
 * paired with the wrong target fails with ClassCastException only when the view is clicked, not
 * when the listener is built. Kinds 0 to 3 cover the camera header's listener, the store page,
 * dialog dismissal and photo deletion, and every other value opens the privacy link. No state is
 * kept between clicks, so one instance can handle any number of them.
 */
package app.ui.controls;

import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import app.confirmdelete.ConfirmDeletePhotosFragment;
import app.gallery.PhotoGalleryAdapter;
import app.gallery2.PhotoFragment;
import app.media.model.Photo;
import com.torvozo.studio.p30_time_warp.feature.detail_photo.PhotoActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import app.filter.AppUtils;
import kotlin.Pair;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the switch case. Values outside 0 to 3 fall to the default branch, so an unknown
     * code still runs the privacy-link action rather than failing.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each case, so the caller must pair it with the matching kind.
     */
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CameraControlsFragment fragment = (CameraControlsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The listener is set only when the host context implements CameraControlsListener
                // (see CameraControlsFragment.onAttach). With no listener the click does nothing.
                CameraControlsFragment.CameraControlsListener listener = fragment.listener;
                if (listener != null) {
                    listener.onBackRequested();
                    return;
                }
                return;
            case 1:
                PhotoActivity photoActivity = (PhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                // Cleared before the store is opened, whether or not the store launch later
                // succeeds.
                photoActivity.pendingAction = -1;
                SharedPreferences sharedPref = photoActivity.getSharedPreferences("preference_file_key", 0);
                // Tries the store app's market scheme first. If no activity handles it, the catch
                // below retries with the web URL for the same package page.
                Uri parse = Uri.parse(Intrinsics.stringPlus("market://details?id=", photoActivity.getPackageName()));
                Intrinsics.checkNotNullExpressionValue(parse, "parse(\"market://details?id=$packageName\")");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                intent.addFlags(1208483840);
                try {
                    photoActivity.startActivity(intent);
                    Intrinsics.checkNotNullExpressionValue(sharedPref, "sharedPref");
                    sharedPref.getBoolean("rated", false);
                } catch (ActivityNotFoundException e) {
                    // This fallback start is inside the catch, so an ActivityNotFoundException
                    // thrown here propagates to the caller.
                    photoActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", photoActivity.getPackageName()))));
                }
                return;
            case 2:
                DialogFragment dialog = (DialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            case 3:
                PhotoFragment photoFragment = (PhotoFragment) this.target;
                Intrinsics.checkNotNullParameter(photoFragment, "this$0");
                PhotoGalleryAdapter photoGalleryAdapter = photoFragment.getPhotoAdapter();
                if (photoGalleryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                    throw null;
                }
                // An empty selection does nothing at all.
                if (photoGalleryAdapter.getSelectedPhotos().size() > 0) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        PhotoGalleryAdapter photoGalleryAdapter2 = photoFragment.getPhotoAdapter();
                        if (photoGalleryAdapter2 != null) {
                            ArrayList<Photo> selectedPhotos = photoGalleryAdapter2.getSelectedPhotos();
                            ArrayList<Uri> arrayList = new ArrayList<>();
                            if (Build.VERSION.SDK_INT >= 30) {
                                Iterator<Photo> it = selectedPhotos.iterator();
                                while (it.hasNext()) {
                                    arrayList.add(it.next().uri);
                                }
                                MediaStore.createDeleteRequest(photoFragment.requireContext().getContentResolver(), arrayList);
                                ContentResolver contentResolver = photoFragment.requireContext().getContentResolver();
                                ArrayList arrayList2 = new ArrayList();
                                for (Object value : arrayList) {
                                    // checkUriPermission returns 0 when permission is granted, so
                                    // only URIs not yet granted for mode 2 are kept. For example,
                                    // three selected photos of which one is already granted give a
                                    // request for two.
                                    if (photoFragment.requireContext().checkUriPermission((Uri) value, Binder.getCallingPid(), Binder.getCallingUid(), 2) != 0) {
                                        arrayList2.add(value);
                                    }
                                }
                                // The system delete request is sent through the fragment's
                                // permission launcher. The user confirms in a system dialog, and
                                // the outcome arrives in that launcher's callback, not here.
                                PendingIntent deleteRequest = MediaStore.createDeleteRequest(contentResolver, arrayList2);
                                Intrinsics.checkNotNullExpressionValue(deleteRequest, "createDeleteRequest(\n   \u2026ED\n                    })");
                                IntentSender intentSender = deleteRequest.getIntentSender();
                                photoFragment.getPermissionLauncher().launch(new IntentSenderRequest.Builder(intentSender).build());
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                            throw null;
                        }
                    } else {
                        PhotoGalleryAdapter photoGalleryAdapter3 = photoFragment.getPhotoAdapter();
                        if (photoGalleryAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                            throw null;
                        }
                        ArrayList selectedPhotos2 = photoGalleryAdapter3.getSelectedPhotos();
                        // Below API 30 the app shows its own confirmation dialog instead. It
                        // passes the selected list under "arg_photos" and shows the dialog with
                        // the tag "ConfirmRemoveDialog".
                        ConfirmDeletePhotosFragment confirmDeletePhotosFragment = new ConfirmDeletePhotosFragment();
                        confirmDeletePhotosFragment.setArguments(BundleKt.bundleOf(new Pair<>("arg_photos", selectedPhotos2)));
                        confirmDeletePhotosFragment.show(photoFragment.getParentFragmentManager(), "ConfirmRemoveDialog");
                        break;
                    }
                }
                break;
            default:
                // Any other kind opens the privacy policy link from a MainActivity.
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AppUtils.openPrivacyLink(mainActivity);
                return;
        }

    }
}
