/*
 * Builds an upscale request body from a SearchQuery, logs it, and sends it with a tracking id,
 * user id and source creation id to pikasoApi.renderUpscale. The creation in the response is
 * mapped to an UpscaleGeneration, with defaults for any missing fields. Options are copied key by
 * key, and absent or unparsable values are simply left out.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

internal suspend fun UpscalerAPIDataSource.generate(request: SearchQuery): UpscaleGeneration? {
        val body =
            ValueMap()
                .apply {
                    val mode = request.mode
                    put("input_image", "creation:${request.creationId}")
                    put("mode", mode)
                    request.forceCredits?.let { put("force_credits", it) }
                    request.previousId?.let { put("metadata", mapOf("previous" to it.toLong())) }
                    // Example: mode "enhance-magnific-precision-sharp" adds flavor "sharp". A mode
                    // equal to the bare prefix leaves the flavor empty, so none is sent. Presets
                    // are dropped in this mode.
                    val isMagnificMode = mode.startsWith("enhance-magnific-precision-")
                    if (isMagnificMode) {
                        val flavor = mode.substringAfter("enhance-magnific-precision-")
                        if (flavor.isNotEmpty()) put("flavor", flavor)
                    }
                    val opts = request.options
                    opts["scale"]?.let { put("scale", it) }
                    if (!isMagnificMode) opts["presets"]?.let { put("presets", it) }
                    opts["imagination"]?.let {
                        // Any imagination value outside ALLOWED_STYLES is sent as "custom".
                        put("imagination", if (it in ALLOWED_STYLES) it else "custom")
                    }
                    opts["creativity"]?.parseNumber()?.let { put("creativity", it) }
                    opts["resemblance"]?.parseNumber()?.let { put("resemblance", it) }
                    opts["optimised"]?.let { put("optimised", it) }
                    opts["hdr"]?.parseNumber()?.let { put("hdr", it) }
                    opts["fractality"]?.parseNumber()?.let { put("fractality", it) }
                    opts["engine"]?.let { put("engine", it) }
                    opts["sharpness"]?.parseNumber()?.let { put("sharpness", it) }
                    opts["grain"]?.parseNumber()?.let { put("grain", it) }
                    opts["ultra_detail"]?.parseNumber()?.let { put("ultra_detail", it) }
                    opts["prompt"]?.takeUnless { it.isBlank() }?.let { put("prompt", it) }
                }.build()
        Timber.a.n("Lumora Debug")
        Timber.a.a("Lumora debug - Upscale generate body: $body")
        val dd = this.tracker.trackingId()
        // An id of 0 is treated as no user and sent as null.
        val userId = this.configProvider.delegate.getUserInfo()?.id?.takeIf { it != 0 }
        val sourceCreationId =
            request.sourceId ?: this.unlimitedModeConfig.observe().firstOrNull()?.creationId
        val generationScheme =
            this.pikasoApi.renderUpscale(body, sourceCreationId, dd, userId)

        val creation = generationScheme.creation ?: run {
            // If this call returns, generate yields null instead of a partial result.
            WindowInsetsHandler.throwIllegalArgumentMessage("Generation response has no creation")
            return null
        }

        // Missing fields fall back to an expectTime of 60, a creationId of 0 and empty strings for
        // identifier and status.
        return UpscaleGeneration(
            expectTime = creation.metadata?.expectTime ?: 60,
            creationId = creation.id?.toLong() ?: 0L,
            identifier = creation.identifier.orEmpty(),
            status = creation.status.orEmpty(),
            url = creation.url,
            largePreview = creation.largePreview
        )
}
