/*
 * Starts a worker once a prerequisite future completes, and records the outcome in the worker's
 * result holder.
 */
package app.work;

import futures.WorkerFuture;

import logging.Logger;

import results.WorkerResult;

public class WorkerRunnable
    implements Runnable
{

    public final WorkerWrapper worker;
    public final WorkerFuture future;

    public WorkerRunnable(WorkerWrapper workerwrapper, WorkerFuture workerfuture)
    {
        worker = workerwrapper;
        future = workerfuture;
    }

    @Override
    public void run()
    {
        // Work already marked Cancelled is skipped.
        if(worker.result.value instanceof WorkerResult.Cancelled)
        {
            return;
        }
        try
        {
            // startWork is reached only if get returns normally. Any throwable from get, from
            // logging or from startWork is stored through setException.
            future.get();
            Logger.get().debug(WorkerWrapper.TAG, "Starting work for " + worker.workSpec.workerClassName);
            worker.result.setFuture(worker.workerInstance.startWork());
        }
        catch(Throwable throwable)
        {
            worker.result.setException(throwable);
        }
    }
}
