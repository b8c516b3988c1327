/*
 * Callback hooks that resume a waiter and release a waiter.
 */
package app.semaphore

import concurrency.Waiter

interface SemaphoreCallback {
    fun resume(waiter: Waiter): Any?
    fun release(waiter: Any?)
}
