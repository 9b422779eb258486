/*
 * Holds two captured values and an int selector so one object can serve as either callback it
 * implements. apply ignores type: it casts first to an SQL string and second to its argument array
 * and hands both to K on the received object, returning null. a uses type to pick which listener
 * calls get the two values.
 */
package app.core;

public final class BoundCallback implements p.a_2, j6.m_2.a_2 {

    public final int type;
    public final Object first;
    public final Object second;

    public BoundCallback(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object p0) {
        final String sql = (String) first;
        final Object[] params = (Object[]) second;
        final o1.b_2 db = (o1.b_2) p0;
        db.K(sql,params);
        return null;
    }

    @Override
    public void a(Object p0) {
        switch (type) {
            case 1 -> {
                final n4.b_2.a_2 eventTime = (n4.b_2.a_2) first;
                final o5.l_2 loadEventInfo = (o5.l_2) second;
                final n4.b_2 analyticsListener = (n4.b_2) p0;
                analyticsListener.l0(eventTime, loadEventInfo);
            }
            // Every type other than 1 lands here; R runs before x, and both get the same eventTime
            // and events.
            default -> {
                final n4.b_2.a_2 eventTime = (n4.b_2.a_2) first;
                final p4.e_2 events = (p4.e_2) second;
                final n4.b_2 analyticsListener = (n4.b_2) p0;
                analyticsListener.R(eventTime, events);
                analyticsListener.x(eventTime, 2, events);
            }
        }
    }
}
