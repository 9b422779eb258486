/*
 * Listener that keeps a kind code set by either constructor. The first constructor does not keep
 * its source argument, and the second does not keep its second int.
 */
package export.model;

import events.ComponentEvent;
import events.ComponentListener;
import events.ComponentSource;

public class ConsumerAdapter implements ComponentListener {
    public final int kind;

    public ConsumerAdapter(ComponentSource componentSource, int kind) {
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        // Both branches only cast the event, so a non-null event that is not a ComponentEvent
        // throws ClassCastException, and nothing else happens.
        switch (kind){
            case 0:
            ComponentEvent componentEvent = (ComponentEvent) event;

            break;
            default:
            ComponentEvent componentEvent2 = (ComponentEvent) event;

            break;
        }

    }

    public ConsumerAdapter(int kind, int ignored) {
        this.kind = kind;
    }
}
