package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.JsonAdapter

/**
 * Restyle context: a flat carrier for an optional style id + an
 * optional palette.
 *
 * JSON layout (nest-first):
 * ```
 * {
 *   "version": 1,
 *   "style":         { "id": int },                // present iff set
 *   "color_palette": {                            // present iff set
 *     "id": ...,                                  // present iff set
 *     "colors": [ { "color": ..., "weight": w }, ... ]
 *   }
 * }
 * ```
 *
 * Built via hand-written [RestyleContextAdapter].
 */
data class RestyleContextScheme(
    val version: Int = 1,
    val style: RestyleStyleIntentScheme? = null,
    val color_palette: RestylePaletteScheme? = null,
) {
    companion object {
        /**
         * Matches only this exact class; any other type gets null so Moshi tries its remaining
         * factories.
         */
        val ADAPTER_FACTORY: JsonAdapter.Factory = JsonAdapter.Factory { type, _, _ ->
            if (type == RestyleContextScheme::class.java) RestyleContextAdapter() else null
        }
    }
}
