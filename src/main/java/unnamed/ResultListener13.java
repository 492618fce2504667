/*
 * Callback that receives a ListHolder through its single onResult method.
 */
package unnamed;

public interface ResultListener13 {
    void onResult(ListHolder listHolder);
}
