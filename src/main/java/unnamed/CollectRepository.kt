/*
 * Declares how collects are observed, all at once or one by id, and how one is created from a
 * name, description lines, a CollectPrivacy and a pageSize argument.
 */
package unnamed

interface CollectRepository {
    fun observeAll(): ListenableFuture2
    fun createCollect(
        name: String,
        description: List<String>,
        isPrivate: CollectPrivacy,
        pageSize: DispatchLambda2
    ): CollectResult
    fun observeCollect(id: String): ListenableFuture2
}
