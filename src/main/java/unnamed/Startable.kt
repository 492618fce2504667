/*
 * A contract with start and stop calls, neither taking arguments.
 */
package unnamed

interface Startable {

    fun start()

    fun stop()
}
