/*
 * Holds the decoded JSON description of one AI feature: its identity, flags, prompt and media
 * limits, costs and option groups. Moshi fills it from a JSON object by the key in each @Json
 * annotation. Most keys match the property name; the exception is "disabled_tool", which feeds
 * disabledTool. Nested objects such as keyframes, references, multishot, creditsRange and
 * videoConstraints are handed to their own scheme classes. The class holds only data and has no
 * methods of its own.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a key that is absent from the payload leaves
 * null rather than failing the parse, and callers must handle null for each field. aspectRatio and
 * cameraMotion are List<Any>, so Moshi keeps each element as its plain JSON form: a String,
 * Double, Boolean, Map or List. For example, a numeric ratio arrives as a Double, not an Int.
 */
data class AiFeatureMetadataV1Scheme(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "api")
    val api: String? = null,

    @Json(name = "mode")
    val mode: String? = null,

    @Json(name = "model")
    val model: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "disabled")
    val disabled: Boolean? = null,

    @Json(name = "disabled_tool")
    val disabledTool: Boolean? = null,

    @Json(name = "duration")
    val duration: List<Int>? = null,

    @Json(name = "expectedGenerationTime")
    val expectedGenerationTime: Int? = null,

    @Json(name = "aspectRatio")
    val aspectRatio: List<Any>? = null,

    @Json(name = "cameraMotion")
    val cameraMotion: List<Any>? = null,

    @Json(name = "keyframes")
    val keyframes: AiFeatureV1KeyframesScheme? = null,

    @Json(name = "metadata")
    val metadata: AiFeatureV1ModelMetadataScheme? = null,

    @Json(name = "seed")
    val seed: Boolean? = null,

    @Json(name = "negativePrompt")
    val negativePrompt:    Boolean? = null,

    @Json(name = "maxPromptLength")
    val maxPromptLength: Int? = null,

    @Json(name = "promptRequired")
    val promptRequired: Boolean? = null,

    @Json(name = "resolution")
    val resolution: List<String>? = null,

    @Json(name = "style")
    val style: List<String>? = null,

    @Json(name = "thumbnail")
    val thumbnail: String? = null,

    @Json(name = "logo")
    val logo: String? = null,

    @Json(name = "withSoundEffects")
    val withSoundEffects: Boolean? = null,

    @Json(name = "references")
    val references: AiFeatureV1ReferencesScheme? = null,

    @Json(name = "soundEffects")
    val soundEffects: AiFeatureV1OptionScheme? = null,

    @Json(name = "multishot")
    val multishot: AiFeatureV1MultishotScheme? = null,

    @Json(name = "baseCost")
    val baseCost: Int? = null,

    @Json(name = "creditsRange")
    val creditsRange: AiFeatureV1CreditsRangeScheme? = null,

    @Json(name = "character")
    val character: AiFeatureV1OptionScheme? = null,

    @Json(name = "product")
    val product: AiFeatureV1OptionScheme? = null,

    @Json(name = "styleReference")
    val styleReference: AiFeatureV1OptionScheme? = null,

    @Json(name = "advancedReferencesLimit")
    val advancedReferencesLimit: Int? = null,

    @Json(name = "videoConstraints")
    val videoConstraints: AiFeatureV1VideoConstraintsScheme? = null,

    @Json(name = "previews")
    val previews: List<AiFeaturePreviewScheme>? = null,

    @Json(name = "presets")
    val presets: List<String>? = null,

    @Json(name = "byom")
    val byom: Boolean? = null,

    @Json(name = "unlist")
    val unlist: Boolean? = null,

    @Json(name = "limitsKey")
    val limitsKey: String? = null,


    )
