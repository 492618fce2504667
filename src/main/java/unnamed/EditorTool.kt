package unnamed

import java.util.Locale

/**
 * The image editor's tools. ImageEditorViewModel.onAction branches on the ordinal, so the order
 * here is the order of its branches: edit, retouch, resize (expand), restyle, background,
 * upscale, skin enhancer, adjust, change camera, relight.
 */
enum class EditorTool {
    EDIT,
    RETOUCH,
    RESIZE,
    RESTYLE,
    BACKGROUND,
    UPSCALE,
    SKIN_ENHANCER,
    ADJUST,
    CHANGE_CAMERA,
    RELIGHT;

    /** The name the tool is reported under when it is selected. */
    fun analyticsName(): String = name.lowercase(Locale.ROOT)

    companion object {
        /**
         * The tool a screen names (case ignored; the tool names of [EditJobType] are accepted,
         * REMOVE_BACKGROUND being the background tool), or null when there is none.
         */
        @JvmStatic
        fun fromValue(value: String?): EditorTool? {
            if (value.equals(EditJobType.REMOVE_BACKGROUND.name, ignoreCase = true)) return BACKGROUND
            return entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }
}
