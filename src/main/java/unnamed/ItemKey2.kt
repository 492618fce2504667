/*
 * Holds the inset values of one inset type, keyed by a bit flag, in holders made by
 * ComposeHelpers2.createState. bind copies that key's insets and visibility from a snapshot when
 * the type mask asks for it. The four side getters ignore density and layout direction and return
 * the stored values. Equality and hashing use only the key.
 */
package unnamed

internal class ItemKey2(key: Int, val label: String) : RequestContext {

    /**
     * Narrowed to Short, so only flags that fit in 16 bits keep their value.
     */
    val key: Short = key.toShort()

    var state: WindowInsetsHolder
        private set(value) {
            stateHolder.value = value
        }
        get() = stateHolder.value

    override fun left(density: ScreenDensity): Int =
        state.left

    override fun right(density: ScreenDensity, layoutDirection: ViewDirection): Int =
        state.right

    override fun top(density: ScreenDensity): Int =
        state.top

    override fun bottom(density: ScreenDensity, layoutDirection: ViewDirection): Int =
        state.bottom

    override fun equals(other: Any?): Boolean =
        if (other === this) true else other is ItemKey2 && other.key == key

    override fun hashCode(): Int =
        key.toInt()

    override fun toString() = buildString {
        append(label)
        append("(")
        append(state.bottom)
        append(", ")
        append(state.left)
        append(", ")
        append(state.right)
        append(", ")
        append(state.top)
        append(")")
    }

    private val stateHolder = ComposeHelpers2.createState(WindowInsetsHolder.EMPTY)
    private val visibleState = ComposeHelpers2.createState(true)

    fun bind(windowInsets: InsetsSnapshot, types: Int): Unit =
        if ((types == 0 || (types and key.toInt()) != 0).not()) Unit
        else {
            state = windowInsets.impl.insetsOf(key)
            setVisible(windowInsets.impl.isVisible(key))
        }

    fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }
}
