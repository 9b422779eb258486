/*
 * A Runnable that calls onOptionSelected with a fixed value on each OptionsListener in the
 * activity's listeners list, in list order.
 */
package ui.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class NotifyListenersTask implements Runnable{
    public final BaseActivity owner;

    @Override
    public final void run() {
        BaseActivity activity = owner;
        int value = index;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Walks the live ArrayList, so adding or removing listeners during the loop throws
        // ConcurrentModificationException.
        Iterator<OptionsListener> iterator = activity.listeners.iterator();
        while (iterator.hasNext()) {
            ((OptionsListener) iterator.next()).onOptionSelected(value);
        }
    }

    public final int index;

    public NotifyListenersTask(BaseActivity owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
