package unnamed

/**
 * The user service (user host, API key only; graph cases 25–27). Its Retrofit proxy is built by
 * the graph and held by the account, resource and project repositories; none of their calls
 * survive in the tree yet.
 */
interface UserService
