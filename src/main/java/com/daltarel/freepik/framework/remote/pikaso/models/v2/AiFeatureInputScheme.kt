/*
 * Describes the schema of one AI feature input and wires a custom Moshi adapter for it. The data
 * class holds every known key as a nullable property with a null default, so keys missing from the
 * JSON stay null. Once registered on a Moshi builder, the companion's factory intercepts
 * unannotated requests for this exact class. It fetches the adapter Moshi would otherwise have
 * used and passes it, with adapters for reference types and reference-slot lists, to
 * AiFeatureInputSchemePolymorphicAdapter.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

data class AiFeatureInputScheme(
    @Json(name = "type") val type: String? = null,
    @Json(name = "allowed") val allowed: Boolean? = null,
    @Json(name = "required") val required: Boolean? = null,
    @Json(name = "default") val default_: Any? = null,
    @Json(name = "min") val min: Any? = null,
    @Json(name = "max") val max: Any? = null,
    @Json(name = "minLength") val minLength: Any? = null,
    @Json(name = "maxLength") val maxLength: Any? = null,
    @Json(name = "values") val values: List<Any>? = null,
    @Json(name = "valuesByResolution") val valuesByResolution: Map<String, List<Any>>? = null,
    @Json(name = "limit") val limit: String? = null,
    @Json(name = "affectsCost") val affectsCost: Boolean? = null,
    @Json(name = "constraints") val constraints: List<Map<String, Any?>>? = null,
    @Json(name = "planLimits") val planLimits: Map<String, Any?>? = null,
    @Json(name = "maxByAspectRatio") val maxByAspectRatio: Map<String, String>? = null,
    @Json(name = "smartPrompt") val smartPrompt: AiFeatureSmartPromptScheme? = null,
    @Json(name = "dimensions") val dimensions: Map<String, AiFeatureDimensionScheme>? = null,
    @Json(name = "autoFrom") val autoFrom: Map<String, Any?>? = null,
    @Json(name = "maxColors") val maxColors: String? = null,
    @Json(name = "maxTotal") val maxTotal: String? = null,
    @Json(name = "minTotal") val minTotal: String? = null,
    @Json(name = "usesLora") val usesLora: Boolean? = null,
    @Json(name = "types") val types: List<AiFeatureReferenceTypeScheme?>? = null,
    val references: List<VideoModifyReferenceSlotScheme>? = null,
    @Json(name = "maxFileSize") val maxFileSize: Any? = null,
    @Json(name = "minWidth") val minWidth: Any? = null,
    @Json(name = "maxWidth") val maxWidth: Any? = null,
    @Json(name = "minHeight") val minHeight: Any? = null,
    @Json(name = "maxHeight") val maxHeight: Any? = null,
    @Json(name = "minResolution") val minResolution: Any? = null,
    @Json(name = "maxResolution") val maxResolution: Any? = null,
    @Json(name = "minDuration") val minDuration: Any? = null,
    @Json(name = "maxDuration") val maxDuration: Any? = null,
    @Json(name = "maxDurationDelta") val maxDurationDelta: Any? = null,
    @Json(name = "maxSize") val maxSize: Any? = null,
    @Json(name = "maxCount") val maxCount: Any? = null,
    @Json(name = "minFps") val minFps: Any? = null,
    @Json(name = "maxFps") val maxFps: Any? = null,
    @Json(name = "totalPixels") val totalPixels: Map<String, Any?>? = null,
    @Json(name = "aspectRatio") val aspectRatioRange: Map<String, Any?>? = null,
    @Json(name = "formats") val formats: List<String>? = null,
    @Json(name = "maxRecommendedSeconds") val maxRecommendedSeconds: String? = null,
    @Json(name = "maxAllowedSeconds") val maxAllowedSeconds: String? = null,
    @Json(name = "minAllowedSeconds") val minAllowedSeconds: String? = null,
    @Json(name = "requiresVisualReference") val requiresVisualReference: Boolean? = null,
    @Json(name = "durationRange") val durationRange: Map<String, Any?>? = null,
    @Json(name = "startFrame") val startFrame: Boolean? = null,
    @Json(name = "showShotModeSelector") val showShotModeSelector: Boolean? = null,
    @Json(name = "maxVoices") val maxVoices: String? = null,
    @Json(name = "enabled") val enabled: Boolean? = null,
    @Json(name = "profile") val profile: String? = null,
    @Json(name = "resolution") val resolution: String? = null,
    // Filled only when `input` arrives as an array (see AiFeatureInputSchemePolymorphicAdapter).
    val videoModifyReferenceSlots: List<VideoModifyReferenceSlotScheme>? = null,
    val referenceTypes: List<AiFeatureReferenceTypeScheme>? = null,
) {
    companion object {
        /**
         * Add this factory to the Moshi builder ahead of any factory that could otherwise claim
         * this class. Moshi asks factories in order and uses the first non-null result.
         */
        val ADAPTER_FACTORY = object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // Returning null passes the request to later factories. Because the check is an
                // exact class match, lists or maps of this type are not caught here, though their
                // element lookups are. Requests carrying qualifier annotations keep the default
                // handling.
                if (type != AiFeatureInputScheme::class.java || annotations.isNotEmpty()) return null
                // nextAdapter skips this factory and every factory before it, so the wrapped
                // adapter cannot recurse back into the polymorphic one.
                val defaultAdapter = moshi.nextAdapter<AiFeatureInputScheme>(this, type, annotations)
                val typesAdapter = moshi.adapter(AiFeatureReferenceTypeScheme::class.java)
                // Types.newParameterizedType builds the runtime
                // List<VideoModifyReferenceSlotScheme> type, which type erasure would otherwise
                // hide from Moshi.
                val refsAdapter = moshi.adapter<List<VideoModifyReferenceSlotScheme>>(
                    Types.newParameterizedType(List::class.java, VideoModifyReferenceSlotScheme::class.java)
                )
                return AiFeatureInputSchemePolymorphicAdapter(defaultAdapter, typesAdapter, refsAdapter)
            }
        }
    }
}
