/*
 * A feature flag provider whose flag is always off, and subclasses cannot change that.
 */
package unnamed

open class NoOpFlagProvider : FlagProvider() {
    final override val isEnabled: Boolean
        get() = false
}
