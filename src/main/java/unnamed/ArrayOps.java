/*
 * Declares size, name, index lookup and array creation over T.
 */
package unnamed;

public interface ArrayOps<T> {
    int size();
    String name();
    int indexOf(T t);
    T newArray(int intVal);
}
