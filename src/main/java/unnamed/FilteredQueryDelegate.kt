/*
 * Fulfils a collection update by passing all nine arguments, in the same order, to the delegate's
 * search and returning that result untyped as Any.
 */
package unnamed

class FilteredQueryDelegate(
    private val delegate: ResultFetcher,
) : CollectionUpdateService {

    override suspend fun updateCollection(
        clipId: String,
        clipName: String?,
        clipGroupId: String?,
        clipPath: String?,
        clipPage: String?,
        time: Long?,
        code: Long?,
        clipList: List<String>?,
        apiKey: String
    ): Any {
        return delegate.search(
            clipId,
            clipName,
            clipGroupId,
            clipPath,
            clipPage,
            time,
            code,
            clipList,
            apiKey
        )
    }
}
