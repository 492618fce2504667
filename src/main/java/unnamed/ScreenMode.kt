package unnamed

/**
 * How a sheet is laid out when shown: a BottomSheetBehavior state, wrapped to its content, the
 * full screen height, or CUSTOM, where the fragment sizes the sheet itself.
 */
enum class ScreenMode {
    AUTO,
    COLLAPSED,
    EXPANDED,
    HALF_EXPANDED,
    WRAP_CONTENT,
    FULL_SCREEN,
    CUSTOM
}
