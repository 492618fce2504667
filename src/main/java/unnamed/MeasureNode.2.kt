/*
 * Declares a suspending measure step that takes a scope and constraints and returns a value of the
 * constraints' type.
 */
package unnamed

interface MeasureNode : LayoutChangeListener {
    suspend fun measure(
        scope: androidx.compose.ui.node.j,
        constraints: SwitchRunnable,
    ): SwitchRunnable
}
