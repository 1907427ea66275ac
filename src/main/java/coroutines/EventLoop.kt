package coroutines

import coroutines.internal.ArrayQueue

abstract class EventLoop : Dispatcher() {
    @JvmField var useCount: Long = 0
    @JvmField var shutdownRequested = false
    @JvmField var taskQueue: ArrayQueue<Task<*>>? = null
    open fun shutdown() {}
    // unconfined users are counted in the upper 32 bits
    fun useCountDelta(unconfined: Boolean) =
        if (unconfined) 1L shl 32 else 1L

    /** Registers a user of this loop */
    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        // Only confined users request shutdown; unconfined users alone never trigger it.
        if (!unconfined) shutdownRequested = true
    }


    /** Releases a user; shuts down once no users remain and a shutdown was requested */
    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        // Any unconfined user left in the upper bits keeps this positive.
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    /**
     * True once an unconfined user is counted. For example, one unconfined plus two confined gives
     * 4294967298, which is true.
     */
    fun isUnconfined(): Boolean = useCount >= useCountDelta(true)

    fun enqueue(task: Task<*>) {
        // The queue is created lazily on the first enqueue.
        val queue = taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }
        queue.addLast(task)
    }

    /**
     * Runs at most one task per call, and returns false when no queue exists or it is empty.
     */
    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val task: Task<*> = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }
}
