/*
 * Registers a finished video file with the shared media store and asks the media scanner to index
 * it, so that media apps can list it. All members are static, and the two path constants name
 * relative folders under the standard Pictures and Movies directories.
 */
package app.base2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Media insert to MediaStore and scan.
 * For media services can read it.
 */
public final class MediaScanHelper {
    public static final MediaScanHelper INSTANCE = null;
    public static final String imageDirectory = Intrinsics.stringPlus(Environment.DIRECTORY_PICTURES, "/timewarpscan/image");
    public static final String videoDirectory = Intrinsics.stringPlus(Environment.DIRECTORY_MOVIES, "/timewarpscan/video");

    public static final void insertVideo(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        ContentValues values = new ContentValues(2);
        values.put("mime_type", "video/mp4");
        values.put("_data", path);
        // insert to media store
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // scan media
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.parse(Intrinsics.stringPlus("file://", path))));
    }
}
