/*
 * Declares a single callback that receives a PopularCollectionsFragment when a state changes.
 */
package unnamed;

public interface StateListener {

    void onStateChanged(PopularCollectionsFragment state);
}
