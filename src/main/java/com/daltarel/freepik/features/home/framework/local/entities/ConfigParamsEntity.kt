package com.daltarel.freepik.features.home.framework.local.entities

import unnamed.ImageContentAccess

/**
 * Every field is nullable and defaults to null, so a missing value stays null through both
 * mappings and never picks up a fallback. seedImage and referenceImages are converted only when
 * present, and an empty list stays an empty list. The domain form has no targetTool and reads a
 * missing promptWithIA or randomPrompt as false.
 */
data class ConfigParamsEntity(
    val inputPrompt: String? = null,
    val family: String? = null,
    val mode: String? = null,
    val time: Int? = null,
    val seed: Int? = null,
    val styleId: Int? = null,
    val effectId: Int? = null,
    val camera: String? = null,
    val inputUsage: String? = null,
    val aspectRatioId: Int? = null,
    val promptWithIA: Boolean? = null,
    val randomPrompt: Boolean? = null,
    val generatePrompt: Boolean? = null,
    val requireCharacter: Boolean? = null,
    val hiddenPrompt: String? = null,
    val targetTool: String? = null,
    val seedImage: SeedImageEntity? = null,
    val referenceImages: List<ReferenceImageEntity>? = null
) {

    // hiddenPrompt is not carried over to the domain model
    fun toDomain() = ImageContentAccess(
        family = family,
        mode = mode,
        time = time,
        seed = seed,
        styleId = styleId,
        effectId = effectId,
        camera = camera,
        inputUsage = inputUsage,
        aspectRatioId = aspectRatioId,
        promptWithIA = promptWithIA ?: false,
        randomPrompt = randomPrompt ?: false,
        generatePrompt = generatePrompt,
        requireCharacter = requireCharacter,
        inputPrompt = inputPrompt,
        seedImage = seedImage?.toDomain(),
        referenceImages = referenceImages?.map { referenceImageEntity -> referenceImageEntity.toDomain() }
    )

    companion object {
        fun fromDomain(configParams: ImageContentAccess) =
            ConfigParamsEntity(
                inputPrompt = configParams.inputPrompt,
                family = configParams.family,
                mode = configParams.mode,
                time = configParams.time,
                seed = configParams.seed,
                styleId = configParams.styleId,
                effectId = configParams.effectId,
                camera = configParams.camera,
                inputUsage = configParams.inputUsage,
                aspectRatioId = configParams.aspectRatioId,
                promptWithIA = configParams.promptWithIA,
                randomPrompt = configParams.randomPrompt,
                generatePrompt = configParams.generatePrompt,
                requireCharacter = configParams.requireCharacter,
                seedImage = configParams.seedImage?.let { seedImage -> SeedImageEntity.fromDomain(seedImage) },
                referenceImages = configParams.referenceImages?.map { referenceImage -> ReferenceImageEntity.fromDomain(referenceImage) }
            )
    }
}
