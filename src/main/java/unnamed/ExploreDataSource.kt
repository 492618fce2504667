/*
 * Suspending operations for explore data: saving colour selections, searching, fetching collection
 * details and fetching sorted pages.
 */
package unnamed

import java.util.ArrayList

public interface ExploreDataSource {



    public suspend fun saveSelections(items: ArrayList<CollectionColor>)



    public suspend fun searchItems(q: String, pageSize: Int)



    public suspend fun fetchDetails(collectionId: String)



    public suspend fun fetchPage(q: String, sortType: String, pageSize: Int)

}
