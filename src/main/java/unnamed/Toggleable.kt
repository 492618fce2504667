package unnamed

/**
 * Selectable component with an on/off state.
 */
public interface Toggleable : Selectable {
    /**
     * Whether this [Toggleable] is currently checked.
     */
    public fun isChecked(): Boolean

    /**
     * Whether this [Toggleable] is currently enabled.
     */
    override val isEnabled: Boolean
}
