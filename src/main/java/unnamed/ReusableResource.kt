/*
 * Contract for a resource acquired through a continuation-taking call, with count, readiness and
 * release.
 */
package unnamed

interface ReusableResource {
    fun acquire(continuation: ContinuationImpl): Any?
    fun getCount(): Int
    fun isReady(): Boolean
    fun release()
}
