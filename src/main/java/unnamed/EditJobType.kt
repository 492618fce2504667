package unnamed

/**
 * The tools of the image editor. Screens pass a tool by its [name] (intent extra
 * "freepik:initial_tool", argument "freepik:editor_tool" or the link's "tool" parameter).
 */
enum class EditJobType {
    ADJUST,
    REMOVE_BACKGROUND,
    UPSCALE,
    SKIN_ENHANCER,
    RETOUCH,
    RESTYLE,
    RELIGHT,
    CHANGE_CAMERA,
    RESIZE;

    companion object {
        /** The tools in the order the editor's tab bar shows them. */
        @JvmField
        val items: List<EditJobType> = entries.toList()

        /** The tool named [value] (case ignored), or null when there is none. */
        @JvmStatic
        fun fromValue(value: String?): EditJobType? =
            value?.let { v -> entries.firstOrNull { it.name.equals(v, ignoreCase = true) } }

        @JvmStatic
        fun fromString(value: String?): EditJobType? = fromValue(value)
    }
}
