/*
 * Pairs a function that computes an offset from a size with the animation spec for that offset.
 */
package unnamed

internal data class Slide(val slideOffset: (Size3) -> IntOffsetValue, val 
animationSpec: TypedMarker3<IntOffsetValue>)
