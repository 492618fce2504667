/*
 * Invokes the WakeLock's b with no arguments.
 */
package unnamed

suspend fun WakeLock.runReleaseAction(): Unit {
  b.invoke()
}
