/*
 * Carries an ApiService as its holder property.
 */
package unnamed

class StateHolder11(
    val holder: ApiService,
    @Suppress("UNUSED_PARAMETER") variant: Byte
)
