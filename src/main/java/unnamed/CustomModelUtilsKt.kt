/*
 * Converts a remote custom-model scheme into a LoraModel, filling absent fields with defaults.
 * Prompt modes come from the scheme's own prompt map, or from the fixed supportedModels list for
 * LoRA, character and product schemes.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.CustomModelScheme

private val supportedModels = listOf("sd", "flux", "fast-sd", "imagen3", "imagen4", "ideogram", "seedream", "seedream-4", "gpt", "runway")

/**
 * Explicit prompt keys win. For example, prompts with keys "flux" and "gpt" give ["flux", "gpt"],
 * while a missing map on a plain style scheme gives an empty list.
 */
private fun CustomModelScheme.resolvePromptKeys(): List<String> {
    if (!prompts.isNullOrEmpty()) return prompts!!.keys.toList()
    return if (isLora == true || type == "character" || type == "product") supportedModels else emptyList()
}

val promptKeysKL = setOf("action", "color", "framing", "lighting", "mood", "shotType", "filmStock", "movieLook", "cinematicLighting", "cinematicCamera", "cinematicLensBrand", "cinematicFocalLength", "cinematicAperture", "gel", "neutral")

/**
 * Returns null without an id. Training is reported only when postProcessStatus, or else the
 * training status, equals "pending"; a missing status means completed.
 */
internal fun CustomModelScheme.toCustomModel(): LoraModel? {
    val actualId = id ?: return null
    return LoraModel(
        id = actualId,
        name = label ?: name.orEmpty(),
        previewUrl = preview ?: "",
        isPremium = premium == true,
        type = type.orEmpty(),
        isFavorited = isFavorited == true,
        isFeatured = isFeatured == true,
        strength = training?.defaultScale ?: 1.0f,
        isPublic = published == true,
        modes = resolvePromptKeys(),
        isOwned = owned == true,
        isTraining = (postProcessStatus ?: training?.status ?: "completed") == "pending"
    )
}
