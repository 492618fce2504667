package unnamed

class ThemeConfig {
    var themeSpec: MediaType2 = ImagesOnly
    /**
     * Has no initializer here; the init block assigns it.
     */
    var styleSet: LaunchTab

    init {
        PickerDefaults.load()
        styleSet = LaunchTab.Default
    }
}
