/*
 * Extension functions turn the nullable schemes parsed from JSON into domain models, filling in
 * values the domain needs. Use case and category mappers recurse into nested header, background,
 * config and image schemes, so one call converts a whole category tree. Missing strings mostly
 * become empty, absent flags become false, and version and scale numbers take fixed defaults.
 * Other fields stay nullable.
 */
package com.daltarel.freepik.features.home.framework.remote

import unnamed.BackgroundItem
import unnamed.ImageContentAccess
import unnamed.ReferenceImage
import unnamed.SeedImage
import unnamed.SectionConfig
import unnamed.ToolBadge
import unnamed.UseCase

/**
 * fromVersion defaults to 1, the same default the datasource filter assumes, and a missing
 * configParams gives a default ImageContentAccess rather than null.
 */
fun UseCaseScheme.toDomain(): UseCase {
    return UseCase(
        id = id.orEmpty(),
        title = title.orEmpty(),
        subtitle = subtitle,
        description = description.orEmpty(),
        inputType = inputType.orEmpty(),
        isPremium = isPremium == true,
        deepLink = deepLink.orEmpty(),
        headerInfo = headerInfo?.toDomain(),
        background = background?.toDomain(),
        iconUrl = iconUrl,
        configParams = configParams?.toDomain() ?: ImageContentAccess(),
        fromVersion = fromVersion ?: 1,
        toVersion = toVersion,
        buttonAspectRatio = buttonAspectRatio
    )
}

fun HeaderInfoScheme.toDomain(): ToolBadge {
    return ToolBadge(
        background = background?.toDomain(),
        buttonText = buttonText,
    )
}

fun BackgroundScheme.toDomain(): BackgroundItem {
    return BackgroundItem(
        type = type.orEmpty(),
        url = url.orEmpty(),
        preview = preview.orEmpty()
    )
}

/**
 * heightScale defaults to 1f, and useCases stays null when the scheme has none; otherwise each
 * entry is mapped.
 */
fun UseCaseCategoryScheme.toDomain(): SectionConfig {
    return SectionConfig(
        id = id,
        name = name,
        heightScale = this.heightScale ?: 1f,
        buttonAspectRatio = buttonAspectRatio,
        description = description,
        icon = icon,
        useCases = this.useCases?.map { it.toDomain() }
    )
}

/**
 * effectId is parsed as a base-10 integer and becomes null if missing or not numeric, so "12"
 * gives 12 and "x" gives null. promptWithIA and randomPrompt are false unless explicitly true.
 */
private fun ConfigParamsScheme.toDomain(): ImageContentAccess {
    return ImageContentAccess(
        // Identidad y Modelo
        family = family,
        mode = mode,

        // Configuración de Salida
        time = time,
        seed = seed,
        camera = camera,
        aspectRatioId = aspectRatioId,

        // Prompting
        inputPrompt = inputPrompt,
        hiddenPrompt = hiddenPrompt,
        generatePrompt = generatePrompt,

        // Estilos y Efectos
        styleId = styleId,
        effectId = effectId?.toIntOrNull(10),

        // Entradas Complementarias
        seedImage = seedImage?.toDomain(),
        referenceImages = referenceImages?.map { it.toDomain() },

        // Comportamiento Booleano
        promptWithIA = promptWithIA == true,
        randomPrompt = randomPrompt == true,
        requireCharacter = requireCharacter,
        inputUsage = inputUsage
    )
}

/**
 * Copies id and type as they are, nulls included.
 */
private fun SeedImageScheme.toDomain(): SeedImage {
    return SeedImage(
        id = id,
        type = type,
    )
}

private fun ReferenceImageScheme.toDomain(): ReferenceImage {
    return ReferenceImage(
        id = id,
        type = type,
    )
}
