/*
 * Store contract: put and pop objects, fetch by type with a default index, set the index and
 * clear.
 */
package unnamed;

public interface ObjectStore {
    void setIndex(int i);

    void clear();

    Object get(Class type, int defaultIndex);

    Object pop();

    <T> void put(T t);
}
