/*
 * Pool contract: acquire hands out an instance, release takes one back.
 */
package unnamed;

public interface ObjectPool2<T> {

    T acquire();

    void release(Object obj);
}
