/*
 * Contract to load a result tagged by a class, given an executor and a callback.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public interface AsyncResultLoader {
    <T> void load(Class<T> tag, Executor executor, ResultCallback<? super T> resultCallback);
}
