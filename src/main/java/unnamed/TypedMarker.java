/*
 * Empty generic marker interface that declares only a type parameter.
 */
package unnamed;

public interface TypedMarker<T> {
}
