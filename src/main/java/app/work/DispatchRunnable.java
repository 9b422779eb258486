package app.work;

import app.media.convert.Converter;

import events.ProgressEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type that served several tasks chosen by kind; the WorkManager ones left with
 * WorkManager's internals, and what stays passes a converter's progress event to its listener.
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
