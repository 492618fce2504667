/*
 * Turns a creation's saved settings into tag chips for display, picking the chip layout from the
 * tool in use. buildSuggestions tries the upscaler, relight, skin-enhancer and retouch branches in
 * that order, and returns from the first branch that yields chips. When none does, it falls back
 * to the model's free tags. Those tags pass through translatePrompts, resolveSuggestion and
 * translateText, which are the only places buildSuggestions calls the injected translator. Each
 * non-empty result is one scrollable ChipResult, usually led by a tool title chip whose label and
 * icon come from the companion lookups.
 */
package unnamed

import com.daltarel.freepik.R
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Holds nothing but the translator and the resource provider, so repeated calls on one instance
 * share no mutable state. Every label and formatted string below comes from resources.
 */
class ImageToolSuggestions(
    val translator: TextTranslator,
    val resources: ResourceProvider
) {

    @Suppress("CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth")
    suspend fun buildSuggestions(model: CreationModel): List<ChipResult> {
        val tool = model.tool
        val skinEnhancer = model.skinEnhancerMetadata
        val relightLights = model.relightLights
        val toolKey = model.toolKey
        // Only the upscaler tool enters the first branch. If it has no metadata or yields no
        // chips, control falls through to the tool-key checks below.
        val isImageEdit = tool == ContentTypeInfo.UPSCALER

        if (isImageEdit) {
            val meta = model.upscaleMetadata
            if (meta != null) {
                val mode = meta.mode.orEmpty()
                val userPreset = meta.userPreset
                val imagination = meta.imagination
                val upscaleType = meta.upscaleType
                val isCreative = upscaleType == "creative"
                val isPrecision = upscaleType == "precision"
                // For example, "ultra", "ultra-photo" and "enhance-magnific-creative" are
                // ultra-like, while "enhance-magnific-precision-v1" is not. The match is
                // case-sensitive.
                val isUltraLike =
                    mode == "ultra" ||
                            mode.startsWith("ultra-", ignoreCase = false) ||
                            mode == "enhance-magnific-creative"
                // Any mode shows creativity and resemblance once imagination is "custom", even a
                // mode that is not ultra-like.
                val showCreativityFields = mode == "ultra" || mode == "enhance-magnific-creative" || imagination == "custom"
                val showHdrFractalityEngine = isUltraLike

                // "ultra-denoiser" and "enhance-magnific-precision-photo" both enable these
                // fields, but the precision block below still needs upscaleType "precision".
                val showSharpnessFields = mode == "ultra" ||
                        mode.startsWith("ultra-", ignoreCase = false) ||
                        mode.startsWith("enhance-magnific-precision", ignoreCase = false)

                // Entries may be null or blank. The order of the add calls is the order of the
                // chips.
                val candidates = buildList {
                    add(meta.resolution?.takeIf { !it.isBlank() })
                    // Any upscale type other than creative or precision adds null, so no tab chip
                    // appears.
                    add(if (upscaleType == "creative") resources.getString(R.string.upscaler_tab_creative) else if (upscaleType == "precision") resources.getString(R.string.upscaler_tab_precision) else null)

                    // An unknown or empty mode maps to null, so no mode chip appears for it.
                    val modeTitle = when (mode) {
                        "ultra-sublime" -> R.string.upscaler_mode_ultra_sublime
                        "enhance-magnific-precision-sublime" -> R.string.upscaler_mode_precision_sublime
                        "enhance-magnific-precision-v1" -> R.string.upscaler_mode_precision_v1
                        "ultra-photo" -> R.string.upscaler_mode_ultra_photo
                        "enhance-magnific-creative" -> R.string.upscaler_mode_magnific_creative_v1
                        "enhance-magnific-precision-photo" -> R.string.upscaler_mode_precision_photo
                        "enhance-magnific-precision-denoiser" -> R.string.upscaler_mode_precision_denoiser
                        "ultra-denoiser" -> R.string.upscaler_mode_ultra_denoiser
                        else -> null
                    }?.let { resources.getString(it) }
                    add(modeTitle)

                    if (isCreative) {
                        // The optimised value is used only when preset is null or missing from
                        // getPresetLabel's table.
                        add(getPresetLabel(meta.preset) ?: getPresetLabel(meta.optimised))

                        // The user preset is shown as raw text, not translated or looked up.
                        add(if (userPreset != null && !userPreset.isBlank()) userPreset else null)

                        // Unknown imagination values are shown as they are
                        val imaginationLabel = imagination?.takeIf { !it.isBlank() && it != userPreset }?.let { value ->
                            when (value) {
                                "custom" -> R.string.upscaler_imagination_custom
                                "subtle" -> R.string.upscaler_imagination_subtle
                                "none" -> R.string.upscaler_imagination_none
                                "wild" -> R.string.upscaler_imagination_wild
                                "vivid" -> R.string.upscaler_imagination_vivid
                                else -> null
                            }?.let { resources.getString(it) } ?: value
                        }
                        // The imagination chip is left out when its text equals the user preset,
                        // so the same word is not shown twice.
                        add(imaginationLabel)
                        if (showCreativityFields) {
                            add(formatNumericField(R.string.upscaler_field_creativity, meta.creativity))
                            add(formatNumericField(R.string.upscaler_field_resemblance, meta.resemblance))
                        }
                    }

                    // HDR, fractality and engine need both a creative upscale and an ultra-like
                    // mode. A creative "ultra-photo" job shows them; a precision job never does.
                    if (isCreative && showHdrFractalityEngine) {
                        add(formatNumericField(R.string.upscaler_field_hdr, meta.hdr))
                        add(formatNumericField(R.string.upscaler_field_fractality, meta.fractality))
                        // An unknown engine value maps to null and is dropped at the filtering
                        // step below.
                        val engineLabel = when (meta.engine) {
                            "magnific_sparkle" -> R.string.upscaler_engine_sparkle
                            "magnific_sharpy" -> R.string.upscaler_engine_sharpy
                            "automatic" -> R.string.upscaler_engine_automatic
                            "magnific_illusio" -> R.string.upscaler_engine_illusio
                            else -> null
                        }?.let { resources.getString(it) }
                        add(engineLabel)
                    }

                    // Example: type "precision" with mode "ultra-photo" adds sharpness, grain and
                    // ultra detail. With mode "enhance-magnific-creative" the sharpness test fails
                    // and none are added.
                    if (isPrecision && showSharpnessFields) {
                        add(formatNumericField(R.string.upscaler_field_sharpness, meta.sharpness))
                        add(formatNumericField(R.string.upscaler_field_grain, meta.grain))
                        add(formatNumericField(R.string.upscaler_field_ultra_detail, meta.ultraDetail))
                    }
                }

                // Removes nulls and blank strings. If nothing is left, the method falls through to
                // the other branches instead of returning.
                val chips = candidates.filterNotNull().filterNot { it.isBlank() }
                if (chips.isNotEmpty()) {
                    val imageEditTags = buildList {
                        // The title uses the fixed "enhance" key rather than toolKey, so upscaler
                        // chips show the upscale label and icon.
                        val imageEditTitle = getToolLabel("enhance")
                        if (imageEditTitle != null) {
                            add(
                                ChipItem(
                                    text = resources.getString(imageEditTitle),
                                    tag = ChipTag.TAG,
                                    icon = getToolIcon("enhance")
                                )
                            )
                        }
                        for (value in chips) {
                            add(ChipItem(text = value, tag = ChipTag.TAG))
                        }
                    }
                    // The title chip comes before the value chips.
                    return listOf(ChipResult(items = imageEditTags, showAsScrollable = true))
                }
            }
        }

        // Once entered, this branch always returns, because the light count chip is added
        // unconditionally.
        if (toolKey == "relight" && !relightLights.isNullOrEmpty()) {
            val relightTags = buildList {
                getToolLabel(toolKey)?.let { title ->
                    add(
                        ChipItem(
                            text = resources.getString(title),
                            tag = ChipTag.TAG,
                            icon = getToolIcon(toolKey)
                        )
                    )
                }

                val textParts = buildList {
                    // The light count is passed twice: once to choose the plural form and once as
                    // the format argument.
                    add(resources.getQuantityString(R.plurals.creation_settings_relight_lights, relightLights.size, relightLights.size))
                    for ((index, light) in relightLights.withIndex()) {
                        // The numbered prefix uses a 1-based index and appears only with two or
                        // more lights. A single light's position text has no prefix.
                        val lightLabel = if (relightLights.size > 1) {
                            "${resources.getString(R.string.creation_settings_relight_light, index + 1)}: "
                        } else {
                            ""
                        }
                        val positionText = resources.getString(
                            R.string.creation_settings_relight_position,
                            light.positionX, light.positionY
                        )
                        add("$lightLabel$positionText")

                        val lightColor = light.color
                        // The raw color string is shown only for "gel" lights with a non-blank
                        // color. Every other light shows the neutral label.
                        val colorText = if (light.kind == "gel" && !lightColor.isNullOrBlank()) {
                            lightColor
                        } else {
                            resources.getString(R.string.creation_settings_relight_neutral)
                        }
                        add(colorText)

                        // Intensity is truncated with toInt, so 42.9 formats as 42. A null
                        // intensity adds no chip.
                        light.intensity?.let {
                            add(resources.getString(R.string.creation_settings_relight_intensity, it.toInt()))
                        }
                    }
                }
                // The count, each position, each color and each intensity become separate chips,
                // in that order.
                for (part in textParts) {
                    add(ChipItem(text = part, tag = ChipTag.TAG))
                }
            }
            return listOf(ChipResult(items = relightTags, showAsScrollable = true))
        }

        // If skinTags ends up empty, control continues to the retouch and fallback paths.
        if (toolKey == "skin-enhancer" && skinEnhancer != null) {
            val skinTags = buildList {
                getToolLabel(toolKey)?.let { title ->
                    add(
                        ChipItem(
                            text = resources.getString(title),
                            tag = ChipTag.TAG,
                            icon = getToolIcon(toolKey)
                        )
                    )
                }
                val mode = skinEnhancer.mode
                val skinDetail = skinEnhancer.skinDetail
                val smartGrain = skinEnhancer.smartGrain
                val sharpen = skinEnhancer.sharpen
                val details = buildList {
                    // Skin detail is shown only in faithful mode, and only when the value is
                    // present and finite.
                    if (mode == "faithful" && skinDetail != null && skinDetail.isFinite()) {
                        add(formatSliderValue(R.string.image_editor_skin_slider_skin_detail, skinDetail))
                    }
                    // An option missing from the table adds null, which is dropped when details is
                    // filtered below.
                    if (mode == "flexible") {
                        val flexOption = skinEnhancer.option
                        add(
                            when (flexOption) {
                                "enhance_everything" -> R.string.image_editor_skin_opt_enhance_everything
                                "no_make_up" -> R.string.image_editor_skin_opt_no_makeup
                                "transform_to_real" -> R.string.image_editor_skin_opt_transform_real
                                "enhance_skin" -> R.string.image_editor_skin_opt_enhance_skin
                                "improve_lighting" -> R.string.image_editor_skin_opt_improve_lighting
                                else -> null
                            }?.let { resources.getString(it) }
                        )
                    }
                    // Sharpen and smart grain are omitted when they are zero, null, NaN or
                    // infinite.
                    if (sharpen != null && sharpen.isFinite() && sharpen != 0.0) {
                        add(formatSliderValue(R.string.image_editor_skin_slider_sharpen, sharpen))
                    }
                    if (smartGrain != null && smartGrain.isFinite() && smartGrain != 0.0) {
                        add(formatSliderValue(R.string.image_editor_skin_slider_smart_grain, smartGrain))
                    }
                    val modeLabel = when (mode) {
                        "creative" -> R.string.image_editor_skin_mode_creative
                        "flexible" -> R.string.image_editor_skin_mode_flexible
                        "faithful" -> R.string.image_editor_skin_mode_faithful
                        else -> null
                    }
                    // The mode label comes after the slider values, and is null for modes other
                    // than the three listed.
                    add(modeLabel?.let { resources.getString(it) })

                    // A missing dimension counts as 0, so the size chip needs both width and
                    // height to be positive.
                    val w = skinEnhancer.width ?: 0
                    val h = skinEnhancer.height ?: 0
                    if (w > 0 && h > 0) {
                        add(resources.getString(R.string.creation_settings_size_in_pixels, w, h))
                    }
                }
                // Removes the null entries left by unmatched options and mode labels.
                val detailRows = details.filterNotNull()
                for (row in detailRows) {
                    add(ChipItem(text = row, tag = ChipTag.TAG))
                }
            }
            if (skinTags.isNotEmpty()) {
                return listOf(ChipResult(items = skinTags, showAsScrollable = true))
            }
        }

        // Retouch shows only its title and the model's size, written literally, for example
        // "1024x768 px".
        if (toolKey == "retouch") {
            val retouchTags = buildList {
                getToolLabel(toolKey)?.let { title ->
                    add(
                        ChipItem(
                            text = resources.getString(title),
                            tag = ChipTag.TAG,
                            icon = getToolIcon(toolKey)
                        )
                    )
                }
                val rw = model.width
                val rh = model.height
                if (rw > 0 && rh > 0) {
                    add(ChipItem(text = "${rw}x${rh} px", tag = ChipTag.TAG))
                }
            }
            if (retouchTags.isNotEmpty()) {
                return listOf(ChipResult(items = retouchTags, showAsScrollable = true))
            }
        }

        val defaultTags = ArrayList<ChipItem>()

        // Collects the non-null modifier values so tags that repeat a modifier are not shown
        // twice.
        val modifierValues = model.modifiers
            .mapNotNull { it.value }
            .toSet()

        // Drops tags equal to a modifier value, and tags equal to toolKey ignoring case when the
        // key has a label. For an unlabelled key, takeIf gives null, so no tag is dropped by that
        // test.
        val filtered = model.tags.filterTo(ArrayList()) { tag ->
            tag !in modifierValues &&
            !tag.equals(toolKey.takeIf { key -> getToolLabel(key) != null }, ignoreCase = true)
        }

        // translated is a mutable list, so the mode chip can be inserted at its front below.
        val translated = translatePrompts(filtered)

        if (model.mode.isNotEmpty()) {
            val modeText = model.mode
            val modeTranslated = translateText(modeText)
            // True when any remaining tag has an "auto:" prefix, whatever its mode.
            val tagsContainModeSubstring = filtered.any { it.startsWith("auto:", ignoreCase = true) }
            val modeIsAlreadyPresent = filtered.any { it.equals(modeText, ignoreCase = true) }
            // The mode is inserted only if translation changed it, it is not already a translated
            // tag, and it does not match a raw tag ignoring case. A mode of "auto" is also skipped
            // when an "auto:" tag exists. For example, mode "auto" with tag "auto:portrait" adds
            // nothing.
            if (modeTranslated != modeText &&
                modeTranslated !in translated &&
                !modeIsAlreadyPresent &&
                !(modeText == "auto" && tagsContainModeSubstring)) {
                translated.add(0, modeTranslated)
            }
        }

        // The tool title is added before any text chips, so it always comes first in the fallback
        // list.
        getToolLabel(toolKey)?.let { title ->
            defaultTags.add(
                ChipItem(
                    text = resources.getString(title),
                    tag = ChipTag.TAG,
                    icon = getToolIcon(toolKey)
                )
            )
        }

        // Aspect ratio, resolution and size values come before the other tags
        val otherValues = ArrayList<String>()
        // Each value matching a whole aspect ratio, WxH resolution or "Nk" size goes to
        // patternValues; everything else goes to otherValues.
        val patternValues = ArrayList<String>()
        for (value in translated) {
            if (!aspectRatioPattern.matches(value) && !resolutionPattern.matches(value) && !sizePattern.matches(value)) {
                otherValues.add(value)
            } else {
                patternValues.add(value)
            }
        }
        // Relative order within each group is kept. ["Cinematic", "16:9", "2k"] becomes "16:9",
        // "2k", "Cinematic".
        for (row in patternValues + otherValues) {
            defaultTags.add(ChipItem(text = row, tag = ChipTag.TAG))
        }

        // Returns an empty list only when there is no title chip and no tag text.
        return if (defaultTags.isNotEmpty()) listOf(ChipResult(items = defaultTags, showAsScrollable = true)) else emptyList()
    }

    /**
     * Maps one raw tag to its display text. The branches are tried in order, and only the last two
     * call the translator.
     */
    suspend fun resolveSuggestion(value: String): String {
        val aspectRatioPattern = aspectRatioPattern
        return when {
            // The whole value must match, so "16:9" is returned unchanged but "16:9 wide" falls to
            // the translation branch.
            aspectRatioPattern.matches(value) -> {
                value
            }

            // "resolution:2K" becomes "2K", untranslated and with its case kept. "resolution:"
            // alone becomes an empty string.
            value.startsWith("resolution:", ignoreCase = true) -> {
                value.substringAfter(":", value)
            }

            value.startsWith("auto:", ignoreCase = true) -> {
                // "auto:Portrait" is reduced to "portrait" before translation. If translation
                // fails or returns nothing, the lowercased text is returned.
                val cleaned = value.substringAfter(":", value).lowercase(Locale.ROOT)
                translateText(cleaned)
            }

            else -> {
                // If the translator returns the lowercased input unchanged, the original casing is
                // kept. "Sunset" stays "Sunset" rather than becoming "sunset".
                val translated = translateText(value.lowercase(Locale.ROOT))
                if (translated != value.lowercase(Locale.ROOT)) {
                    translated
                } else {
                    value
                }
            }
        }
    }

    fun formatSliderValue(labelRes: Int, value: Double): String {
        // Whole numbers drop the fraction: 12.0 gives "12" and 0.5 gives "0.5". The callers above
        // pass only finite values.
        val valueText = if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()
        return "${resources.getString(labelRes)}: $valueText"
    }

    /**
     * Maps an upscaler preset key to its label, matching case-sensitively. Null or unknown keys
     * give null, which lets the caller fall back to the optimised value.
     */
    fun getPresetLabel(preset: String?): String? {
        val presetName = preset ?: return null
        val resId = when (presetName) {
            "StandardUltra" -> R.string.upscaler_optimised_standard_ultra
            "NatureAndLandscapes" -> R.string.upscaler_optimised_nature_and_landscapes
            "SoftPortrait" -> R.string.upscaler_optimised_soft_portrait
            "ThreeDRenders" -> R.string.upscaler_optimised_three_d_renders
            "FilmAndPhotography" -> R.string.upscaler_optimised_film_and_photography
            "ScienceFictionAndHorror" -> R.string.upscaler_optimised_science_fiction_and_horror
            "3D" -> R.string.upscaler_preset_a1111_3d
            "Art" -> R.string.upscaler_preset_a1111_art
            "VideoGameAssets" -> R.string.upscaler_optimised_videogame_assets
            "Portrait" -> R.string.upscaler_preset_a1111_portrait
            "Standard" -> R.string.upscaler_preset_a1111_standard
            "ArtAndIllustration" -> R.string.upscaler_optimised_art_and_illustration
            "HardPortrait" -> R.string.upscaler_optimised_hard_portrait
            else -> null
        }
        return resId?.let { resources.getString(it) }
    }

    suspend fun translatePrompts(input: ArrayList<String>): ArrayList<String> {
        // A bare "auto" tag is redundant when a more specific "auto:" tag is present, so this flag
        // is computed once before the loop.
        val hasExplicitAutoTag = input.any {
            it.startsWith("auto:", ignoreCase = true)
        }

        val result = ArrayList<String>()
        for (value in input) {
            val lower = value.lowercase(Locale.ROOT)
            // Compared after lowercasing, so "Smart" and "OPTIMIZED" are dropped just like their
            // lowercase forms.
            if (lower !in autoModes) {
                // Example: ["auto", "auto:portrait"] keeps only the resolved "auto:portrait". The
                // bare "auto" is dropped.
                val isBareAutoWithExplicitTag = lower == "auto" && hasExplicitAutoTag
                if (!isBareAutoWithExplicitTag) {
                    val resolved = resolveSuggestion(value)
                    // Drops empty results, such as the one produced by a bare "resolution:" tag.
                    if (resolved.isNotEmpty()) {
                        result.add(resolved)
                    }
                }
            }
        }
        return result
    }

    /**
     * Never throws except on cancellation. Any failure or empty answer yields the input unchanged.
     */
    suspend fun translateText(value: String): String {
        // Empty input returns at once without calling the translator.
        if (value.isEmpty()) {
            return value
        }
        return try {
            val translated = translator.translate(value)
            translated.ifEmpty { value }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            value
        }
    }

    fun formatNumericField(labelRes: Int, value: Double?): String? {
        // Returns null for a missing, NaN or infinite value, so the chip is dropped by the
        // caller's filterNotNull. Otherwise 7.0 formats as "7" and 0.35 as "0.35".
        if (value == null || !value.isFinite()) {
            return null
        }
        val valueText = if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()
        return "${resources.getString(labelRes)}: $valueText"
    }

    companion object {
        /**
         * All entries are lowercase, because translatePrompts compares them against lowercased
         * tags.
         */
        @JvmField
        val autoModes = listOf("smart", "auto-mode", "enhanced", "optimized")

        /**
         * Used with matches, so the whole string must be digits, a colon and digits, as in "16:9".
         */
        @JvmField
        val aspectRatioPattern = Regex("\\d+:\\d+")

        /**
         * Accepts only a lowercase x: "1024x768" matches but "1024X768" does not.
         */
        @JvmField
        val resolutionPattern = Regex("\\d+x\\d+")

        /**
         * Matches sizes such as "4k" or "2K" in either case.
         */
        @JvmField
        val sizePattern = Regex("\\d+[kK]")

        /**
         * Null or an unknown key gives null, and the title chip is then built without an icon.
         */
        @JvmStatic
        fun getToolIcon(toolKey: String?): Int? {
            val key = toolKey ?: return null
            return when (key) {
                "enhance" -> R.drawable.ic_editor_upscale
                "skin-enhancer" -> R.drawable.ic_tool_skin_enhancer
                "relight" -> R.drawable.ic_bulb
                "background" -> R.drawable.ic_tool_remove_background
                "retouch" -> R.drawable.ic_retouch
                "adjust" -> R.drawable.ic_editor_adjust
                "change-camera" -> R.drawable.ic_video_generator
                else -> null
            }
        }

        /**
         * Uses the same keys as getToolIcon. A null result means no title chip, and in the
         * fallback path tags equal to the key are then kept.
         */
        @JvmStatic
        fun getToolLabel(toolKey: String?): Int? {
            val key = toolKey ?: return null
            return when (key) {
                "enhance" -> R.string.image_editor_tool_upscale
                "skin-enhancer" -> R.string.image_editor_tool_skin_enhancer
                "relight" -> R.string.image_editor_tool_relight
                "background" -> R.string.creation_settings_tool_background
                "retouch" -> R.string.retouch_title
                "adjust" -> R.string.creation_settings_tool_adjust
                "change-camera" -> R.string.image_editor_tool_change_camera
                else -> null
            }
        }
    }
}
