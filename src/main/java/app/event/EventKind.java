package app.event;

/**
 * The kinds of camera screen event: 0 idle and 1 ready show the panels, 2 rescan shows them again,
 * 3 scan hides them and starts the scan, 4 stop resets the session.
 */
public final class EventKind {
    public static final int IDLE = 0;
    public static final int READY = 1;
    public static final int SCAN = 3;
    public static final int STOP = 4;

    public static int kindOf(int state) {
        // State 2 (rescan) maps to READY so the panels show again; other states pass through
        // unchanged.
        return state == 2 ? READY : state;
    }
}
