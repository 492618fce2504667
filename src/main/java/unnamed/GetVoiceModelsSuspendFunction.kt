/*
 * Fetches voiceover features for a language and turns every model scheme into a VoiceModel,
 * ordered by its metadata order. The response's map of feature groups is flattened into one list,
 * and schemes without a usable id or model are dropped. The private mappers below replace each
 * missing field with a fixed default, so the built capabilities, cost and settings contain no
 * nulls.
 */
package unnamed

import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceoverCapabilitiesScheme
import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceoverFeaturesScheme
import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceoverModelScheme
import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceoverSettingsScheme

class GetVoiceModelsSuspendFunction {

    /**
     * The language goes to the API as its toString() text, whatever type is passed in.
     */
    suspend operator fun invoke(api: FreepikApi, language: Any): List<VoiceModel> {
        val response: VoiceoverFeaturesScheme = api.getVoiceoverFeatures(language.toString())
        // A null features map yields an empty result, and the lists under all keys are joined in
        // the map's iteration order.
        val schemes = response.features
            .orEmpty()
            .values
            .flatten()

        // sortedBy is stable, and schemes without an order get Int.MAX_VALUE so they land after
        // all ordered ones. For example, orders 2, null, 1 come out as 1, 2, null.
        return schemes.mapNotNull { scheme ->
            val id = scheme.id?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val modelId = scheme.model?.takeIf { it.isNotBlank() } ?: return@mapNotNull null

            // isFlash checks for a "flash" prefix on either id or modelId, ignoring case, so id
            // "Flash_v2" with any model counts.
            VoiceModel(
                id = id,
                modelId = modelId,
                api = scheme.api.orEmpty(),
                name = scheme.name.orEmpty(),
                order = scheme.metadata?.order ?: Int.MAX_VALUE,
                premium = scheme.metadata?.premium ?: false,
                maxTextLength = scheme.limits?.maxTextLength ?: 0,
                capabilities = scheme.capabilities.toDomain(),
                cost = scheme.toDomainCost(),
                settings = scheme.defaultSettings.toDomain(),
                isFlash = id.startsWith("flash", ignoreCase = true) ||
                    modelId.startsWith("flash", ignoreCase = true),
                beta = scheme.metadata?.beta ?: false,
                new = scheme.metadata?.new ?: false,
            )
        }.sortedBy { it.order }
    }
}

/**
 * Each missing flag becomes false. Each range uses the service's pair only when both ends exist
 * and min <= max, so min 1.0 with max 0.5 falls back to the default range.
 */
private fun VoiceoverCapabilitiesScheme?.toDomain(): VoiceModelCapabilities {
    if (this == null) return VoiceModelCapabilities.DEFAULT
    return VoiceModelCapabilities(
        multiSpeakerSupported ?: false,
        emotionControlSupported ?: false,
        speedControlSupported ?: false,
        stabilityControlSupported ?: false,
        similarityBoostSupported ?: false,
        temperatureControlSupported ?: false,
        systemInstructionSupported ?: false,
        ssmlSupported ?: false,
        rangeOrDefault(minStability, maxStability, VoiceModelCapabilities.DEFAULT_STABILITY_RANGE),
        rangeOrDefault(minSimilarityBoost, maxSimilarityBoost, VoiceModelCapabilities.DEFAULT_SIMILARITY_BOOST_RANGE),
        rangeOrDefault(minSpeed, maxSpeed, VoiceModelCapabilities.DEFAULT_SPEED_RANGE),
        rangeOrDefault(minTemperature, maxTemperature, VoiceModelCapabilities.DEFAULT_TEMPERATURE_RANGE),
    )
}

/**
 * A missing base cost becomes 0 and a missing unlimited flag becomes false. For example, a billing
 * unit of 0 or -3 yields 10.
 */
private fun VoiceoverModelScheme.toDomainCost(): VoiceModelCost =
    VoiceModelCost(
        baseCost ?: 0,
        // A missing or non-positive billing unit falls back to 10
        billingUnit?.takeIf { it > 0 } ?: 10,
        isUnlimited ?: false,
    )

private fun VoiceoverSettingsScheme?.toDomain(): VoiceModelSettings {
    if (this == null) return VoiceModelSettings.DEFAULT
    // A missing or zero speed/temperature falls back to 1.0
    val speedValue = speed ?: 1.0
    val temperatureValue = temperature ?: 1.0
    // A missing stability becomes 0.5 and a missing similarity boost becomes 0.2. A speed of 0.0
    // or null ends as 1.0, while 1.2 passes through unchanged.
    return VoiceModelSettings(
        stability ?: 0.5,
        similarityBoost ?: 0.2,
        if (speedValue == 0.0) 1.0 else speedValue,
        if (temperatureValue == 0.0) 1.0 else temperatureValue,
    )
}

/** The service's [min]..[max] when it sent both, else [default]. */
private fun rangeOrDefault(min: Double?, max: Double?, default: ClosedFloatingPointRange<Double>): ClosedFloatingPointRange<Double> =
    if (min != null && max != null && min <= max) min..max else default
