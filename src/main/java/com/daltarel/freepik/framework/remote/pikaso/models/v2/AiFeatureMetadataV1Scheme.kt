package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.ub7

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * keys, and readers must handle null for each one. For the Boolean flags, null is a third state
 * separate from false. aspectRatio and cameraMotion hold List<Any>, so their element types are not
 * checked here and readers must check or cast each element. The annotation strings, not the
 * property names, give the keys, and only "disabled_tool" differs in spelling from its property.
 */
data class AiFeatureMetadataV1Scheme(
    @ub7(name = "id")
    val id: String? = null,

    @ub7(name = "api")
    val api: String? = null,

    @ub7(name = "mode")
    val mode: String? = null,

    @ub7(name = "model")
    val model: String? = null,

    @ub7(name = "name")
    val name: String? = null,

    @ub7(name = "disabled")
    val disabled: Boolean? = null,

    @ub7(name = "disabled_tool")
    val disabledTool: Boolean? = null,

    @ub7(name = "duration")
    val duration: List<Int>? = null,

    @ub7(name = "expectedGenerationTime")
    val expectedGenerationTime: Int? = null,

    @ub7(name = "aspectRatio")
    val aspectRatio: List<Any>? = null,

    @ub7(name = "cameraMotion")
    val cameraMotion: List<Any>? = null,

    @ub7(name = "keyframes")
    val keyframes: AiFeatureV1KeyframesScheme? = null,

    @ub7(name = "metadata")
    val metadata: AiFeatureV1ModelMetadataScheme? = null,

    @ub7(name = "seed")
    val seed: Boolean? = null,

    @ub7(name = "negativePrompt")
    val negativePrompt:    Boolean? = null,

    @ub7(name = "maxPromptLength")
    val maxPromptLength: Int? = null,

    @ub7(name = "promptRequired")
    val promptRequired: Boolean? = null,

    @ub7(name = "resolution")
    val resolution: List<String>? = null,

    @ub7(name = "style")
    val style: List<String>? = null,

    @ub7(name = "thumbnail")
    val thumbnail: String? = null,

    @ub7(name = "logo")
    val logo: String? = null,

    @ub7(name = "withSoundEffects")
    val withSoundEffects: Boolean? = null,

    @ub7(name = "references")
    val references: AiFeatureV1ReferencesScheme? = null,

    @ub7(name = "soundEffects")
    val soundEffects: AiFeatureV1OptionScheme? = null,

    @ub7(name = "multishot")
    val multishot: AiFeatureV1MultishotScheme? = null,

    @ub7(name = "baseCost")
    val baseCost: Int? = null,

    @ub7(name = "creditsRange")
    val creditsRange: AiFeatureV1CreditsRangeScheme? = null,

    @ub7(name = "character")
    val character: AiFeatureV1OptionScheme? = null,

    @ub7(name = "product")
    val product: AiFeatureV1OptionScheme? = null,

    @ub7(name = "styleReference")
    val styleReference: AiFeatureV1OptionScheme? = null,

    @ub7(name = "advancedReferencesLimit")
    val advancedReferencesLimit: Int? = null,

    @ub7(name = "videoConstraints")
    val videoConstraints: AiFeatureV1VideoConstraintsScheme? = null,

    @ub7(name = "previews")
    val previews: List<AiFeaturePreviewScheme>? = null,

    @ub7(name = "presets")
    val presets: List<String>? = null,

    @ub7(name = "byom")
    val byom: Boolean? = null,

    @ub7(name = "unlist")
    val unlist: Boolean? = null,

    @ub7(name = "limitsKey")
    val limitsKey: String? = null,


    )
