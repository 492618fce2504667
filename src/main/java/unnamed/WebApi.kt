package unnamed

/**
 * The web account service (web host, graph cases 39–41). Its Retrofit proxy is built by the graph
 * and held by the account and feed sources; none of their calls survive in the tree yet.
 */
interface WebApi
