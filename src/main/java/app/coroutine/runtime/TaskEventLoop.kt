/*
 * An abstract coroutine dispatcher that keeps a first-in-first-out task queue, created on the
 * first enqueue, and a use count that decides when to shut down. Subclasses supply the thread, the
 * next time and shutdown. processNextTask runs one queued task per call.
 */
package app.coroutine.runtime

import kotlinx.coroutines.CoroutineDispatcher

public abstract class TaskEventLoop : CoroutineDispatcher() {

    public companion object {

        const val initialCount : Int = 0

    }

    public var refCount : Long = initialCount.toLong()
    public var shared = false
    public var taskQueue: ArrayQueue<QueuedTask>? = null

    public abstract fun getNextTime() : Long

    public open fun scheduleResumeAfterDelay(time: Long, task: ScheduledTask) {
        DelayedExecutor.instance.schedule(time, task)
    }

    public fun enqueue(task: QueuedTask) {
        taskQueue = (taskQueue ?: ArrayQueue()).apply { addLast(task) }
    }

    public fun processNextTask(): Boolean {
        return taskQueue?.removeFirstOrNull()?.run {
            run()
            true
        } ?: false
    }

    // Unconfined users are counted in the upper 32 bits
    public fun incrementRefCount(unconfined: Boolean) {
        // For example, one plain user and one unconfined user give 4294967297; removing the plain
        // user leaves 4294967296.
        refCount += if (unconfined) 4294967296L else 1L
        if (!unconfined) {
            shared = true
        }
    }

    public fun decrementRefCount(unconfined: Boolean) {
        refCount -= if (unconfined) 4294967296L else 1L
        // Only a loop that has had a plain user shuts down, and only once the count drops to zero
        // or below.
        if (refCount <= 0 && shared) {
            shutdown()
        }
    }

    public abstract fun getThread(): Thread
    public abstract fun shutdown()
}
