/*
 * Adds nothing to Serializer; it only names a Serializer of T as its own type.
 */
package unnamed

interface TypedMarker3<T> : Serializer<T> {
}
