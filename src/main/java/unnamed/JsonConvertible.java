/*
 * Contract for a value that supplies the form of itself to put into a JSON structure.
 */
package unnamed;

public interface JsonConvertible<T> {
    T forJsonPut();
}
