/*
 * Declares one method that supplies an OverscrollState to callers.
 */
package unnamed

interface ResultProvider2 {
    fun provide(): OverscrollState
}
