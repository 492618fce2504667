/*
 * Callback with one method that receives an InfoFragment result.
 */
package unnamed;

public interface ResultListener10 {
    void onResult(InfoFragment infoFragment);
}
