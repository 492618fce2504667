/*
 * Declares a marker type, covariant in T, that adds nothing to BaseMarker.
 */
package unnamed

interface TypedMarker4<out T> : BaseMarker
