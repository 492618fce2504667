/*
 * Holds one shared DEFAULT_SPRING value, built once by u10.b.
 */
package unnamed

object SpringDefaults {
	val DEFAULT_SPRING: e0c<a67> =
		u10.b(0f, 400f, a67(4294967297L), 1)
}
