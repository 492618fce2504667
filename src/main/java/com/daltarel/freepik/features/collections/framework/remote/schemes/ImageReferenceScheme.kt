package com.daltarel.freepik.features.collections.framework.remote.schemes

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * DTO for an image reference. The value arrives in two shapes:
 *  - a plain string or number, taken as the [id]
 *  - an object `{ id, url, type, label }` (an `image` key fills [id] when no `id` came first)
 *
 * The custom [JsonAdapter]s unify both shapes.
 */
@SuppressLint("UnsafeOptInUsageError")
data class ImageReferenceScheme(
    val id: String?,
    val label: String? = null,
    val type: String? = null,
    val url: String? = null
) {
    companion object {
        /**
         * Factory that handles `ImageReferenceScheme` single values and `List<ImageReferenceScheme>`.
         */
        val ADAPTER_FACTORY = object : JsonAdapter.Factory {
            // Returns null for any other type, so Moshi falls through to its next factory.
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // Annotations are ignored, so a qualified ImageReferenceScheme type also gets
                // these adapters. Only List is matched, so other collections use other factories.
                if (type is ParameterizedType) {
                    val rawType = type.rawType
                    if ((rawType == List::class.java || rawType == List::class.java) &&
                        type.actualTypeArguments[0] == ImageReferenceScheme::class.java) {
                        // ImageReferenceAdapter holds no state, so a fresh instance per list is
                        // harmless.
                        return ImageReferenceListAdapter(ImageReferenceAdapter())
                    }
                }
                if (type == ImageReferenceScheme::class.java) {
                    return ImageReferenceAdapter()
                }
                return null
            }
        }
    }
}
