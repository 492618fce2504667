/*
 * Extends AppConfig with six mutable boolean flags, an optional dimension and an optional
 * callback, all starting false or null.
 */
package unnamed

class ConfigurableItem(text: String?, secondaryText: String?, storeFactory: EventStoreFactory) :
    AppConfig(text, secondaryText, storeFactory) {
    var isExpanded: Boolean = false
    var isHighlighted: Boolean = false
    var isSelected: Boolean = false
    var dimension: Dimension? = null
    var isDismissible: Boolean = false
    var isLoading: Boolean = false
    var callback: ItemCallback? = null
}
