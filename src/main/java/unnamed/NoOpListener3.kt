/*
 * A LoadRequest.Listener that overrides none of its members and keeps the interface's defaults.
 */
package unnamed

class NoOpListener3 : LoadRequest.Listener
