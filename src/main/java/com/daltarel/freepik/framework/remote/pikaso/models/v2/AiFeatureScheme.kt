/*
 * Moshi model of one AI feature as described by the remote API. Every field is nullable and
 * defaults to null, so a missing JSON key leaves that field null. Inputs are keyed by input name,
 * which lets helpers such as toUnlimitedModeConfig look up a single input entry.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.daltarel.freepik.features.tti.framework.remote.model.TextLocalizationScheme
import com.squareup.moshi.Json

/**
 * Rules is typed as List<Any>, so Moshi fills it with generic maps, lists, strings, doubles or
 * booleans.
 */
data class AiFeatureScheme(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "tool") val tool: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "disabled") val disabled: Boolean? = null,
    @Json(name = "defaults") val defaults: AiFeatureDefaultsScheme? = null,
    @Json(name = "fraudLimits") val fraudLimits: AiFeatureFraudLimitsScheme? = null,
    @Json(name = "concurrencyConfiguration") val concurrencyConfiguration: AiFeatureConcurrencyConfigScheme? = null,
    @Json(name = "inputs") val inputs: Map<String, AiFeatureInputScheme>? = null,
    @Json(name = "outputs") val outputs: AiFeatureOutputsScheme? = null,
    @Json(name = "metadata") val metadata: AiFeatureMetadataScheme? = null,
    @Json(name = "credits") val credits: AiFeatureCreditsScheme? = null,
    @Json(name = "rules") val rules: List<Any>? = null,
    @Json(name = "localization") val localization: TextLocalizationScheme? = null,
    @Json(name = "logo") val logo: String? = null,
)
