/*
 * Declares a config fetch and a model search; each takes a continuation-typed argument and returns
 * Any?.
 */
package unnamed

interface ModelSearchSource {
    fun fetchConfig(future: GetPhotoCategoriesContinuation): Any?
    fun searchModels(searchText: String, future: CategoryDetailContinuation2): Any?
}
