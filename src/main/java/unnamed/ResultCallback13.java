/*
 * Callback that receives a ResourceInfoFragment through its single onResult method.
 */
package unnamed;

public interface ResultCallback13 {
    void onResult(ResourceInfoFragment info);
}
