package unnamed

/**
 * Has a single method, so a lambda can serve as the factory.
 */
fun interface AdapterFactory {
    fun create(config: AdapterConfig): Adapter
}
