/*
 * Callbacks for the down, move and up phases of a touch on a TextListToVideoView; DrawableLayer
 * implements them by forwarding each event to its own listener.
 */
package app.editor;

import android.view.MotionEvent;

import com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.texttovideo.TextListToVideoView;

public interface TextTouchListener {

    void onTouchDown(TextListToVideoView view, MotionEvent event);

    void onTouchMove(TextListToVideoView view, MotionEvent event);

    void onTouchUp(TextListToVideoView view, MotionEvent event);

}
