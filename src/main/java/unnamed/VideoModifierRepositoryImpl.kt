/*
 * Turns a video source into an uploaded URL for the video-modify feature, sends edit requests with
 * that URL, streams modification progress and builds the sorted list of models that can modify
 * video. submitRequest first calls resolveVideoSource and, if it fails, returns that failure
 * without sending any edit request. A local video is uploaded only the first time its URI is
 * resolved, because the URL is then kept in a map for the life of this instance. fetchItems reads
 * the tool schemes for "video-modify" and turns each valid scheme into a ModelInfo.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeDouble
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.UUID

class VideoModifierRepositoryImpl(
    internal val featureSource: EditRequestService,
    private val sourceResolver: ResolveCreationModelLogoUseCase,
    private val fileCache: UploadVideoReferenceUseCase,
    private val fileLocator: FileResolver,
    private val apiClient: UploadRequests,
    private val downloader: StateHolder11,
    internal val mediaStore: DelegatingHolder,
    internal val scope: CreationJobStatusManager,
    internal val dispatcher: CoroutineScope,
) : ApiDataSource {

    // Local video URI -> uploaded video URL
    private val resolvedUrls = mutableMapOf<String, String>()

    // Nothing calls it, and its body (CreateRequestLambda) is not in the tree.
    override fun createRequest(prompt: String, feature: String): Flow<*> =
        throw UnsupportedOperationException("createRequest has no caller")

    /**
     * Of the resolved source only videoUrl is sent; originalVideoId and family are dropped. A null
     * range sends null for both start and end seconds.
     */
    override suspend fun submitRequest(
        prompt: String,
        feature: String,
        source: VideoSource,
        quality: Double,
        range: VideoTrimRange?,
    ): Result2<*> {
        // A failure is returned as is, so an upload or lookup error reaches the caller unchanged.
        val resolved = when (val resolvedResult = resolveVideoSource(source)) {
            is Result2.Failure -> return resolvedResult
            is Result2.Success -> resolvedResult.value
        }

        // The result of requestEdit is cast to Result2<*> without a check.
        return featureSource.requestEdit(
            prompt,
            resolved.videoUrl,
            feature,
            quality,
            range?.startSeconds,
            range?.endSeconds,
        ) as Result2<*>
    }

    /**
     * The flow is cold: ModifyVideoLambda runs again, with this repository and the input, each
     * time the flow is collected, and its emissions go to that collector.
     */
    override fun observeItems(input: VideoModifierInput): Flow<UploadState> =
        flow { ModifyVideoLambda(this@VideoModifierRepositoryImpl, input)(this) }

    /**
     * family is a new random UUID on every resolution, so resolving the same source twice gives
     * two different families even when the URL comes from the cache.
     */
    data class ResolvedSource(val videoUrl: String, val originalVideoId: String, val family: String)

    override suspend fun resolveVideoSource(source: VideoSource): Result2<ResolvedSource> {
        return when (source) {
            is VideoSource.LocalVideo -> {
                // On a cache hit no file lookup or upload happens, and originalVideoId is left
                // empty just as on a fresh upload.
                resolvedUrls[source.uri.toString()]?.let {
                    return Result2.Success(ResolvedSource(it, "", UUID.randomUUID().toString()))
                }

                // If the URI gives no file, the method fails with FileNotFound before any upload
                // starts.
                val file = fileLocator.resolveFile(source.uri)
                    ?: return Result2.Failure(ApiError.FileNotFound)
                // The upload task runs on the IO dispatcher, so a blocking upload does not hold up
                // the calling coroutine's thread.
                val uploaded = withContext(Dispatchers.IO) {
                    VideoReferenceValidationTask(file, fileCache, null, null, true)()
                }
                // Any result that is not a Success is cast to Failure, and its value is passed on
                // as the error.
                when (uploaded) {
                    is ResultWrapper.Success<*> -> {
                        // If the upload result carries no URI, resolution fails and nothing is
                        // cached.
                        val url = (uploaded.value as UploadVideoReferenceResponse).path?.toString()
                            ?: return Result2.Failure(ApiError.FileNotFound)
                        // The URL is cached only after an upload succeeds with a URI, so a failed
                        // upload is tried again on the next call.
                        resolvedUrls[source.uri.toString()] = url
                        Result2.Success(
                            ResolvedSource(
                                videoUrl = url,
                                originalVideoId = "",
                                family = UUID.randomUUID().toString(),
                            )
                        )
                    }
                    else -> Result2.Failure((uploaded as ResultWrapper.Failure).value)
                }
            }

            is VideoSource.PreviousCreation -> {
                // A failed creation lookup is returned as is.
                when (val result = apiClient.fetchCreation(source.creationId)) {
                    is Result2.Failure -> result
                    is Result2.Success -> {
                        val creation = result.value
                        // url is used unless it is an empty string. For example, url "" and
                        // videoUrl "v.mp4" give "v.mp4".
                        val videoUrl = creation.url.ifEmpty { creation.videoUrl }
                        Result2.Success(
                            ResolvedSource(
                                videoUrl = videoUrl,
                                originalVideoId = creation.identifier ?: source.creationId,
                                family = UUID.randomUUID().toString(),
                            )
                        )
                    }
                }
            }

            is VideoSource.PickedCreation -> {
                // A failed lookup is ignored here: the result is still a Success that uses the
                // picked URL, with an empty originalVideoId.
                val creation = (apiClient.fetchCreation(source.creationId.toString()) as? Result2.Success)?.value
                Result2.Success(
                    ResolvedSource(
                        videoUrl = source.url.toString(),
                        originalVideoId = creation?.identifier.orEmpty(),
                        family = UUID.randomUUID().toString(),
                    )
                )
            }
        }
    }

    // No folder source is given to this repository: the modifier's folder picker stays empty.
    override suspend fun getDefaultDownloadsFolder(): FolderItem? = null

    /**
     * Returns a failed scheme lookup unchanged. Otherwise it maps each scheme, drops those without
     * a tool or slug, and sorts the rest by metadata order.
     */
    override suspend fun fetchItems(): Result2<List<ModelInfo>> {
        return when (val schemeResult = sourceResolver.toolModels("video-modify")) {
            is Result2.Failure -> schemeResult
            is Result2.Success -> {
                val models = schemeResult.value
                    .mapNotNull { scheme ->
                        val tool = scheme.tool ?: return@mapNotNull null
                        // Schemes whose tool is anything other than "video-modify" are skipped,
                        // even though they came back from the same lookup.
                        if (tool != "video-modify") return@mapNotNull null

                        val slug = scheme.slug ?: return@mapNotNull null

                        // Each allowed value is stored as its string form, and a missing input
                        // gives an empty list rather than null.
                        val resolutions = scheme.inputs?.get("resolution")?.values
                            ?.mapNotNull { it.toString() } ?: emptyList()
                        val maxDuration = scheme.inputs?.get("duration")?.max
                            ?.toSafeDouble()
                        val aspectRatios = scheme.inputs?.get("targetedAspectRatio")?.values
                            ?.mapNotNull { it.toString() } ?: emptyList()

                        // A blank or missing name is built from the slug: "video-modify-fast_pro"
                        // loses its prefix, splits into "fast" and "pro", and becomes "Fast Pro".
                        val name = scheme.metadata?.name?.takeIf { it.isNotBlank() }
                            ?: slug.removePrefix("video-modify-")
                                .split('-', '_')
                                .filter { it.isNotBlank() }
                                .joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }

                        // If the scheme has no default, the first listed value is used. An empty
                        // list leaves the default null.
                        val defaultResolution = scheme.defaults?.resolution
                            ?: resolutions.firstOrNull()
                        val defaultAspectRatio = scheme.defaults?.aspectRatio
                            ?: aspectRatios.firstOrNull()

                        val description = scheme.localization?.description
                            ?: scheme.metadata?.description
                            ?: ""
                        val logo = scheme.logo ?: ""
                        val minCredits = scheme.credits?.min ?: 0
                        val maxCredits = scheme.credits?.max ?: 0

                        val references = scheme.inputs?.get("references")?.references
                        // creditInfo is null when the scheme has no references input or that input
                        // is empty.
                        val creditInfo = if (!references.isNullOrEmpty()) {
                            val imageRef = references.firstOrNull { it.assetType == "image" }
                            val audioRef = references.firstOrNull { it.assetType == "audio" }
                            // enabled needs more than one reference. maxAssets comes from the
                            // first image reference, while minAssets and conditionalAssets come
                            // from the first reference of any type.
                            CreditInfo(
                                enabled = references.size > 1,
                                maxAssets = imageRef?.limit.toSafeInt() ?: 0,
                                minAssets = references.firstOrNull()?.limit.toSafeInt() ?: 0,
                                audio = audioRef?.limit.toSafeInt() ?: 0,
                                requiredConstraints = audioRef?.constraints?.requiredWith
                                    ?: audioRef?.requiredWith
                                    ?: emptyList(),
                                conditionalAssets = references.firstOrNull()?.position?.values
                                    ?.mapNotNull { it?.toString() }
                                    ?: emptyList(),
                            )
                        } else null

                        // A scheme counts as disabled if its flag is true or if it has any status
                        // other than "active". For example, status "beta" disables it, and a null
                        // status with a null flag leaves it enabled.
                        val disabled = scheme.disabled == true || (scheme.status != null && scheme.status != "active")
                        // A scheme without an order sorts after every ordered one. The sort is
                        // stable, so schemes with equal order keep their original sequence.
                        val order = scheme.metadata?.order ?: Int.MAX_VALUE

                        OrderedModel(
                            model = ModelInfo(
                                slug = slug,
                                name = name,
                                resolutions = resolutions,
                                defaultResolution = defaultResolution,
                                maxDuration = maxDuration,
                                targetedAspectRatios = aspectRatios,
                                defaultAspectRatio = defaultAspectRatio,
                                description = description,
                                logo = logo,
                                minCredits = minCredits,
                                maxCredits = maxCredits,
                                creditInfo = creditInfo,
                                disabled = disabled,
                            ),
                            order = order,
                        )
                    }
                    .sortedWith(compareBy { it.order })

                // The order value only drives the sort and is dropped from the result.
                Result2.Success(models.map { it.model })
            }
        }
    }
}
