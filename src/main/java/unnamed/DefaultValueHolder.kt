/*
 * Holds one shared ReferenceCounter built with 0, created on first access to the object.
 */
package unnamed

object DefaultValueHolder {
	val defaultValue = ReferenceCounter(0)
}
