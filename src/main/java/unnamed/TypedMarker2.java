/*
 * Extends MessageQueue with the same type parameter and adds no members of its own.
 */
package unnamed;

public interface TypedMarker2<T> extends MessageQueue<T> {}
