package unnamed

/**
 * Holds a [NetworkConnectivityChecker].
 */
class ServiceHolder2(val service: NetworkConnectivityChecker)
