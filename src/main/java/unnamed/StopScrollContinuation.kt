/*
 * A run step that suspends on nothing and returns immediately.
 */
package unnamed

class StopScrollContinuation {
    suspend fun run()
    {
        // no-op
    }
}
