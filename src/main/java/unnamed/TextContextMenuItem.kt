package unnamed

/**
 * Represents a single entry in the context menu for a text element.
 *
 * @param key Identifier of the item.
 * @param label Label displayed to the user.
 * @param leadingIcon Icon displayed at the start of the item.
 * @param onClick Callback triggered when the item is selected.
 */
public class TextContextMenuItem(
    key: Any?,
    public val label: String,
    public val leadingIcon: Int,
    public val onClick: TextContextMenuSession.() -> Unit,
) : TextContextMenuComponent(key) {
    /**
     * onClick is left out, so items with the same key, label and icon print identically.
     */
    override fun toString(): String =
        "TextContextMenuItem(key=$key, label=\"$label\", leadingIcon=$leadingIcon)"
}
