package unnamed

/**
 * Aggregates the components created for a [NetworkConfig].
 */
class NetworkModule(config: NetworkConfig) {
    /**
     * Only httpClient receives the config; the other components are built from fixed numbers
     * alone.
     */
    val httpClient = HttpClient(config)

    // The number passed to each component selects its variant.
    val requestSerializer: RequestSerializer = RequestSerializer(6)
    val cookieStore: CookieStore = CookieStore(2)
    val responseParser: ResponseParser = ResponseParser(3)
    val retryPolicy: RequestSerializer = RequestSerializer(7)
    val tokenStore: CookieStore = CookieStore(3)
    val errorMapper: ResponseParser = ResponseParser(4)
    val logger: RequestSerializer = RequestSerializer(8)
}
