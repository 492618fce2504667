/*
 * Suspending function that forwards an icon lookup by id to SearchApi.
 */
package unnamed

suspend fun getIconById(searchApi: SearchApi, id: Int) = searchApi.getIconById(id)
