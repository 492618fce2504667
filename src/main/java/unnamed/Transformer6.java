/*
 * Turns a LoaderFactory into a ModelLoader with the same two type parameters.
 */
package unnamed;

public interface Transformer6<T, Y> {
    ModelLoader<T, Y> transform(LoaderFactory factory);
}
