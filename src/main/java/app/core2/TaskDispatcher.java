/*
 * Provides three distinct sentinel instances compared by identity, such as UNINITIALIZED in
 * SafeLazy, together with shared scheduler and executor objects, and implements the q2_2 and hn0
 * callbacks by delegating to other components.
 */
package app.core2;

import app.util2.q2_2;
import app.util2.r2_2;
import app.util2.s2_2;

import app.component.be0;
import app.component.cu0;
import app.component.hn0;
import app.component.yk1;

import y7.vb_2;
import y7.wb_2;

/** @noinspection ALL*/
public class TaskDispatcher implements q2_2, hn0 {
    public static final TaskDispatcher DEFAULT;
    public static final TaskDispatcher NONE;
    public static final TaskDispatcher UNINITIALIZED;

    static {
        TaskDispatcher instance = new TaskDispatcher();
        UNINITIALIZED = instance;

        instance = new TaskDispatcher();
        DEFAULT = instance;

        instance = new TaskDispatcher();
        NONE = instance;
    }

    public static final be0 scheduler = new be0(0);
    public static final cu0 executor;


    /**
     * Expects obj to be a yk1; any other type throws ClassCastException.
     */
    @Override
    public void d_4(Object obj) {

        ((yk1) obj).f();
    }

    @Override
    public Object zza_2() {
        r2_2 ignored;
        {
            ignored = s2_2.b;
        }
        return ((wb_2) vb_2.u.t.zza()).zza();
    }




    static {
        // Static initializers run in textual order, so executor is assigned after the sentinels
        // and the scheduler.
        cu0 instance = new cu0();
        executor = instance;



    }
}
