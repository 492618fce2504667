package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme

/**
 * Fetches an upscaler creation and maps it, using empty strings for a missing identifier or status.
 */
internal suspend fun UpscalerAPIDataSource.getCreation(id: Long): UpscaleGeneration {
    val scheme: CreationScheme = pikasoApi.getCreationById(id)
    var identifier = scheme.identifier ?: ""
    var status = scheme.status ?: ""
    // The first argument is always 60, whatever creation is fetched; url and largePreview pass
    // through unchanged.
    return UpscaleGeneration(
        60,
        scheme.id,
        identifier,
        status,
        scheme.url,
        scheme.largePreview,
    )
}
