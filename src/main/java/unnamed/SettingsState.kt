package unnamed

internal class SettingsState : BaseNode() {
    /**
     * Starts null and is assigned after construction, if at all.
     */
    var state: LayoutChangeListener? = null
}
