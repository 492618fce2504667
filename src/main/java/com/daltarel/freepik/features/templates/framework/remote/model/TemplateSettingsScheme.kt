package com.daltarel.freepik.features.templates.framework.remote.model

import unnamed.JsonFieldName
import unnamed.TemplateSettings

/**
 * Every field defaults to null, so a payload missing any key still parses.
 */
data class TemplateSettingsScheme(
    @JsonFieldName(name = "prompt") val prompt: String? = null,
    @JsonFieldName(name = "generation_mode") val generationMode: String? = null,
    @JsonFieldName(name = "number_of_images") val numberOfImages: Int? = null,
    @JsonFieldName(name = "aspect_ratio") val aspectRatio: String? = null,
    @JsonFieldName(name = "style") val style: String? = null,
    @JsonFieldName(name = "camera") val camera: String? = null,
    @JsonFieldName(name = "effect") val effect: String? = null,
    @JsonFieldName(name = "palette") val palette: String? = null,
    @JsonFieldName(name = "auto_generate") val autoGenerate: Boolean? = null,
    @JsonFieldName(name = "reference_images") val referenceImages: List<TemplateReferenceImageScheme>? = null,
    @JsonFieldName(name = "duration") val duration: Int? = null,
    @JsonFieldName(name = "model_id") val modelId: String? = null,
    @JsonFieldName(name = "resolution") val resolution: String? = null,
    @JsonFieldName(name = "start_frame") val startFrame: String? = null,
    @JsonFieldName(name = "end_frame") val endFrame: String? = null,
    @JsonFieldName(name = "promptType") val promptType: String? = null,
    @JsonFieldName(name = "multiShots") val multiShots: List<Any>? = null,
) {
    /**
     * True when promptType matches exactly (case-sensitive) or when at least one shot is listed; a
     * null or empty multiShots alone gives false.
     */
    val isMultiShot: Boolean
        get() = promptType == PROMPT_TYPE_MULTISHOT ||
            multiShots?.isNotEmpty() == true

    /**
     * A missing prompt becomes "" and a missing autoGenerate becomes false, but null
     * referenceImages stays null rather than an empty list. promptType and multiShots are not
     * carried over, so isMultiShot must be read here, before conversion.
     */
    fun toDomain(): TemplateSettings {
        return TemplateSettings(
            prompt = prompt.orEmpty(),
            generationMode = generationMode,
            numberOfImages = numberOfImages,
            aspectRatio = aspectRatio,
            style = style,
            camera = camera,
            effect = effect,
            palette = palette,
            autoGenerate = autoGenerate ?: false,
            referenceImages = referenceImages?.map { it.toDomain() },
            duration = duration,
            modelId = modelId,
            resolution = resolution,
            startFrame = startFrame,
            endFrame = endFrame
        )
    }

    companion object {
        private const val PROMPT_TYPE_MULTISHOT = "multishot"
    }
}
