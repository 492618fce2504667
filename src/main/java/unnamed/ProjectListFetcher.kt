/*
 * Fetches filtered items for the given file ids, passing the tracker's language and the current
 * user's id. It returns the string on success and null on a repository failure.
 */
package unnamed

class ProjectListFetcher(
    private val projectRepository: FileUploadApi,
    private val analyticsTracker: AnalyticsTracking,
    private val authProvider: FlowWrapper
) {

    suspend fun execute(fileIds: List<String>): String? {
        val analyticsData = analyticsTracker.getLanguage()
        // If the current-user result is not ResultWrapper.Success, the method returns null before
        // the repository is called.
        val currentUser = (authProvider.delegate.fetchCurrentUser() as? ResultWrapper.Success)?.value ?: return null

        return when (val result = projectRepository.fetchFilteredItems(fileIds, analyticsData, currentUser.id)) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }
    }
}
