/*
 * Abstract generic base that adds nothing to the library collection type it extends.
 */
package unnamed;

public abstract class ImmutableListBase<E> extends com.google.common.collect.j<E> {
}
