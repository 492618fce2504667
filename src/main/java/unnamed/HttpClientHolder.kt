/*
 * Exposes one shared SwitchableProvider, created when the object is first accessed.
 */
package unnamed

object HttpClientHolder {
    val httpClient: SwitchableProvider = SwitchableProvider(ProviderSource(10), 0)
}
