package gallery;

import android.content.pm.PackageManager;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * As on a device with scoped storage: the app holds no write grant on MediaStore items, so deletes ask the user;
 * with writable set, it holds one on every item (as for files it created itself).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ScopedStorage extends ShadowContextImpl {
    static boolean writable;

    @Implementation
    protected int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        // Every URI, pid, uid and mode gets the same answer; only writable decides.
        return writable ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }
}
