package unnamed

/**
 * Where the share sheet sends a creation: an app, the device's downloads, or the system chooser;
 * BACK is the stock share list's return entry (ShareOptionAdapter leaves it to another delegate).
 */
enum class ShareOption {
    INSTAGRAM,
    TIKTOK,
    YOUTUBE,
    DOWNLOAD,
    MORE,
    BACK,
}
