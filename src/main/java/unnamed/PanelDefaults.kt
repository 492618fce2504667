/*
 * Holds the shared panel spacing, taken from UiHelpers, and the panel padding.
 */
package unnamed

object PanelDefaults {
    val defaultSpacing: Float = UiHelpers.defaultElevation
    val defaultPadding: EdgeInsets = EdgeInsets(12.0f, 0.0f, 12.0f, 0.0f)
}
