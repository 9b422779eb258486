/*
 * Holds audio settings for one Context, plus shared placeholder entries that the artist and album
 * scanners read. A single placeholder track is built once and wrapped into a placeholder album and
 * a placeholder artist, each created with true as its final argument. The scanners insert these
 * placeholders only when isVip is false and showUnknown is true.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.media.model.Audio;
import app.media.model.AudioAlbum;
import app.media.model.AudioArtist;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocalAudioState {
    /**
     * File name endings treated as audio, six in all.
     */
    public static final ArrayList<String> audioExtensions;
    public final Context context;
    public final Audio unknownTrack;
    public final AudioArtist unknownArtist;
    /**
     * Read once from the private preferences file at construction; later changes to the stored
     * flag are not seen unless this field is assigned again.
     */
    public boolean isVip;
    public final AudioAlbum unknownAlbum;
    /**
     * Starts false, so no placeholder is added until something sets this field.
     */
    public boolean showUnknown;
    public final Uri mediaUri;

    static {
        audioExtensions = CollectionsKt.arrayListOf(new String[]{
                ".mp3", ".wma", ".wav", ".ogg", ".m4a", ".aac"});
    }

    public LocalAudioState(final Context context) {
        this.context = context;
        final Uri empUri = Uri.parse("");
        Intrinsics.checkNotNullExpressionValue(empUri, "parse(\"\")");
        final Audio audio = new Audio(0L, empUri, "", "", 0, 0,
                "",
                "", "", 0, 0, true, 1536);
        this.unknownTrack = audio;
        final ArrayList<Audio> altAudio = CollectionsKt.arrayListOf(new Audio[]{audio});
        this.unknownAlbum = new AudioAlbum("", "", altAudio, true);
        final ArrayList<Audio> altTrack = CollectionsKt.arrayListOf(new Audio[]{audio});
        this.unknownArtist = new AudioArtist("", altTrack, 0, true);
        this.isVip = this.context.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE).getBoolean("vip", false);
        // On API 29 (Q) and later, the external volume URI is fetched by name; earlier versions
        // use the fixed external content URI.
        this.mediaUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }
}
