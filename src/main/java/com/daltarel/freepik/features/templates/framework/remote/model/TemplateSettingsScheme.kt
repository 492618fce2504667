package com.daltarel.freepik.features.templates.framework.remote.model

import com.squareup.moshi.Json
import unnamed.TemplateSettings

data class TemplateSettingsScheme(
    @Json(name = "prompt") val prompt: String? = null,
    @Json(name = "generation_mode") val generationMode: String? = null,
    @Json(name = "number_of_images") val numberOfImages: Int? = null,
    @Json(name = "aspect_ratio") val aspectRatio: String? = null,
    @Json(name = "style") val style: String? = null,
    @Json(name = "camera") val camera: String? = null,
    @Json(name = "effect") val effect: String? = null,
    @Json(name = "palette") val palette: String? = null,
    @Json(name = "auto_generate") val autoGenerate: Boolean? = null,
    @Json(name = "reference_images") val referenceImages: List<TemplateReferenceImageScheme>? = null,
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "model_id") val modelId: String? = null,
    @Json(name = "resolution") val resolution: String? = null,
    @Json(name = "start_frame") val startFrame: String? = null,
    @Json(name = "end_frame") val endFrame: String? = null,
    @Json(name = "promptType") val promptType: String? = null,
    @Json(name = "multiShots") val multiShots: List<Any>? = null,
) {
    /**
     * True when promptType equals "multishot" exactly, case included, or multiShots has at least
     * one entry; a null or empty list with any other promptType gives false.
     */
    val isMultiShot: Boolean
        get() = promptType == PROMPT_TYPE_MULTISHOT ||
            multiShots?.isNotEmpty() == true

    /**
     * A missing prompt becomes "" and a missing autoGenerate becomes false, while other values
     * stay nullable. Null referenceImages stays null, and promptType and multiShots are dropped.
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
