/*
 * Generic interface whose get returns a ProviderResult, whatever type T is.
 */
package unnamed;

public interface ResultProvider<T> {
    ProviderResult get();
}
