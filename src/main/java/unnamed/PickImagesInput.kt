package unnamed

/**
 * What PickImagesContract is launched with: the kind of media to offer and the picker tab to open
 * on.
 */
data class PickImagesInput(
    val mediaType: PickImagesContract.MediaType = PickImagesContract.ImageOnlyType,
    val launchTab: PickImagesContract.LaunchTab = PickImagesContract.LaunchTab.DefaultLaunchTab,
)
