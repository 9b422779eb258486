/*
 * Defers one of four actions to run(), which branches on kind and casts target to the type that
 * branch expects, so a target of the wrong type fails with ClassCastException only when run()
 * executes. Kind 0 hands an ActionHolder's tag and items to its callback, kind 1 works on a c_2
 * guarded by its z field, kind 2 passes holder.s to holder.k.e, and every other kind records and
 * dispatches event 1028 on a p0_2.
 */
package app.core;

import android.os.Handler;

import n4.p0_2;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionHolder actionHolder = (ActionHolder) this.target;
                actionHolder.request.onQuery(actionHolder.tag, actionHolder.items);
                return;
            case 1:
                androidx.work.impl.background.systemalarm.c_2 commandHandler = (androidx.work.impl.background.systemalarm.c_2) this.target;
                // z acts as a one-shot guard: the first run moves it from 0 to 1, so any later run
                // on the same object only logs and returns.
                if (commandHandler.z == 0) {
                    commandHandler.z = 1;
                    a2.j_2.e().a(androidx.work.impl.background.systemalarm.c_2.E, "onAllConstraintsMet for " + commandHandler.v);
                    if (commandHandler.w.w.g(commandHandler.v, null)) {
                        k2.y_2 timer = commandHandler.w.v;
                        String workId = commandHandler.v;
                        // While the lock on timer.d is held, the timeout is stored in b and the
                        // c_2 object in c under the same work id, then posted with a delay of
                        // 600000 ms, which is 10 minutes.
                        synchronized (timer.d) {
                            a2.j_2.e().a(k2.y_2.e, "Starting timer for " + workId);
                            timer.a(workId);
                            k2.y_2.b_2 timeout = new k2.y_2.b_2(timer, workId);
                            timer.b.put(workId, timeout);
                            timer.c.put(workId, commandHandler);
                            ((Handler) timer.a.u).postDelayed(timeout, 600000L);
                        }
                        return;
                    }
                    // Reached when g(v, null) returns false; no timer is stored or posted in that
                    // case.
                    commandHandler.f();
                    return;
                }
                a2.j_2.e().a(androidx.work.impl.background.systemalarm.c_2.E, "Already started work for " + commandHandler.v);
                return;
            case 2:
                u3.d_2 holder = (u3.d_2) this.target;
                holder.k.e(holder.s);
                return;
            default:
                p0_2 collector = (p0_2) this.target;
                n4.b_2.a_2 eventTime = collector.r0();
                n4.e0_2 event = new n4.e0_2(eventTime, 0);
                // The same id 1028 keys both the stored event time and the queued event; b, a and
                // then c run in that order on the listener set.
                collector.x.put(1028, eventTime);
                j6.m_2 listeners = collector.y;
                listeners.b(1028, event);
                listeners.a();
                collector.y.c();
                return;
        }
    }
}
