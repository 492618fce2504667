/*
 * Declares four folder operations: load, save, fetch a page by id, and search. Each takes a
 * continuation or callback parameter and returns Any?.
 */
package unnamed

import java.util.ArrayList

interface ProjectsFoldersApi {
    fun loadFolders(query: String, continuation: Continuation3): Any?

    fun saveFolders(items: ArrayList<*>, continuation: ExploreCollectionsLoader.ExploreCollectionsLoadCoroutine): Any?

    fun fetchFolderPage(id: String, query: String, page: Int, callback: SuspendCallback): Any?

    fun searchFolders(query: String, page: Int, callback: SuspendCallback): Any?
}
