/*
 * Builds a suspend lambda that calls deleteAccount with the given credential and token only when
 * it is invoked.
 */
package unnamed

fun deleteAccountCall(
    dataSource: UserProfileRemoteApiDataSource,
    credential: String?,
    csrfToken: String?
): suspend () -> Unit = {
    dataSource.api.deleteAccount(credential, csrfToken)
}
