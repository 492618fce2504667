/*
 * Declares a single stateless object that implements OptionMarker.
 */
package unnamed

object DefaultImpl : OptionMarker
