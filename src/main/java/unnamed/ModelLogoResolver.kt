/*
 * Loads image and video model schemes in parallel and turns them into logo and name lookups for a
 * CreationModelLogoResolver, keyed by slug for images and by provider/model for videos. Both
 * fetches start before either is awaited. The image result is checked first, so its failure is
 * returned even when the video fetch also failed, and coroutineScope still waits for the running
 * video fetch before returning. Entries missing any key part or value are dropped rather than
 * mapped to blanks.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class ModelLogoResolver(
    private val repository: AiFeatureRepository,
    private val timeSource: VideoModelRepository
) {

    suspend operator fun invoke(): ApiResult<*> =
        coroutineScope {
            val imgDeferred = async {
                repository.fetchScheme(tab = "text-to-image")
            }
            val vidDeferred = async {
                timeSource.fetchVideoSchemes()
            }

            // 1. Build image logo map + name map: slug → logo, slug → display name
            val imgResult = imgDeferred.await()
            if (imgResult !is ApiResult.LoadResultSuccess) return@coroutineScope imgResult
            val imgSchemes = imgResult.value
            val imageLogos = imgSchemes.mapNotNull { scheme ->
                val slug = scheme.slug?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                val logo = scheme.logo?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                // Duplicate slugs keep the last scheme's logo, since toMap lets later pairs
                // overwrite earlier ones.
                slug to logo
            }.toMap()
            val imageNames = imgSchemes.mapNotNull { scheme ->
                val slug = scheme.slug?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                val name = scheme.metadata?.name.takeIf { !it.isNullOrEmpty() } ?: return@mapNotNull null
                slug to name
            }.toMap()

            // 2. Build video logo map + name map keyed by "provider/model"
            val vidResult = vidDeferred.await()
            if (vidResult !is ApiResult.LoadResultSuccess) return@coroutineScope vidResult
            val allVariants = vidResult.value.flatMap { it.variants.orEmpty() }
            val videoLogos = allVariants
                .filter { it.provider.isNotEmpty() && it.model.isNotEmpty() && it.logo.isNotEmpty() }
                .associate { "${it.provider}/${it.model}" to it.logo }
            val videoNames = allVariants
                .filter { it.provider.isNotEmpty() && it.model.isNotEmpty() }
                .mapNotNull { variant ->
                    val name = variant.promptInfo?.name.orEmpty()
                    if (name.isEmpty()) null else "${variant.provider}/${variant.model}" to name
                }
                .toMap()

            ApiResult.LoadResultSuccess(
                CreationModelLogoResolver(imageLogos, videoLogos, imageNames, videoNames)
            )
        }
}
