package unnamed

/**
 * The user service's profile calls for the signed-in account (UserProfileApi, the one the graph
 * builds): the csrf token (CsrfTokenRequest) and deleting the account (deleteAccountCall).
 */
class UserProfileRemoteApiDataSource(val api: UserProfileApi)
