/*
 * Wraps EditVideoApi calls for the upscaler. It loads presets and converts each to a PresetEntry,
 * and it starts or re-reads upscale creations as UpscaleGeneration. A preset is kept only if it
 * has an id, a non-blank name, a type of "creative" or "precision", and at least one effect whose
 * key is in EffectKeyMapping.effectKeys and whose value is usable.
 */
package com.daltarel.freepik.features.upscaler.framework.remote

import com.daltarel.freepik.features.upscaler.framework.remote.scheme.UpscalePresetScheme
import unnamed.EditVideoApi
import unnamed.EffectKeyMapping
import unnamed.EnhanceMode
import unnamed.PresetEntry
import unnamed.UpscaleGeneration

class UpscalerAPIDataSource(private val api: EditVideoApi) {

    suspend fun getPresets(): List<PresetEntry> =
        api.listUpscalePresets(ACTIONS)
            .mapNotNull { it.toDomain() }

    private fun UpscalePresetScheme.toDomain(): PresetEntry? {
        val presetId = id ?: return null
        val presetName = name?.takeIf { it.isNotBlank() } ?: return null
        val mode = when (type) {
            "creative" -> EnhanceMode.CREATIVE
            "precision" -> EnhanceMode.PRECISION
            else -> return null
        }
        // A null data map becomes empty, which yields no effects, so the preset is rejected below.
        val properties = data.orEmpty()
        val effects = properties.mapNotNull { (rawKey, value) ->
            val key = EffectKeyMapping.effectKeys[rawKey] ?: return@mapNotNull null
            // Null, Boolean, blank String and other value types skip only that effect, not the
            // whole preset.
            val stringValue = when (value) {
                null -> return@mapNotNull null
                is Boolean -> return@mapNotNull null
                is String -> value.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                is Number -> {
                    val asDouble = value.toDouble()
                    // Whole numbers lose their decimals and others keep them: 2.0 gives "2" and
                    // 1.5 gives "1.5".
                    if (asDouble % 1.0 == 0.0) asDouble.toInt().toString() else asDouble.toString()
                }
                else -> return@mapNotNull null
            }
            key to stringValue
        }.toMap()
        if (effects.isEmpty()) return null
        // A null isOwner counts as false.
        return PresetEntry(
            id = presetId,
            name = presetName,
            mode = mode,
            effects = effects,
            isOwner = this.isOwner == true
        )
    }

    /**
     * Starts an upscale of the creation [creationId] by [scale] ("2x"); null when the response
     * holds no creation.
     */
    suspend fun generate(
        creationId: Long,
        mode: String,
        scale: String,
        folderReference: String,
        lang: String,
        userId: Int?,
    ): UpscaleGeneration? {
        // The image is referenced by creation id as a string, for example "creation:42".
        val body = mapOf<String, Any>("input_image" to "creation:$creationId", "mode" to mode, "scale" to scale)
        val creation = api.renderUpscale(body, folderReference, lang, userId).creation ?: return null
        // A missing id falls back to 0 and a missing expectTime falls back to 60.
        return UpscaleGeneration(
            id = creation.id ?: 0L,
            identifier = creation.identifier.orEmpty(),
            status = creation.status.orEmpty(),
            url = creation.url,
            largePreview = creation.largePreview,
            expectTime = creation.metadata?.expectTime ?: 60,
        )
    }

    /** Fetches the upscaled creation again, to follow its job until it is done. */
    suspend fun getCreation(id: Long): UpscaleGeneration {
        val scheme = api.getCreationById(id)
        // The expect time is always 60 here, since this response is not read for one.
        return UpscaleGeneration(scheme.id, scheme.identifier.orEmpty(), scheme.status.orEmpty(), scheme.url, scheme.largePreview, 60)
    }

    private companion object {
        const val ACTIONS = "creative,precision"
    }
}
