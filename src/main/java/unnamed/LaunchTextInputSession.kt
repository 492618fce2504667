/*
 * Opens a text input session on the node running block; launch never returns normally.
 */
package unnamed

internal class LaunchTextInputSession (
    private val node: LegacyAdaptingPlatformTextInputModifierNode,
    private val block: (suspend TextInputSessionScope.() -> Unit)
) {
    suspend fun launch(): Nothing {
        node.establishTextInputSession(block)
    }
}
