/*
 * Lets tests wait on app work that runs on other threads, while Robolectric's paused main looper
 * moves only when they turn it. waitFor polls a condition in real time, turning the looper between
 * checks, and onIo uses it to wait on a coroutine started on Dispatchers.IO, so work that posts
 * back to the main looper can still finish.
 */
package testing

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Turning Robolectric's main looper from the tests, while the app's own threads get on with their work. */
object MainLooper {
    /** Runs what is due on the main looper now. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Moves the main looper's clock on by [millis], running what falls due. */
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** One step of a wait: [idle], then a 5 ms pause. */
    fun step() {
        idle()
        Thread.sleep(5)
    }

    /** Takes [step]s until [condition] holds; fails with "timed out" after [millis]. */
    fun waitFor(millis: Long, step: () -> Unit = MainLooper::step, condition: () -> Boolean) {
        // The deadline is wall-clock time, not the looper's clock, and the condition is checked
        // before the deadline, so a condition that holds at the last check still passes.
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            step()
        }
    }

    /** Turns the main looper for [millis]: [idle], then a 10 ms pause, again and again. */
    fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Runs a suspending call on Dispatchers.IO, taking [step]s until it completes (at most 10 s),
     * then [idle]s once more if [idleAfter], and returns the call's result.
     */
    fun <T> onIo(idleAfter: Boolean = true, step: () -> Unit = MainLooper::step, block: suspend () -> T): T {
        // A new scope of its own, so the call is tied to no test or app scope.
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor(10_000, step) { call.isCompleted }
        if (idleAfter) idle()
        // The call is already complete, so runBlocking returns at once with its result or rethrows
        // what the block threw.
        return runBlocking { call.await() }
    }
}
