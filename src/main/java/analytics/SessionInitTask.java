/*
 * A Callable that, when enabled, wraps a SessionTask built from the session controller and
 * settings source in a TaskRunnable with a new CompletionSource. It hands that runnable to the
 * controller's executor and returns null, so callers get no result from it.
 */
package analytics;

import core.ExecutorHolder;
import core.SessionController;
import core.SessionTask;
import core.TaskRunnable;

import settings.SettingsSource;

import tasks.CompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class SessionInitTask implements Callable {
    public final boolean enabled;
    public final SessionController session;
    public final SettingsSource listener;

    public SessionInitTask(boolean enabled, SessionController session, SettingsSource listener) {
        this.enabled = enabled;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public Object call() {
        Executor executor;
        // When disabled, call schedules nothing and still returns null.
        if (enabled) {
            executor = session.executor;
            SessionTask task = new SessionTask(session, listener);
            ExecutorService executorService = ExecutorHolder.executorService;
            CompletionSource future = new CompletionSource<>();
            executor.execute(new TaskRunnable(task, future));
        }
        return null;
    }
}
