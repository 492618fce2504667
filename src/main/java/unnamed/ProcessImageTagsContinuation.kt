/*
 * Each invokeSuspend ignores its result and calls presenter.processImageTags with null.
 */
package unnamed

class ProcessImageTagsContinuation(private val presenter: CreationMetadataPresenter) {
    suspend fun invokeSuspend(result: Any?) = presenter.processImageTags(null)
}
