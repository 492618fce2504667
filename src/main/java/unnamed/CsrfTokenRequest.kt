package unnamed

/**
 * Returns an empty string when the request fails or the x-csrf-token header is missing.
 */
suspend fun UserProfileRemoteApiDataSource.requestCsrfToken(credential: String): String {
    val response: ApiResponse = preferences.fetchCsrfToken(credential)


    return if (response.rawResponse.isSuccessful()) {
        response.rawResponse.headers.get("x-csrf-token") ?: ""
    } else {
        ""
    }
}
