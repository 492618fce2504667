package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Every property is nullable with a default, so keys missing from the JSON decode to null.
 * Properties typed Any hold whatever JSON shape arrives; with Moshi's standard handling, numbers
 * become Double.
 */
data class AiFeatureInputScheme(
    @field:Json(name = "type") val type: String? = null,
    @field:Json(name = "allowed") val allowed: Boolean? = null,
    @field:Json(name = "required") val required: Boolean? = null,
    @field:Json(name = "default") val default_: Any? = null,
    @field:Json(name = "min") val min: Any? = null,
    @field:Json(name = "max") val max: Any? = null,
    @field:Json(name = "minLength") val minLength: Any? = null,
    @field:Json(name = "maxLength") val maxLength: Any? = null,
    @field:Json(name = "values") val values: List<Any>? = null,
    @field:Json(name = "valuesByResolution") val valuesByResolution: Map<String, List<Any>>? = null,
    @field:Json(name = "limit") val limit: String? = null,
    @field:Json(name = "affectsCost") val affectsCost: Boolean? = null,
    @field:Json(name = "constraints") val constraints: List<Map<String, Any?>>? = null,
    @field:Json(name = "planLimits") val planLimits: Map<String, Any?>? = null,
    @field:Json(name = "maxByAspectRatio") val maxByAspectRatio: Map<String, String>? = null,
    @field:Json(name = "smartPrompt") val smartPrompt: AiFeatureSmartPromptScheme? = null,
    @field:Json(name = "dimensions") val dimensions: Map<String, AiFeatureDimensionScheme>? = null,
    @field:Json(name = "autoFrom") val autoFrom: Map<String, Any?>? = null,
    @field:Json(name = "maxColors") val maxColors: String? = null,
    @field:Json(name = "maxTotal") val maxTotal: String? = null,
    @field:Json(name = "minTotal") val minTotal: String? = null,
    @field:Json(name = "usesLora") val usesLora: Boolean? = null,
    @field:Json(name = "types") val types: List<AiFeatureReferenceTypeScheme?>? = null,
    val references: List<VideoModifyReferenceSlotScheme>? = null,
    @field:Json(name = "maxFileSize") val maxFileSize: Any? = null,
    @field:Json(name = "minWidth") val minWidth: Any? = null,
    @field:Json(name = "maxWidth") val maxWidth: Any? = null,
    @field:Json(name = "minHeight") val minHeight: Any? = null,
    @field:Json(name = "maxHeight") val maxHeight: Any? = null,
    @field:Json(name = "minResolution") val minResolution: Any? = null,
    @field:Json(name = "maxResolution") val maxResolution: Any? = null,
    @field:Json(name = "minDuration") val minDuration: Any? = null,
    @field:Json(name = "maxDuration") val maxDuration: Any? = null,
    @field:Json(name = "maxDurationDelta") val maxDurationDelta: Any? = null,
    @field:Json(name = "maxSize") val maxSize: Any? = null,
    @field:Json(name = "maxCount") val maxCount: Any? = null,
    @field:Json(name = "minFps") val minFps: Any? = null,
    @field:Json(name = "maxFps") val maxFps: Any? = null,
    @field:Json(name = "totalPixels") val totalPixels: Map<String, Any?>? = null,
    @field:Json(name = "aspectRatio") val aspectRatioRange: Map<String, Any?>? = null,
    @field:Json(name = "formats") val formats: List<String>? = null,
    @field:Json(name = "maxRecommendedSeconds") val maxRecommendedSeconds: String? = null,
    @field:Json(name = "maxAllowedSeconds") val maxAllowedSeconds: String? = null,
    @field:Json(name = "minAllowedSeconds") val minAllowedSeconds: String? = null,
    @field:Json(name = "requiresVisualReference") val requiresVisualReference: Boolean? = null,
    @field:Json(name = "durationRange") val durationRange: Map<String, Any?>? = null,
    @field:Json(name = "startFrame") val startFrame: Boolean? = null,
    @field:Json(name = "showShotModeSelector") val showShotModeSelector: Boolean? = null,
    @field:Json(name = "maxVoices") val maxVoices: String? = null,
    @field:Json(name = "enabled") val enabled: Boolean? = null,
    @field:Json(name = "profile") val profile: String? = null,
    @field:Json(name = "resolution") val resolution: String? = null,
    // Filled only when `input` arrives as an array (see AiFeatureInputSchemePolymorphicAdapter).
    val videoModifyReferenceSlots: List<VideoModifyReferenceSlotScheme>? = null,
    val referenceTypes: List<AiFeatureReferenceTypeScheme>? = null,
) {
    companion object {
        /**
         * Register this factory with the Moshi builder so AiFeatureInputScheme is decoded through
         * the wrapping adapter below.
         */
        val ADAPTER_FACTORY = object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // Returning null lets Moshi try later factories. Annotated uses of the type are
                // left to them, because the wrapper is only built for the plain type.
                if (type != AiFeatureInputScheme::class.java || annotations.isNotEmpty()) return null
                // nextAdapter skips this factory and returns the adapter Moshi would otherwise
                // use, so the wrapper can delegate to it. Calling moshi.adapter for the same type
                // here would return this factory's adapter again and recurse.
                val defaultAdapter = moshi.nextAdapter<AiFeatureInputScheme>(this, type, annotations)
                // This adapter handles a single element, not the list that the types property
                // holds.
                val typesAdapter = moshi.adapter(AiFeatureReferenceTypeScheme::class.java)
                // Lists need a parameterized Type, since List::class.java alone would lose the
                // element type.
                val refsAdapter = moshi.adapter<List<VideoModifyReferenceSlotScheme>>(
                    Types.newParameterizedType(List::class.java, VideoModifyReferenceSlotScheme::class.java)
                )
                return AiFeatureInputSchemePolymorphicAdapter(defaultAdapter, typesAdapter, refsAdapter)
            }
        }
    }
}
