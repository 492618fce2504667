/*
 * Checks the quota for the given creation and url. Only when that check returns true does it
 * select the page for versionId with action 0.
 */
package unnamed

private class ClassifyVersionCoroutine(
    private val viewModel: ImageEditorFragmentViewModel,
    private val creationId: Long?,
    private val url: String,
    private val versionId: String,
) {
    suspend fun invokeSuspend() {
        val result = viewModel.checkQuota(creationId, url)
        if (result) {
            viewModel.selectPage(
                versionId,
                PageSelectionAction(0)
            )
        }
    }
}
