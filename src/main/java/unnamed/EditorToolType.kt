package unnamed

import com.daltarel.freepik.R

/**
 * The editing tool a chip, a form page or a job opens, with the icon and the two colours its
 * header uses (icon tint and card background). CategoryBinder reads it back from its name
 * (valueOf).
 */
enum class EditorToolType(
    val iconRes: Int,
    val tintColorRes: Int,
    val backgroundColorRes: Int,
) {
    IMAGE(R.drawable.ic_image_generation, R.color.mc_brand_blue_mid, R.color.mc_brand_blue_light),
    VIDEO(R.drawable.ic_video_generator, R.color.mc_tool_video_mid, R.color.mc_tool_video_transparent_bg),
    BG_REMOVER(R.drawable.ic_bg_remover, R.color.mc_brand_green_mid, R.color.mc_brand_green_light),
    EDIT_WITH_AI(R.drawable.ic_edit_ai, R.color.mc_brand_magnific_magenta, R.color.mc_brand_magnific_magenta_15),
    UPSCALER(R.drawable.ic_upscaler, R.color.mc_brand_maroon_mid, R.color.mc_brand_off_white),
    RESTYLE(R.drawable.ic_style, R.color.mc_brand_blue_dark, R.color.mc_brand_blue_light),
    SKIN_ENHANCER(R.drawable.ic_tool_skin_enhancer, R.color.mc_brand_green_dark, R.color.mc_brand_green_light),
    IMAGE_EDITOR(R.drawable.ic_edit_ai, R.color.mc_brand_magnific_magenta, R.color.mc_brand_magnific_magenta_15);

    fun getIcon(): Int = iconRes

    fun getPrimaryColor(): Int = tintColorRes

    fun getSecondaryColor(): Int = backgroundColorRes
}
