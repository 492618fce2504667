/*
 * Single-method callback that is handed a CollectionsFragment result.
 */
package unnamed;

public interface ValueCallback4 {
    void onResult(CollectionsFragment collectionData);
}
