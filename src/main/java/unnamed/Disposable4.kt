/*
 * A fun interface with a single dispose method, so a lambda can implement it.
 */
package unnamed

fun interface Disposable4 {
    fun dispose()
}
