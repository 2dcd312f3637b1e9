/*
 * Each subclass instance owns its own Mutex, so locking it orders work on that instance only.
 */
package app.device

import kotlinx.coroutines.sync.Mutex

/**
 * Base of the command frame builders: one lock, so frames are built one at a time.
 */
abstract class CommandBase {
    val mutex = Mutex()
}
