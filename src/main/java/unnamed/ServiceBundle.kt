/*
 * Bundles an ApiService, a RepositoryHolder and an AnalyticsTracking into read-only properties.
 */
package unnamed

class ServiceBundle(
    primary: ApiService,
    secondary: RepositoryHolder,
    tertiary: AnalyticsTracking,
    lastProcessedKey: Byte,
) {
    val primary: ApiService
    val secondary: RepositoryHolder
    val tertiary: AnalyticsTracking

    /**
     * Both branches assign the same three values, so lastProcessedKey never changes what is
     * stored.
     */
    init {
        when (lastProcessedKey.toInt()) {
            1 -> {
                this.primary = primary
                this.secondary = secondary
                this.tertiary = tertiary
            }

            else -> {
                this.primary = primary
                this.secondary = secondary
                this.tertiary = tertiary
            }
        }
    }
}
