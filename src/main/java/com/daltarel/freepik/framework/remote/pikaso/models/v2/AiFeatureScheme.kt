package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.daltarel.freepik.features.tti.framework.remote.model.TextLocalizationScheme
import unnamed.JsonFieldName

/**
 * Every field is nullable and defaults to null, so a payload missing any key still parses and
 * callers must handle absence. inputs is keyed by input name; toUnlimitedModeConfig reads the
 * "unlimitedMode" entry. rules stays untyped as List<Any>.
 */
data class AiFeatureScheme(
    @field:JsonFieldName("id") val id: Int? = null,
    @field:JsonFieldName("slug") val slug: String? = null,
    @field:JsonFieldName("tool") val tool: String? = null,
    @field:JsonFieldName("status") val status: String? = null,
    @field:JsonFieldName("disabled") val disabled: Boolean? = null,
    @field:JsonFieldName("defaults") val defaults: AiFeatureDefaultsScheme? = null,
    @field:JsonFieldName("fraudLimits") val fraudLimits: AiFeatureFraudLimitsScheme? = null,
    @field:JsonFieldName("concurrencyConfiguration") val concurrencyConfiguration: AiFeatureConcurrencyConfigScheme? = null,
    @field:JsonFieldName("inputs") val inputs: Map<String, AiFeatureInputScheme>? = null,
    @field:JsonFieldName("outputs") val outputs: AiFeatureOutputsScheme? = null,
    @field:JsonFieldName("metadata") val metadata: AiFeatureMetadataScheme? = null,
    @field:JsonFieldName("credits") val credits: AiFeatureCreditsScheme? = null,
    @field:JsonFieldName("rules") val rules: List<Any>? = null,
    @field:JsonFieldName("localization") val localization: TextLocalizationScheme? = null,
    @field:JsonFieldName("logo") val logo: String? = null,
)
