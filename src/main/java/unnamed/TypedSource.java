/*
 * Interface joining EventSource<T> with dr3, declaring no members itself.
 */
package unnamed;

public interface TypedSource<T> extends EventSource<T>, dr3 {
}
