/*
 * Groups a track list into one artist entry per distinct artist name, running as a suspend lambda
 * that the coroutine machinery starts through invoke and then invokeSuspend. Tracks whose admob
 * flag is set are left out, both when names are collected and when each artist's tracks are
 * gathered. The shared LocalAudioState decides whether its placeholder artist is added to the
 * result, and where it goes.
 */
package app.media;

import app.media.model.Audio;
import app.media.model.AudioArtist;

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

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.provider.LocalAudioProvider$scanArtistAlbum$2", f = "LocalAudioProvider.kt", l = {}, m = "invokeSuspend")
public final class ArtistAlbumScanner extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source list, read once to collect names and then once more for every artist; it is never
    // modified.
    public final List<Audio> tracks;
    public final LocalAudioState filter;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ArtistAlbumScanner(tracks, filter, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // Each invoke builds a fresh instance with the same captured fields, so separate runs
        // never share loop state.
        return new ArtistAlbumScanner(tracks, filter, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineScope) {
        ResultKt.throwOnFailure(coroutineScope);

        // Holds the distinct artist names; HashSet iteration order is unspecified, so artists do
        // not come out in input order.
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
            hashSet.add(((Audio) iterator.next()).artist);
        }
        List<Audio> allTracks = tracks;
        ArrayList<Audio> info = new ArrayList<Audio>();
        List<AudioArtist> nonce = new ArrayList<AudioArtist>();
        // Every name rescans the whole list, so the work is names times tracks; for example, 3
        // artists over 100 tracks cost 300 comparisons.
        for (Object name : hashSet) {
            String artistName = (String) name;
            for (Audio audio : allTracks) {
                if (artistName.contentEquals(audio.artist) && !audio.admob) {
                    info.add(audio);
                }
            }
            // The album count is the number of distinct album names among this artist's tracks;
            // tracks on albums A, A and B give 2.
            HashSet albumNoce = new HashSet();
            Iterator trackIterator = info.iterator();
            while (trackIterator.hasNext()) {
                albumNoce.add(((Audio) trackIterator.next()).albumName);
            }
            AudioArtist audioArtist = new AudioArtist(artistName, info, albumNoce.size(), false);
            nonce.add(audioArtist);
            // A new list is needed for the next artist because the one just filled now belongs to
            // the AudioArtist built above.
            info = new ArrayList<Audio>();
        }
        // With 1 to 3 artists the placeholder goes at the end; with 4 or more it goes into index
        // 3; with none it is not added. A true isVip or a false showUnknown suppresses it. For
        // example, 5 artists give a0, a1, a2, placeholder, a3, a4.
        boolean fewEntries = 1 <= nonce.size() && nonce.size() < 4;
        if (fewEntries && !filter.isVip && filter.showUnknown) {
            nonce.add(filter.unknownArtist);
        } else if (nonce.size() > 0 && !filter.isVip && filter.showUnknown) {
            nonce.add(3, filter.unknownArtist);
        }
        return nonce;
    }

    public ArtistAlbumScanner(final List<Audio> tracks, final LocalAudioState filter, final Continuation<? super ArtistAlbumScanner> continuation) {
        super(2, (Continuation) continuation);
        this.tracks = tracks;
        this.filter = filter;
    }
}
