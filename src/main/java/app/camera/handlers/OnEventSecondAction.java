/*
 * Reads the activity's swipeMode, sets it on the time filter and starts the filter, skipping each
 * call while timeFilter is null. The event coroutine launches it through
 * CameraActivity.launchCoroutineWithAction when busyLiveData is TRUE for a kind 2 or 3 event other
 * than code 3.
 */
package app.camera.handlers;

import app.session.OutfitSession;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Applies the current swipe mode to the time filter and starts it.
 */
public final class OnEventSecondAction extends Lambda implements Function0 {
    public final CameraActivity activity;

    public OnEventSecondAction(CameraActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int mode = activity.swipeMode;
        OutfitSession session = activity.timeFilter;
        if (session != null) {
            session.setMode(mode);
        }
        OutfitSession session2 = activity.timeFilter;
        if (session2 != null) {
            session2.start();
        }
        return Unit.INSTANCE;
    }
}
