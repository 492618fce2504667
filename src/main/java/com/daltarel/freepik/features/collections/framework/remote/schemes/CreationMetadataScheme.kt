package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.daltarel.freepik.features.tti.framework.remote.model.CustomModelLightScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ModifierScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.KeyframesScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.MediaScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.MultiPromptShotScheme
import unnamed.ub7

/**
 * One wire shape shared by every kind of creation, so all fields are nullable and any of them may
 * be missing for a given creation. Fields without a default value (api, url, prompt, userId,
 * seconds and others) must still be passed when the class is built in Kotlin, even if only as
 * null. isNsfw is the one field whose default is false rather than null. Where a ub7 name differs
 * from the property name (duration for seconds, original_image_url, grid_index, speaker_configs),
 * a rename must keep that ub7 name. Fields typed Any or List<Any> (gridIndex, gridRows, gridCols,
 * siblingCreationIds, sharpen, previous, outputWidth) have no fixed type here, so readers must
 * check the runtime type before using them.
 */
data class CreationMetadataScheme(
    val api: String?,
    val url: String?,
    val name: String?,
    val family: String?,
    val prompt: String?,
    @ub7(name = "inputPrompt")
    val inputPrompt: String? = null,
    @ub7(name = "lights")
    val lights: List<CustomModelLightScheme>? = null,
    val userId: Int?,
    @ub7(name = "duration")
    val seconds: Float?,
    val position: Int?,
    val width: Int?,
    val height: Int?,
    val aspectRatio: String?,
    val mode: String?,
    val model: String?,
    @ub7(name = "slug")
    val slug: String? = null,
    val soundEffect: String?,
    val cameraMotion: String?,
    val fps: Int?,
    val generationId: String?,
    val keyframes: KeyframesScheme?,
    val mediaCollection: List<MediaScheme>?,
    val expectedGenerationTime: Int?,
    @ub7(name = "expectTime")
    val expectTime: Int? = null,
    @ub7(name = "original_image_url")
    val originalImageUrl: String?,
    val errorMessage: String?,
    val errorModeration: Boolean?,
    val poster: String?,
    val media: List<MediaScheme>?,
    val contentUrl: String?,
    val modifiers: List<ModifierScheme>?,
    val isNsfw: Boolean? = false,
    @ub7(name = "imageReferences")
    val imageReferences: List<ImageReferenceScheme>?,
    @ub7(name = "imageUrls")
    val imageUrls: List<String>? = null,
    @ub7(name = "references")
    val references: List<VideoReferenceScheme>? = null,
    @ub7(name = "promptType")
    val promptType: String? = null,
    @ub7(name = "multi_prompt")
    val multiPrompt: List<MultiPromptShotScheme>? = null,
    @ub7(name = "extraParameters")
    val extraParameters: CreationExtraParametersScheme? = null,
    @ub7(name = "promptEnhanced")
    val promptEnhanced: Boolean? = null,
    @ub7(name = "cinematographer")
    val cinematographer: CinematographerScheme? = null,
    @ub7(name = "tags")
    val tags: List<String>? = null,
    @ub7(name = "resolution")
    val resolution: String? = null,
    @ub7(name = "draftId")
    val draftId: String? = null,
    @ub7(name = "sourceCreationId")
    val sourceCreationId: String? = null,
    @ub7(name = "gridSplitAction")
    val gridSplitAction: String? = null,
    @ub7(name = "sibling_creation_ids")
    val siblingCreationIds: List<Any>? = null,
    @ub7(name = "grid_index")
    val gridIndex: Any? = null,


    @ub7(name = "gridRows")
    val gridRows: Any? = null,

    @ub7(name = "gridCols")
    val gridCols: Any? = null,

    @ub7(name = "magnificOneDraftPanel")
    val magnificOneDraftPanel: MagnificOneDraftPanelScheme? = null,



    @ub7(name = "quality")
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
    @ub7(name = "retryInfo")
    val retryInfo: RetryInfoScheme? = null,
    @ub7(name = "workflow")
    val workflow: WorkflowScheme? = null,
    @ub7(name = "workflow_app_name")
    val workflowAppName: String? = null,
    @ub7(name = "workflow_app_sqid")
    val workflowAppSqid: String? = null,
    @ub7(name = "workflow_step")
    val workflowStep: String? = null,

    //Audio
    @ub7(name = "text")
    val text: String? = null,
    val speed: Float? = null,
    val stability: Float? = null,
    @ub7(name = "similarity_boost")
    val similarityBoost: Float? = null,
    @ub7(name = "output_format")
    val outputFormat: String? = null,
    val loop: Boolean? = null,
    val influence: Double? = null,
    @ub7(name = "preview_metadata")
    val previewMetadata: PreviewMetadataScheme? = null,
    @ub7(name = "voice_info")
    val voiceInfo: VoiceInfoScheme? = null,
    @ub7(name = "speaker_configs")
    val speakerConfigs: List<SpeakerConfigScheme>? = null,
)
