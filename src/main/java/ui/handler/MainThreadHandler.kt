/*
 * Provides a main-thread coroutine dispatcher backed by an asynchronous Handler, plus the factory
 * that builds such handlers for any looper.
 */
package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Built once when the object loads. Any exception while creating the handler leaves this null,
     * so callers must handle a missing dispatcher.
     */
    val mainThreadHandler: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()

    // Async handlers come from Handler.createAsync on API 28+, earlier from the hidden constructor.
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }

        // The reflective calls can throw. Only NoSuchMethodException from the constructor lookup
        // is caught, and any other error propagates to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Falls back to a plain handler below
            }
        }

        return Handler(looper)
    }
}
