/*
 * Coroutine body that pulls up to five preview frames from a video into the timeline view's thumbs
 * table and redraws the view after each stored frame. An Exception while opening or reading the
 * video is printed and swallowed, and the retriever is released in every case. The body therefore
 * ends with Unit unless it was resumed with a failure.
 */
package app.edit.mixaudio;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.media.model.Video;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.edit.engine.add_music_to_video.MixerContainerView$loadThumbImage$2", f = "MixerContainerView.kt", l = {}, m = "invokeSuspend")
public final class ThumbFrameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaveTimelineView view;
    public final Video video;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke ignores what invokeSuspend returns and always returns Unit itself.
        ThumbFrameLoader thumbFrameLoader = new ThumbFrameLoader(
                this.view, this.video, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        thumbFrameLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            metadataRetriever.setDataSource(this.view.getContext(), this.video.uri);
            // grab up to five frames and cache them by their position in milliseconds
            int min = Math.min(this.video.duration / 100, 5);
            if (1 <= min) {
                while (true) {
                    int i = min - 1;
                    // This value is in whole seconds. For a 5000 ms video, min counts down 5, 4,
                    // 3, 2, 1, and this gives 1, 1, 1, 2 and 5.
                    int i2 = (this.video.duration / (min * 1000));
                    // getFrameAtTime takes microseconds, hence the factor of a million. Option 2
                    // is OPTION_CLOSEST_SYNC, the sync frame nearest that time.
                    Bitmap bitmapFrameAtTime = metadataRetriever.getFrameAtTime(i2 * 1000000, 2);
                    if (bitmapFrameAtTime != null) {
                        this.view.thumbs.put(new Integer(i2 * 1000), bitmapFrameAtTime);
                        // postInvalidate queues the redraw on the UI thread, so it works whichever
                        // thread runs this body.
                        this.view.postInvalidate();
                    }
                    if (1 <= i) {
                        min = i;
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Release has its own try, so a failure while releasing is printed and does not
                // replace the Unit result.
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }

    public ThumbFrameLoader(WaveTimelineView view, Video video, Continuation<? super ThumbFrameLoader> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.video = video;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ThumbFrameLoader(this.view, this.video, completion);
    }
}
