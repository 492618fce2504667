/*
 * Answers every flag check with the fixed value it was built with, whatever the app version.
 */
package unnamed

class ConstantBooleanProvider(private val value: Boolean) : FlagProvider {
    override fun isEnabled() = value
    override fun isEnabledFor(appVersion: Size2) = value
}
