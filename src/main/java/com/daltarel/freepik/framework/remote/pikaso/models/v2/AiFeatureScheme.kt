package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.daltarel.freepik.features.tti.framework.remote.model.TextLocalizationScheme
import unnamed.JsonFieldName

/**
 * Every field is nullable and defaults to null, so a payload missing any key still parses and
 * callers must handle absence. inputs is keyed by input name; toUnlimitedModeConfig reads the
 * "unlimitedMode" entry. rules stays untyped as List<Any>.
 */
data class AiFeatureScheme(
    @JsonFieldName("id") val id: Int? = null,
    @JsonFieldName("slug") val slug: String? = null,
    @JsonFieldName("tool") val tool: String? = null,
    @JsonFieldName("status") val status: String? = null,
    @JsonFieldName("disabled") val disabled: Boolean? = null,
    @JsonFieldName("defaults") val defaults: AiFeatureDefaultsScheme? = null,
    @JsonFieldName("fraudLimits") val fraudLimits: AiFeatureFraudLimitsScheme? = null,
    @JsonFieldName("concurrencyConfiguration") val concurrencyConfiguration: AiFeatureConcurrencyConfigScheme? = null,
    @JsonFieldName("inputs") val inputs: Map<String, AiFeatureInputScheme>? = null,
    @JsonFieldName("outputs") val outputs: AiFeatureOutputsScheme? = null,
    @JsonFieldName("metadata") val metadata: AiFeatureMetadataScheme? = null,
    @JsonFieldName("credits") val credits: AiFeatureCreditsScheme? = null,
    @JsonFieldName("rules") val rules: List<Any>? = null,
    @JsonFieldName("localization") val localization: TextLocalizationScheme? = null,
    @JsonFieldName("logo") val logo: String? = null,
)
