/*
 * Callback interface that receives a collection detail fragment as its single result.
 */
package unnamed;

public interface ResultCallback7 {
    void onResult(CollectionDetailFragment collectionDetailFragment);
}
