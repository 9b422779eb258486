/*
 * Countdown choices with their delay in milliseconds; TIMER_3 waits 3000 ms and TIMER_0 waits
 * none.
 */
package video.model;

public enum CountdownTimer {
    TIMER_0(0),
    TIMER_3(3000),
    TIMER_5(5000),
    TIMER_10(10000);

    public final long delayMillis;

    CountdownTimer(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
