package app.work;

import app.media.convert.Converter;

import events.ProgressEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a converter's progress event to its listener. This R8-merged Runnable also ran two
 * WorkManager tasks (kinds 0 and 1); they left the switch with WorkManager's internals.
 */
public final class DispatchRunnable
    implements Runnable
{

    public final int kind;
    public final Object owner;
    public final Object argument;

    public DispatchRunnable(Object obj, Object obj1, int i)
    {
        kind = i;
        owner = obj;
        argument = obj1;
    }

    @Override
    public final void run()
    {
        switch(kind)
        {
        default:
            {
                Converter converter = (Converter)owner;
                ProgressEvent progressevent = (ProgressEvent)argument;
                Intrinsics.checkNotNullParameter(converter, "this$0");
                Converter.ConverterListener listener = converter.listener;
                // Without a listener the progress event is dropped.
                if(listener != null)
                {
                    listener.onProgress(progressevent.current, progressevent.total);
                }
                return;
            }
        }
    }
}
