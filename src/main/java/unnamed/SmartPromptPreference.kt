/*
 * Holds two smart prompt flags, enabled and explicit, both off by default.
 */
package unnamed

data class SmartPromptPreference(
    val isEnabled: Boolean = false,
    val isExplicit: Boolean = false,
)
