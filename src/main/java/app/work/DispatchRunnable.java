package app.work;

import app.media.convert.Converter;

import events.ProgressEvent;

import futures.WorkerFuture;

import java.util.concurrent.Future;

import progress.ProgressTracker;

import results.WorkerResult;

import runtime.Intrinsics;

/**
 * One Runnable type serves three tasks chosen by kind. owner and argument must have the types that
 * kind expects, or the casts throw.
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
        case 0:
            {
                WorkerWrapper workerwrapper = (WorkerWrapper)owner;
                Future workerfuture = (WorkerFuture)argument;
                // Cancelling the future mirrors a cancelled worker result, and true allows
                // interrupting a running task.
                if(workerwrapper.result.value instanceof WorkerResult.Cancelled)
                {
                    workerfuture.cancel(true);
                }
                return;
            }
        case 1:
            {
                ProgressTracker progresstracker = (ProgressTracker)owner;
                ProgressTracker.Callback callback = (ProgressTracker.Callback)argument;
                int state;
                // The state is read under the tracker's lock, but the callback runs after the lock
                // is released.
                synchronized(progresstracker.lock)
                {
                    state = progresstracker.state;
                }
                callback.onStateChanged(state);
                return;
            }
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
