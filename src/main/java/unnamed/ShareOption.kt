package unnamed

/** Where the share sheet sends a creation: an app, the device's downloads, or the system chooser. */
enum class ShareOption {
    INSTAGRAM,
    TIKTOK,
    YOUTUBE,
    DOWNLOAD,
    MORE,
}
