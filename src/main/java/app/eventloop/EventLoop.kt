package app.eventloop

import coroutine.threadcontext.ArrayQueue

/**
 * Dispatcher base that keeps a use counter and a queue of tasks that are run one at a time.
 */
abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Use counter: an unconfined use counts 2^32, any other use counts 1.
     */
    var useCount: Long = 0L

    /**
     * Set by a use that is not unconfined; [shutdown] then runs once the counter drops to zero.
     */
    var shared = false

    open fun shutdown() {}

    /**
     * Subtracts the same delta that the matching increment added; shutdown runs only when no use
     * of either kind remains and a non-unconfined use was ever counted.
     */
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        if (shared) shutdown()
    }

    /**
     * Unconfined uses live in the upper 32 bits, so for example two unconfined uses and three
     * others give 2 * 2^32 + 3.
     */
    fun useCountDelta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shared = true
    }

    /**
     * True when at least one unconfined use is counted, since any count of 2^32 or more needs one.
     */
    val isUnconfinedLoopActive: Boolean get() = useCount >= useCountDelta(true)
    fun enqueue(task: Task<*>) {
        // The queue is created on the first enqueue, so an idle loop holds no queue.
        taskQueue = (taskQueue ?: ArrayQueue()).apply { addLast(task) }
    }

    var taskQueue: ArrayQueue<Task<*>>? = null

    /** Runs the oldest queued task; false when there was none. */
    fun runNextTask(): Boolean = taskQueue?.removeFirstOrNull()?.run { this.run(); true } ?: false
}
