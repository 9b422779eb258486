/*
 * Runnable that applies a resume at a captured time on the tracker's thread. It checks thread and
 * initialization and logs the time. It then restarts the session timer when config is set or a
 * reset is pending, removes any pending callback and clears that flag. Last, it updates the resume
 * handler if the hub is ready.
 */
package app.util2;

public final class ActivityResumeTask implements Runnable {
    public final ActivityTracker owner;
    public final long timestamp;

    public ActivityResumeTask(ActivityTracker tracker, long time) {
        this.owner = tracker;
        this.timestamp = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityTracker tracker = this.owner;
        long time = this.timestamp;
        tracker.checkThread();
        tracker.checkInitialized();
        ((ServiceHub) tracker.host).logger().debug.logValue("Activity resumed, time", time);
        // The pending-reset flag is read here before it is cleared below, so a reset pending at
        // this resume still restarts the timer once.
        if (((ServiceHub) tracker.host).config.isSet() || ((ServiceHub) tracker.host).getPreferenceStore().pendingReset.getValue()) {
            SessionTimer sessionTimer = tracker.sessionTimer;
            sessionTimer.tracker.checkThread();
            sessionTimer.task.cancel();
            // Start and last times both become the resume time, after the timer's task is
            // cancelled.
            sessionTimer.startTime = time;
            sessionTimer.lastTime = time;
        }
        app.common.CallbackHolder holder = tracker.callbackHolder;
        ((ActivityTracker) holder.owner).checkThread();
        PendingTask pendingTask = (PendingTask) holder.callback;
        if (pendingTask != null) {
            ((ActivityTracker) holder.owner).handler.removeCallbacks(pendingTask);
        }
        ((ServiceHub) ((ActivityTracker) holder.owner).host).getPreferenceStore().pendingReset.setValue(false);
        ResumeHandler resumeHandler = tracker.resumeHandler;
        resumeHandler.tracker.checkThread();
        if (((ServiceHub) resumeHandler.tracker.host).isReady()) {
            // The update uses the clock's current time, not the captured resume timestamp.
            resumeHandler.update(((ServiceHub) resumeHandler.tracker.host).clock.now(), false);
        }
    }
}
