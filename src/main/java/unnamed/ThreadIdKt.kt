/*
 * Returns the numeric id of the thread that runs the caller.
 */
package unnamed

fun currentThreadId(): Long = Thread.currentThread().id
