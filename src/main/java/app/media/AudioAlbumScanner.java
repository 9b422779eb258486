/*
 * Groups a track list into one album entry per distinct album name, running as a suspend lambda
 * started through invoke and invokeSuspend. Tracks whose admob flag is set are skipped in both
 * passes. Each album takes its artist from its first collected track. The shared LocalAudioState
 * decides whether its placeholder album is added to the result.
 */
package app.media;

import app.media.model.Audio;
import app.media.model.AudioAlbum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.provider.LocalAudioProvider$scanAudioAlbum$2", f = "LocalAudioProvider.kt", l = {}, m = "invokeSuspend")
public final class AudioAlbumScanner extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source list, scanned once for names and then once more for every album; it is never
    // modified.
    public final List<Audio> tracks;
    public final LocalAudioState filter;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AudioAlbumScanner(tracks, filter, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return new AudioAlbumScanner(tracks, filter, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineScope) {
        ResultKt.throwOnFailure(coroutineScope);

        // Holds the distinct album names; HashSet gives no ordering, so albums do not come out in
        // track order.
        HashSet hashSet = new HashSet();
        List list = tracks;
        ArrayList visibleTracks = new ArrayList();
        for (Object audio : list) {
            if (!((Audio) audio).admob) {
                visibleTracks.add(audio);
            }
        }
        Iterator iterator = visibleTracks.iterator();
        while (iterator.hasNext()) {
            hashSet.add(((Audio) iterator.next()).albumName);
        }
        List<Audio> allTracks = tracks;
        ArrayList<Audio> info = new ArrayList<Audio>();
        List<AudioAlbum> nonce = new ArrayList<AudioAlbum>();
        // Each album rescans the full list, so 4 albums over 50 tracks mean 200 comparisons.
        for (Object name : hashSet) {
            String albumName = (String) name;
            for (Object audio : allTracks) {
                if (albumName.contentEquals(((Audio) audio).albumName))
                    if (!((Audio) audio).admob)
                        info.add((Audio) audio);
            }
            // each album name comes from a visible track, so the album has at least one track
            AudioAlbum audioAlbum = new AudioAlbum(albumName, info.get(0).artist, info, false);
            nonce.add(audioAlbum);
            // Starts a new list for the next album, because the previous one now belongs to the
            // AudioAlbum just built.
            info = new ArrayList<Audio>();
        }
        // With 1 to 3 albums the placeholder is appended; with 4 or more it is inserted at index
        // 3; with none it is skipped. It is only added when isVip is false and showUnknown is
        // true.
        boolean fewEntries = 1 <= nonce.size() && nonce.size() < 4;
        if (fewEntries && !filter.isVip && filter.showUnknown) {
            nonce.add(filter.unknownAlbum);
        } else if (nonce.size() > 0 && !filter.isVip && filter.showUnknown) {
            nonce.add(3, filter.unknownAlbum);
        }
        return nonce;
    }

    public AudioAlbumScanner(final List<Audio> tracks, final LocalAudioState filter, final Continuation<? super AudioAlbumScanner> continuation) {
        super(2, (Continuation) continuation);
        this.tracks = tracks;
        this.filter = filter;
    }
}
