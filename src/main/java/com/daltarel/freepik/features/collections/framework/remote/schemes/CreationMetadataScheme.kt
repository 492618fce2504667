package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.daltarel.freepik.features.tti.framework.remote.model.CustomModelLightScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ModifierScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.KeyframesScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.MediaScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.MultiPromptShotScheme
import com.squareup.moshi.Json

/**
 * One wire shape shared by every kind of creation, so all fields are nullable and any of them may
 * be missing for a given creation. Fields without a default value (api, url, prompt, userId,
 * seconds and others) must still be passed when the class is built in Kotlin, even if only as
 * null. isNsfw is the one field whose default is false rather than null. Where a Json name differs
 * from the property name (duration for seconds, original_image_url, grid_index, speaker_configs),
 * a rename must keep that Json name. Fields typed Any or List<Any> (gridIndex, gridRows, gridCols,
 * siblingCreationIds, sharpen, previous, outputWidth) have no fixed type here, so readers must
 * check the runtime type before using them.
 */
data class CreationMetadataScheme(
    val api: String?,
    val url: String?,
    val name: String?,
    val family: String?,
    val prompt: String?,
    @Json(name = "inputPrompt")
    val inputPrompt: String? = null,
    @Json(name = "lights")
    val lights: List<CustomModelLightScheme>? = null,
    val userId: Int?,
    @Json(name = "duration")
    val seconds: Float?,
    val position: Int?,
    val width: Int?,
    val height: Int?,
    val aspectRatio: String?,
    val mode: String?,
    val model: String?,
    @Json(name = "slug")
    val slug: String? = null,
    val soundEffect: String?,
    val cameraMotion: String?,
    val fps: Int?,
    val generationId: String?,
    val keyframes: KeyframesScheme?,
    val mediaCollection: List<MediaScheme>?,
    val expectedGenerationTime: Int?,
    @Json(name = "expectTime")
    val expectTime: Int? = null,
    @Json(name = "original_image_url")
    val originalImageUrl: String?,
    val errorMessage: String?,
    val errorModeration: Boolean?,
    val poster: String?,
    val media: List<MediaScheme>?,
    val contentUrl: String?,
    val modifiers: List<ModifierScheme>?,
    val isNsfw: Boolean? = false,
    @Json(name = "imageReferences")
    val imageReferences: List<ImageReferenceScheme>?,
    @Json(name = "imageUrls")
    val imageUrls: List<String>? = null,
    @Json(name = "references")
    val references: List<VideoReferenceScheme>? = null,
    @Json(name = "promptType")
    val promptType: String? = null,
    @Json(name = "multi_prompt")
    val multiPrompt: List<MultiPromptShotScheme>? = null,
    @Json(name = "extraParameters")
    val extraParameters: CreationExtraParametersScheme? = null,
    @Json(name = "promptEnhanced")
    val promptEnhanced: Boolean? = null,
    @Json(name = "cinematographer")
    val cinematographer: CinematographerScheme? = null,
    @Json(name = "tags")
    val tags: List<String>? = null,
    @Json(name = "resolution")
    val resolution: String? = null,
    @Json(name = "draftId")
    val draftId: String? = null,
    @Json(name = "sourceCreationId")
    val sourceCreationId: String? = null,
    @Json(name = "gridSplitAction")
    val gridSplitAction: String? = null,
    @Json(name = "sibling_creation_ids")
    val siblingCreationIds: List<Any>? = null,
    @Json(name = "grid_index")
    val gridIndex: Any? = null,


    @Json(name = "gridRows")
    val gridRows: Any? = null,

    @Json(name = "gridCols")
    val gridCols: Any? = null,

    @Json(name = "magnificOneDraftPanel")
    val magnificOneDraftPanel: MagnificOneDraftPanelScheme? = null,



    @Json(name = "quality")
    val quality: String? = null,
    val upscaleType: String? = null,
    val imagination: String? = null,
    val creativity: Double? = null,
    val resemblance: Double? = null,
    val hdr: Double? = null,
    val fractality: Double? = null,
    val engine: String? = null,
    val sharpness: Double? = null,
    val grain: Double? = null,
    val ultraDetail: Double? = null,
    val preset: String? = null,
    val optimised: String? = null,
    val userPreset: String? = null,
    val version: String? = null,
    val sharpen: Any? = null,
    val smartGrain: Any? = null,
    val skinDetail: Any? = null,
    val optimizedFor: String? = null,
    val previous: Any? = null,
    val outputWidth: Any? = null,
    val outputHeight: Any? = null,
    @Json(name = "retryInfo")
    val retryInfo: RetryInfoScheme? = null,
    @Json(name = "workflow")
    val workflow: WorkflowScheme? = null,
    @Json(name = "workflow_app_name")
    val workflowAppName: String? = null,
    @Json(name = "workflow_app_sqid")
    val workflowAppSqid: String? = null,
    @Json(name = "workflow_step")
    val workflowStep: String? = null,

    //Audio
    @Json(name = "text")
    val text: String? = null,
    val speed: Float? = null,
    val stability: Float? = null,
    @Json(name = "similarity_boost")
    val similarityBoost: Float? = null,
    @Json(name = "output_format")
    val outputFormat: String? = null,
    val loop: Boolean? = null,
    val influence: Double? = null,
    @Json(name = "preview_metadata")
    val previewMetadata: PreviewMetadataScheme? = null,
    @Json(name = "voice_info")
    val voiceInfo: VoiceInfoScheme? = null,
    @Json(name = "speaker_configs")
    val speakerConfigs: List<SpeakerConfigScheme>? = null,
)
