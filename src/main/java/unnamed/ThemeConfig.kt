package unnamed

import unnamed.PhotoPickerContract.LaunchTab
import unnamed.PhotoPickerContract.MediaType2

class ThemeConfig {
    var mediaType: MediaType2 = MediaType2.ImagesOnly
    /**
     * Has no initializer here; the init block assigns it.
     */
    var styleSet: LaunchTab

    init {
        PickerDefaults.load()
        styleSet = LaunchTab.DefaultLaunchTab.instance
    }
}

/**
 * Loads the picker's default tab and media type before a request reads them.
 */
internal object PickerDefaults {
    fun load() {
        LaunchTab.DefaultLaunchTab.instance
        MediaType2.ImagesOnly
    }
}
