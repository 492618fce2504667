/*
 * Caches AI feature lists and model-group metadata fetched through the api in two concurrent maps,
 * each entry stamped with the time it was built and served for up to 30 minutes. getAiFeatures
 * keys its cache by service name and getModelGroups keys its cache by mode. Only successful
 * results are stored, so a failure is passed straight through and a stale entry stays in the map
 * unused. invalidate drops a mode's entries plus the all-services feature entry, so the next call
 * refetches.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme

import java.util.concurrent.ConcurrentHashMap

class AiModelsRepository(
    val api: AiModelsApi
) : ToolRunner {
    val featureCache = ConcurrentHashMap<String, CacheEntry>()
    val metadataCache = ConcurrentHashMap<String, MetadataCacheEntry>()

    data class CacheEntry(
        val data: List<AiFeatureScheme>,
        val timestamp: Long = System.currentTimeMillis()
    )

    data class MetadataCacheEntry(
        val data: ArrayList<ModelGroup>,
        val timestamp: Long = System.currentTimeMillis()
    )

    override suspend fun getAiFeatures(serviceName: String?): Result2<List<AiFeatureScheme>> {
        // A null service name is stored under "__all__", and invalidate always clears that key.
        val cacheKey = serviceName ?: "__all__"
        val cached = featureCache[cacheKey]
        // An entry exactly 1800000 ms old still counts as fresh, because the age test uses <=.
        val now = System.currentTimeMillis()

        // Cached entries stay valid for 30 minutes
        if (cached != null && (now - cached.timestamp) <= 1800000L) {
            return Result2.Success(cached.data)
        }

        return when (val apiResult = api.getAiFeatures(serviceName)) {
            is Result2.Success -> {
                featureCache[cacheKey] = CacheEntry(data = apiResult.data)
                apiResult
            }
            is Result2.Failure -> apiResult
        }
    }

    override suspend fun getModelGroups(mode: String): Result2<List<ModelGroup>> {
        val cached = metadataCache[mode]
        val now = System.currentTimeMillis()

        if (cached != null && (now - cached.timestamp) <= 1800000L) {
            return Result2.Success(cached.data)
        }

        return when (val metadataResult = api.getModelsMetadata()) {
            is Result2.Success -> {
                val metadata = metadataResult.data
                // Only "tti", "image-generator" and "video-generator" pick a metadata section. Any
                // other mode gives null, so an empty list is cached and returned as a success.
                val toolGroups = when (mode) {
                    "tti", "image-generator" -> metadata.tti
                    "video-generator" -> metadata.ttv
                    else -> null
                }

                val configs = toolGroups?.groups.orEmpty()
                    .mapNotNullTo(ArrayList()) { rawConfig ->
                        val key = rawConfig.id?.takeIf { it.isNotBlank() } ?: return@mapNotNullTo null
                        val types = rawConfig.field?.takeIf { it.isNotBlank() } ?: return@mapNotNullTo null
                        val type = when (rawConfig.action) {
                            "groupBy" -> ModelGroupType.GROUP_BY
                            "tagBy" -> ModelGroupType.TAG_BY
                            else -> ModelGroupType.UNKNOWN
                        }
                        if (type == ModelGroupType.UNKNOWN) null else {
                            ModelGroup(
                                id = key,
                                name = rawConfig.name.orEmpty(),
                                type = type,
                                field = types,
                                groups = rawConfig.values.orEmpty(),
                                logoUrl = rawConfig.logoUrl?.takeIf { it.isNotBlank() }
                            )
                        }
                    }

                // The key is the raw mode, so "tti" and "image-generator" each cache their own
                // copy of the same list.
                metadataCache[mode] = MetadataCacheEntry(data = configs)
                Result2.Success(configs)
            }
            is Result2.Failure -> metadataResult
        }
    }

    override fun invalidate(mode: String) {
        featureCache.remove(mode)
        featureCache.remove("__all__")
        metadataCache.remove(mode)
    }
}
