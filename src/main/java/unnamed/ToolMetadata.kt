package unnamed

import com.daltarel.freepik.R

/**
 * Look of one AI tool in the tools grid, by tool id: icon, icon tint and icon background colour.
 * Entries are grouped by what the tool makes: image tools, then video tools (ordinals 6 to 9),
 * then audio tools (ordinals 10 to 14), then the web-embedded image tools.
 */
enum class ToolMetadata(
    val toolId: Int,
    val iconRes: Int,
    val iconTintRes: Int,
    val backgroundRes: Int,
) {
    TEXT_TO_IMAGE(2, R.drawable.ic_image_generation, R.color.mc_brand_blue_mid, R.color.mc_transparent_bg),
    IMAGE_EDITOR(4, R.drawable.ic_image_ai, R.color.mc_brand_blue_mid, R.color.mc_transparent_bg),
    BG_REMOVER(5, R.drawable.ic_bg_remover, R.color.mc_brand_blue_mid, R.color.mc_transparent_bg),
    UPSCALER(8, R.drawable.ic_upscaler, R.color.mc_brand_blue_mid, R.color.mc_transparent_bg),
    EDIT_WITH_AI(16, R.drawable.ic_edit_ai, R.color.mc_brand_blue_mid, R.color.mc_transparent_bg),
    SKIN_ENHANCER(26, R.drawable.ic_tool_skin_enhancer, R.color.mc_brand_blue_mid, R.color.mc_transparent_bg),
    VIDEO_GENERATOR(11, R.drawable.ic_video_generator, R.color.mc_tool_video_mid, R.color.mc_tool_video_transparent_bg),
    VIDEO_EDITOR(13, R.drawable.ic_video_compositions, R.color.mc_tool_video_mid, R.color.mc_tool_video_transparent_bg),
    CLIP_EDITOR(17, R.drawable.ic_edit_video, R.color.mc_tool_video_mid, R.color.mc_tool_video_transparent_bg),
    VIDEO_MODIFY(19, R.drawable.ic_video_editor_clip, R.color.mc_tool_video_mid, R.color.mc_tool_video_transparent_bg),
    VOICE_GENERATOR(21, R.drawable.ic_voice_over, R.color.mc_brand_maroon_mid, R.color.mc_transparent_bg),
    SFX_GENERATOR(22, R.drawable.ic_sound_fx, R.color.mc_brand_maroon_mid, R.color.mc_transparent_bg),
    CREATE_VOICE(23, R.drawable.ic_voice_over, R.color.mc_brand_maroon_mid, R.color.mc_transparent_bg),
    VOICE_CHANGER(24, R.drawable.ic_voice_over, R.color.mc_brand_maroon_mid, R.color.mc_transparent_bg),
    MUSIC_GENERATOR(25, R.drawable.ic_sound_fx, R.color.mc_brand_maroon_mid, R.color.mc_transparent_bg),
    SKETCH(1, R.drawable.ic_image, R.color.mc_brand_green_mid, R.color.mc_transparent_bg),
    REIMAGINE(3, R.drawable.ic_image_ai, R.color.mc_brand_green_mid, R.color.mc_transparent_bg),
    DESIGNER(6, R.drawable.ic_images, R.color.mc_brand_green_mid, R.color.mc_transparent_bg),
    RETOUCH(9, R.drawable.ic_retouch, R.color.mc_brand_green_mid, R.color.mc_transparent_bg),
    EXPAND(10, R.drawable.ic_expanded, R.color.mc_brand_green_mid, R.color.mc_transparent_bg);

    companion object {
        /** The entry of tool [id]; id 15 is the image editor too, and an unknown id looks like it. */
        @JvmStatic
        fun create(id: Int): ToolMetadata = entries.firstOrNull { it.toolId == id } ?: IMAGE_EDITOR
    }
}
