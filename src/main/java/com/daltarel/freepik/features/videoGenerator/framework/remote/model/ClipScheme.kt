/*
 * Models one video clip as a Moshi-serialized record and supplies a factory that picks its JSON
 * adapters. When Moshi asks for a List of ClipScheme, the factory wraps the single-clip adapter.
 * When Moshi asks for ClipScheme itself, the factory wraps the adapter next in Moshi's chain
 * together with a generic Any adapter. Any other type yields null, so Moshi moves on to later
 * factories.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

data class ClipScheme(
    val creationId: Long?,
    val position: Int?,
    val prompt: String?,
    val userPrompt: String?,
    val duration: Int?,
    val aspectRatio: String?,
    val cameraMotion: String?,
    val keyframes: KeyframesScheme?,
    val references: List<ImageReferenceScheme>? = null,
    val elements: Map<String, String>? = null,
    val api: String?,
    val model: String?,
    val mode: String?,
    val slug: String? = null,
    val isUnlimited: Boolean? = null,
    val resolution: String? = null,
    val jobUuid: String? = null,
    val family: String?,
    val expectedGenerationTime: Long? = null,
    val expectedQueuedTime: Long? = null,
    val totalCreditsCost: Int? = null,
    val withSoundEffects: Boolean? = null,
    val extraParameters: ExtraParametersScheme? = null,
    @Json(name = "custom_references")
    val customReferences: List<String>? = null,
    val isUnderHighLoad: Boolean? = null,
    val creditLedgerTotals: CreditLedgerTotalsScheme? = null,
    val promptType: String? = null,
    @Json(name = "multi_prompt")
    val multiPrompt: List<MultiPromptShotScheme>? = null,
    val promptEnhanced: Boolean? = null,
    val draftId: String? = null,
    val sourceCreationId: String? = null,
) {
    companion object {
        // Supplies custom adapters for List<ClipScheme> and for ClipScheme itself.
        val ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // Requests that carry qualifier annotations are left to other factories.
                if (annotations.isNotEmpty()) return null

                // Matches only a parameterized List whose type argument is exactly ClipScheme.
                // List<ClipScheme> matches; List<String> and raw List do not.
                val isList = type is ParameterizedType &&
                    (type.rawType == List::class.java || type.rawType == List::class.java) &&
                    type.actualTypeArguments[0] == ClipScheme::class.java
                if (isList) {
                    // Looking up ClipScheme here re-enters this factory, so each list element goes
                    // through the custom single-clip adapter built below.
                    return ClipSchemeListAdapter(moshi.adapter(ClipScheme::class.java))
                }

                if (type != ClipScheme::class.java) return null

                // nextAdapter skips this factory and returns the adapter Moshi would otherwise
                // use. Calling moshi.adapter instead would come back here and recurse.
                val defaultAdapter = moshi.nextAdapter<ClipScheme>(this, type, annotations)
                val anyAdapter = moshi.adapter<Any>(Any::class.java)
                return ClipSchemeOmitNullMultishotAdapter(defaultAdapter, anyAdapter)
            }
        }
    }
}
