/*
 * Reads the x-csrf-token header from a successful response; a failure or a missing header yields
 * an empty string.
 */
package unnamed

suspend fun UserProfileRemoteApiDataSource.requestCsrfToken(credential: String): String {
    val response: retrofit2.Response<Unit> = api.fetchCsrfToken(credential)


    return if (response.raw().isSuccessful) {
        response.raw().headers.get("x-csrf-token") ?: ""
    } else {
        ""
    }
}
