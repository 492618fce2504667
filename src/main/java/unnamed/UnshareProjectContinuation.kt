package unnamed

/**
 * Sends the unshare request for a project and fails when the server does not accept it.
 */
suspend fun unshareProjectContinuation(dataSource: ProjectsApiDataSource, reference: String, lang: String, userId: Long?) {
    val response = dataSource.api.unshareProject(reference, lang, userId)
    // Any non-2xx status throws, with the HTTP code in the message.
    if (!response.raw().isSuccessful) {
        throw IllegalStateException("Failed to unshare project: ${response.raw().code}")
    }
}
