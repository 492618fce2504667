/*
 * An EventHandler implementation whose class body is empty.
 */
package unnamed

class NoOpHandler : EventHandler
