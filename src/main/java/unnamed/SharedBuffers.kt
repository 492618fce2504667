/*
 * Holds two shared buffers, each made by createBuffer(0) on first access.
 */
package unnamed

object SharedBuffers {
    val primary =
        createBuffer(0)
    val secondary =
        createBuffer(0)
}
