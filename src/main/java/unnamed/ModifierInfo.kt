/*
 * Pairs a modifier with its coordinates and an optional layer handle, stored untyped as extra.
 */
package unnamed

class ModifierInfo(
    val modifier: Modifier,
    val coordinates: androidx.compose.ui.node.j,
    extra: GraphicsLayerHandle?
) {
    val extra: Any? = extra

    override fun toString(): String {
        return "ModifierInfo($modifier, $coordinates, $extra)"
    }
}
