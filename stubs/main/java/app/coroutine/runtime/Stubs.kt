// Stand-ins for the kotlinx.coroutines internals that app.coroutine.runtime.TaskEventLoop (a copy of kotlinx
// EventLoop) names in its own package: ArrayQueue = kotlinx internal ArrayQueue, QueuedTask = DispatchedTask,
// ScheduledTask = EventLoopImplBase.DelayedTask, DelayedExecutor = DefaultExecutor. The real ones are internal.
// Only the members TaskEventLoop calls.
package app.coroutine.runtime

class ArrayQueue<T : Any> {
    private val items = ArrayDeque<T>()
    fun addLast(element: T) = items.addLast(element)
    fun removeFirstOrNull(): T? = items.removeFirstOrNull()
}

interface QueuedTask {
    fun run()
}

interface ScheduledTask

class DelayedExecutor {
    /**
     * Drops the task; kotlinx DefaultExecutor runs it when its time comes.
     */
    fun schedule(time: Long, task: ScheduledTask) {
    }

    companion object {
        val instance = DelayedExecutor()
    }
}
