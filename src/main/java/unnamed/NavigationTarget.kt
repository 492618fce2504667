package unnamed

/**
 * The navigation rows over the folders of the projects tab (FolderListMapper.buildItems): each
 * names its title string and its icon drawable by resource name.
 */
enum class NavigationTarget(private val title: String, private val icon: String) {
    HISTORY("history", "ic_history"),
    MY_UPLOADS("my_uploads_title", "ic_upload_image"),
    VIDEO_COMPOSITIONS("video_compositions", "ic_video_compositions"),
    TRASH("trash", "ic_delete");

    fun titleKey(): String = title

    fun iconName(): String = icon
}
