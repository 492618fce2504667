/*
 * Adapts a remote video-generation API to ApiDataSource2. It turns domain objects such as
 * VideoGenerated and ClipData into request schemes, and turns responses and HTTP errors back into
 * ResultWrapper values. Outgoing generations pass through VideoGenerated.toRequest, which flattens
 * each clip's references, keyframes and multishot prompts into ClipScheme objects; responses come
 * back through the private to() mappers. The generate, direct-generate and upload calls catch
 * HttpException themselves, sending status 457 bodies to ErrorMapper.parseBanPayload and all
 * others to toErrorResult, while the remaining calls go through apiCall. The only mutable state is
 * the in-memory generations list and its timestamp, written by fetchGenerations and reset by
 * clearCache.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.features.collections.framework.remote.schemes.UploadVideoDataScheme
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ClipScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ErrorScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ExtraParametersScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.GenerateVideoRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.GenerateVideoResponseScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ImageReferenceScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.KeyframeDetailsScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.KeyframesScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.MultiPromptShotScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.VideoGeneratedRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor.OptionConfigScheme
import com.squareup.moshi.Moshi
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.io.File
import java.util.concurrent.CancellationException

/**
 * cacheStore is used only by clearCache, which clears its "video-generator" entry together with
 * the in-memory list.
 */
class VideoGeneratorRepository(
    private val api: EditVideoApi,
    private val cacheStore: ToolRunner,
    private val preferences: AspectRatioSpecs?,
) : ApiDataSource2 {

    /**
     * Last successful fetchGenerations result; while it is null the next fetch always goes to the
     * network, whatever the timestamp says.
     */
    private var cachedGenerations: List<Creation>? = null
    /**
     * Epoch milliseconds at which cachedGenerations was stored; set to 0 by clearCache.
     */
    private var cacheTimestamp = 0L

    /**
     * Builds the request with preventCreation copied into it, then picks the simulate or the
     * generate endpoint depending on whether that flag is exactly true.
     */
    override suspend fun generateVideo(
        generateData: VideoGenerated,
        fingerprint: String,
        preventCreation: Boolean?,
    ): ResultWrapper<VideoGenerated> {
        return try {
            val request = generateData.toRequest(preventCreation)

            // A request that must create nothing is the cost simulation (video/simulate/generate).
            val response = if (preventCreation == true) {
                api.simulateVideoGeneration(request, fingerprint, "video-generator-pikaso-android")
            } else api.generateVideo(
                request,
                fingerprint,
                "video-generator-pikaso-android",
                true
            )

            // success is nullable, so null counts as failure just like false; the failure carries
            // the server message, or an empty string when there is none.
            if (response.success == true) {
                ResultWrapper.Success(response.to())
            } else {
                ResultWrapper.Failure(ApiError.MessageError(response.message.orEmpty()))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // An absent response or error body gives an empty string, which toErrorResult cannot
            // parse, so only the status code decides the error then.
            val body = e.response()?.errorBody()?.string().orEmpty()
            val code = e.code()
            // Status 457 is routed to ErrorMapper.parseBanPayload; every other status goes through
            // toErrorResult.
            if (code == 457) ResultWrapper.Failure(ErrorMapper.parseBanPayload(body)) else toErrorResult(code, body)
        } catch (e: Exception) {
            e.printStackTrace()
            ResultWrapper.Failure(ErrorMapper.mapThrowable(e))
        }
    }

    /**
     * Serves the list from memory while it is at most 300,000 ms (five minutes) old, e.g. a list
     * stored at t=1,000,000 is reused up to t=1,300,000 and refetched after that. Otherwise it
     * asks for up to 20 "video-generator" creations with an empty family filter.
     */
    override suspend fun fetchGenerations(): ResultWrapper<List<Creation>> {
        val age = System.currentTimeMillis() - cacheTimestamp
        val cached = cachedGenerations
        if (cached != null && age <= 300_000L) {
            return ResultWrapper.Success(cached)
        }

        // A success refreshes both the list and its timestamp; a failure drops the list so the
        // next call retries instead of serving an older one.
        return when (val result = apiCall { api.listCreations(emptyList(), 20, "video-generator").toDomain().items }) {
            is ResultWrapper.Success -> {
                cachedGenerations = result.value
                cacheTimestamp = System.currentTimeMillis()
                result
            }

            is ResultWrapper.Failure -> {
                cachedGenerations = null
                result
            }
        }
    }

    /**
     * After this, the next fetchGenerations always goes to the network, because cachedGenerations
     * is null.
     */
    override fun clearCache() {
        cacheStore.clear("video-generator")
        cachedGenerations = null
        cacheTimestamp = 0L
    }

    /**
     * Wraps one ClipData in a VideoGenerated with an empty family and a null preventCreation. It
     * sends this through the normal generate endpoint with an empty fingerprint and returns the
     * job UUID of the first returned creation. Errors go through apiCall, not through the 457 and
     * toErrorResult mapping used by generateVideo.
     */
    override suspend fun createClip(
        modelId: String,
        modelType: String,
        resolution: String,
        mode: String,
        duration: Int,
        aspectRatio: String?,
        qualityTerms: List<String>
    ): ResultWrapper<String> {
        return apiCall {
            // The clip is requested from video/generate; its job id is the request id that
            // fetchClipStatus polls.
            val clip = ClipData(model = modelId, api = modelType, duration = duration, mode = mode,
                resolution = resolution, aspectRatio = aspectRatio.orEmpty(), tags = qualityTerms)
            val response = api.generateVideo(VideoGenerated(listOf(clip), true, "", "").toRequest(null), "",
                "video-generator-pikaso-android", true)
            // Only the first creation is read; missing data, an empty list, missing metadata or an
            // empty UUID all end in the exception below, which apiCall turns into a Failure.
            val creationRequestId = response.data?.creations?.firstOrNull()?.metadata?.jobUuid
            if (creationRequestId.isNullOrEmpty()) {
                throw IllegalStateException("Cannot create video, try again later.")
            }
            creationRequestId
        }
    }

    /**
     * Shares generateVideo's error handling but always uses the generate endpoint, passes
     * requestId where generateVideo passes the fingerprint, and sends null as the last argument.
     * It returns Success whatever the response's success flag, which to() carries into
     * VideoGenerated.success.
     */
    override suspend fun generateVideoDirect(
        videoCreationRequest: VideoGenerated,
        requestId: String,
        unlimitedGenerations: Boolean?
    ): ResultWrapper<VideoGenerated> {
        return try {
            // unlimitedGenerations fills the request's preventCreation slot.
            val request = videoCreationRequest.toRequest(unlimitedGenerations)
            val response = api.generateVideo(
                request,
                requestId,
                "video-generator-pikaso-android",
                null,
            )
            ResultWrapper.Success(response.to())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            val body = e.response()?.errorBody()?.string().orEmpty()
            val code = e.code()
            if (code == 457) ResultWrapper.Failure(ErrorMapper.parseBanPayload(body)) else toErrorResult(code, body)
        } catch (e: Exception) {
            e.printStackTrace()
            ResultWrapper.Failure(ErrorMapper.mapThrowable(e))
        }
    }

    /**
     * Sends the file as a multipart "video" part, plus a "family" text part and a
     * "preventCreation" text part holding status as "true" or "false".
     */
    override suspend fun uploadVideo(
        video: File,
        id: String?,
        status: Boolean,
    ): ResultWrapper<UploadVideoReferenceResponse> {
        return try {
            val extension = video.extension.lowercase()
            // Only a mov extension, in any case because it was lowercased, is sent as
            // video/quicktime; e.g. clip.MOV gives video/quicktime, while clip.mkv or a file with
            // no extension is labelled video/mp4.
            val mimeType = if (extension == "mov") "video/quicktime" else "video/mp4"
            val requestFile = video.asRequestBody(mimeType.toMediaTypeOrNull())
            val videoPart = MultipartBody.Part.createFormData("video", video.name, requestFile)
            // id becomes the family value; when id is null this part stays null and is replaced in
            // the call below.
            val captionPart = id?.let {
                MultipartBody.Part.createFormData("family", null, it.toRequestBody("text/plain".toMediaTypeOrNull()))
            }
            val preventCreationPart = MultipartBody.Part.createFormData(
                "preventCreation",
                null,
                status.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            )

            // EditVideoApi.uploadVideo takes no null part, so a missing family goes as an empty one.
            val response = api.uploadVideo(videoPart, captionPart ?: MultipartBody.Part.createFormData("family", ""), preventCreationPart)
            // success false yields the server message, and a successful response with null data
            // yields a fixed message; only otherwise is the data mapped.
            when {
                !response.success -> ResultWrapper.Failure(ApiError.MessageError(response.message.orEmpty()))
                response.data == null -> ResultWrapper.Failure(ApiError.MessageError("Upload failed: API returned null data"))
                else -> ResultWrapper.Success(response.data.to())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            val body = e.response()?.errorBody()?.string().orEmpty()
            val code = e.code()
            if (code == 457) ResultWrapper.Failure(ErrorMapper.parseBanPayload(body)) else toErrorResult(code, body)
        } catch (e: Exception) {
            e.printStackTrace()
            ResultWrapper.Failure(ErrorMapper.mapThrowable(e))
        }
    }

    /**
     * Uploads one audio file, with id and status passed as separate call arguments, and returns
     * the URL the server reports.
     */
    override suspend fun uploadAudio(
        audio: File,
        id: String,
        status: Int,
    ): ResultWrapper<String> {
        return try {
            val extension = audio.extension.lowercase()
            // A wav extension (any case) is labelled audio/wav; every other extension, or none, is
            // labelled audio/mpeg.
            val requestFile = audio.asRequestBody(
                (if (extension == "wav") "audio/wav" else "audio/mpeg").toMediaTypeOrNull(),
            )

            val response = api.uploadAudio(
                id,
                status,
                MultipartBody.Part.createFormData("audio", audio.name, requestFile),
            )

            when {
                // A null success counts as failure, and a successful response with a null or empty
                // audioUrl still fails, so Success always carries a non-empty URL.
                response.success != true -> ResultWrapper.Failure(ApiError.MessageError(response.message.orEmpty()))
                response.audioUrl.isNullOrEmpty() -> ResultWrapper.Failure(ApiError.MessageError("Audio upload failed: empty url"))
                else -> ResultWrapper.Success(response.audioUrl)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            val body = e.response()?.errorBody()?.string().orEmpty()
            val code = e.code()
            if (code == 457) ResultWrapper.Failure(ErrorMapper.parseBanPayload(body)) else toErrorResult(code, body)
        } catch (e: Exception) {
            e.printStackTrace()
            ResultWrapper.Failure(ErrorMapper.mapThrowable(e))
        }
    }

    /**
     * Returns the API's "video" AI model list unchanged, wrapped by apiCall.
     */
    override suspend fun fetchQueue(): ResultWrapper<List<AiFeatureScheme>> {
        return apiCall { api.listAiModels("video") }
    }

    /**
     * Requests the creations whose ids match the given clips, using the clip count as the limit,
     * and maps each one to a ClipData with only id and status set. An empty input sends an empty
     * id list with a limit of 0.
     */
    override suspend fun fetchCreations(
        callForFetch: List<ClipData>
    ): ResultWrapper<List<ClipData>> {
        return apiCall {
            api.listCreations(callForFetch.map { it.id.toString() }, callForFetch.size, "video-generator").data.orEmpty().map { it.toClip() }
        }
    }

    override suspend fun fetchCreationsByFamily(
        modelId: String,
        modelType: String,
        type: String
    ): ResultWrapper<List<ClipData>> {
        // Only modelId is sent, as the family argument; each creation becomes a ClipData with only
        // id and status set.
        return apiCall { api.listCreationsByFamily(modelId).data.orEmpty().map { it.toClip() } }
    }

    /**
     * Polls the job by creationId and builds a ClipData whose jobUuid is that same id and whose
     * status is the job status. Its id is the creation id, or 0 when the response carries none.
     */
    override suspend fun fetchClipStatus(
        creationId: String,
        maxLoadingTime: Int,
        originalValue: ModeAutoConfig
    ): ResultWrapper<ClipData> {
        return apiCall {
            api.getJobStatus(creationId).let { ClipData(id = it.data?.creation?.id ?: 0L, jobUuid = creationId, status = it.status) }
        }
    }

    /**
     * Passes family, maxClips and id straight to listCreations in that order, so id fills the slot
     * that fetchGenerations fills with "video-generator".
     */
    override suspend fun fetchClipsByStatus(
        family: List<String>,
        id: String,
        maxClips: Int
    ): ResultWrapper<List<ClipData>> {
        return apiCall { api.listCreations(family, maxClips, id).data.orEmpty().map { it.toClip() } }
    }

    /**
     * Converts every clip into a ClipScheme in the same order. It wraps them with the receiver's
     * family and the given preventCreation flag.
     */
    private fun VideoGenerated.toRequest(preventCreation: Boolean?): GenerateVideoRequestScheme {
        val clips = creations.map { clip ->
            var prompt = clip.prompt
            val references = clip.references
            val mediaReferences = references?.mediaReferences

            // mediaReferences take priority: when a clip has any, its images list is ignored
            // entirely for that clip.
            val imageReferences = if (!mediaReferences.isNullOrEmpty()) {
                mediaReferences
                    .filter { !it.url.isNullOrEmpty() || it.localUri != null }
                    .map { reference ->
                        val type = ReferenceType.fromValue(reference.type)
                        val originalUrl = reference.url
                        val localUri = reference.localUri
                        // Remote urls are kept, local files are sent by their uri
                        val url = when {
                            originalUrl != null && originalUrl.startsWith("http") -> originalUrl
                            localUri != null && !originalUrl.isNullOrEmpty() && !originalUrl.startsWith("http") ->
                                localUri.toString()
                            localUri != null -> localUri.toString()
                            else -> originalUrl ?: ""
                        }
                        // Everything from the first "@" on is cut from the name, e.g. "hero@2x"
                        // becomes "hero"; a blank result is sent as null rather than as an empty
                        // name.
                        val name = reference.name.substringBefore("@")
                        ImageReferenceScheme(type.value, url, if (!name.isBlank()) name else null)
                    }
            } else {
                // Fallback path: images whose identifier starts with "video_temp_" are dropped,
                // and the rest are sent by their sourceUri.
                references?.images
                    ?.filter { metadata ->
                        val identifier = metadata.identifier
                        !(identifier != null && identifier.startsWith("video_temp_"))
                    }
                    ?.map { metadata ->
                        val identifier = metadata.identifier
                        // An identifier such as "video_123" is tagged VIDEO; a null identifier or
                        // any other prefix is tagged IMAGE.
                        val isVideo = identifier != null && identifier.startsWith("video_") &&
                            !identifier.startsWith("video_temp_")
                        val url = if (identifier != null && identifier.startsWith("video_creation_")) {
                            metadata.sourceUri.toString()
                        } else {
                            metadata.sourceUri.toString()
                        }
                        ImageReferenceScheme((if (isVideo) ReferenceType.VIDEO else ReferenceType.IMAGE).value, url)
                    }
                    .orEmpty()
            }

            // Audio that is still uploading is skipped, as is audio with neither a creation id nor
            // a non-blank url. A creation id wins over the url and is sent as "creation:<id>",
            // e.g. creation id 42 becomes "creation:42".
            val audioReferences = references?.audios
                ?.filter { !it.isUploading && (it.creationId != null || !it.url.isBlank()) }
                ?.map { audio ->
                    ImageReferenceScheme(
                        ReferenceType.AUDIO.value,
                        audio.creationId?.let { "creation:$it" } ?: audio.url,
                        audio.id,
                        audio.volume,
                    )
                }
                .orEmpty()

            // Each shot with a non-blank start frame url adds one reference carrying the shot's
            // index and origin; shots without one add nothing. This list is built whatever the
            // clip's shot mode, unlike multiPromptShots below.
            val startFrameReferences = clip.multiPromptShot.mapNotNull { shot ->
                shot.startFrameUrl?.takeIf { !it.isBlank() }?.let { url ->
                    ImageReferenceScheme(
                        "multishot-start-frame",
                        url,
                        shot.startFrameId,
                        null,
                        shot.index,
                        shot.startFrameOrigin,
                    )
                }
            }

            // Characters and products are numbered separately from 1, so the second character gets
            // the id "<character type value>-2".
            val characterReferences = toImageReferences(
                ReferenceType.CHARACTER.value,
                references?.characters.orEmpty(),
            )
            val productReferences = toImageReferences(
                ReferenceType.PRODUCT.value,
                references?.products.orEmpty(),
            )
            // The concatenation fixes the order sent to the server: products, characters, start
            // frames, audio, then image or media references.
            val allReferences =
                productReferences + (characterReferences + (startFrameReferences + (audioReferences + imageReferences)))

            // Keyframes are sent only when the start or the end has a uri; a side without a uri is
            // sent as null, even if the other side is present.
            val keyframes = clip.keyframes
                ?.takeIf { it.start?.uri != null || it.end?.uri != null }
                ?.let { settings ->
                    KeyframesScheme(
                        settings.start?.let { frame ->
                            frame.uri?.let { KeyframeDetailsScheme(frame.type, it.toString(), frame.allowed, frame.required) }
                        },
                        settings.end?.let { frame ->
                            frame.uri?.let { KeyframeDetailsScheme(frame.type, it.toString(), frame.allowed, frame.required) }
                        },
                    )
                }

            // A multishot clip with a blank prompt gets a fixed default prompt, so a request in
            // that mode never carries an empty prompt.
            if (clip.shotMode == ShotMode.MULTISHOT && prompt.isBlank()) {
                prompt = "Create a video"
            }
            // Fallbacks: a blank aspect ratio becomes "16:9", while empty resolution, style, tags
            // and extra parameters are sent as null instead of empty values.
            val aspectRatio = clip.aspectRatio.ifBlank { "16:9" }
            val resolution = clip.resolution.takeIf { it.isNotEmpty() }
            // Any usable audio reference turns sound effects on, even when the clip's own flag is
            // false or null.
            val withSoundEffects = clip.withSoundEffects == true || audioReferences.isNotEmpty()
            val style = clip.style?.takeIf { it.isNotEmpty() }
            val extraParameters = ExtraParametersScheme(style, clip.preset).takeIf { !it.isEmpty }
            val tags = clip.tags?.takeIf { it.isNotEmpty() }
            // Per-shot prompts are sent only in multishot mode with at least one shot; shot
            // durations go as strings, e.g. 5 becomes "5".
            val multiPromptShots = clip.multiPromptShot
                .takeIf { clip.shotMode == ShotMode.MULTISHOT && it.isNotEmpty() }
                ?.map { shot ->
                    MultiPromptShotScheme(shot.index, shot.prompt, shot.duration?.toString(), shot.cameraMotion)
                }

            // The prompt is passed in two consecutive positions, and an empty reference list is
            // sent as null.
            ClipScheme(
                clip.id,
                clip.position,
                prompt,
                prompt,
                clip.duration,
                aspectRatio,
                clip.cameraMotion,
                keyframes,
                allReferences.ifEmpty { null },
                clip.characterBindingsArray,
                clip.api,
                clip.model,
                clip.mode,
                clip.quality,
                null,
                resolution,
                clip.jobUuid,
                family,
                null,
                null,
                null,
                withSoundEffects,
                extraParameters,
                tags,
                null,
                null,
                clip.shotMode.value,
                multiPromptShots,
                clip.enhancePrompt,
            )
        }

        // The same receiver family goes into every ClipScheme above and into this request wrapper.
        return GenerateVideoRequestScheme(VideoGeneratedRequestScheme(family, clips), preventCreation)
    }

    /**
     * Maps a response clip back to ClipData, turning nulls into 0, false or empty strings. The
     * credit cost prefers totalCreditsCost and falls back to creditLedgerTotals.credits.
     * References come back only as images, each holding its url in both fields.
     */
    private fun ClipScheme.to(): ClipData {
        return ClipData(
            id = creationId ?: 0L,
            position = position ?: 0,
            prompt = prompt.orEmpty(),
            duration = duration ?: 0,
            aspectRatio = aspectRatio.orEmpty(),
            cameraMotion = cameraMotion,
            keyframes = keyframes?.let { KeyframeSettings(start = it.start?.to(), end = it.end?.to()) },
            references = references?.let { ClipReferences(images = it.map { reference -> reference.to() }) },
            api = api.orEmpty(),
            model = model.orEmpty(),
            mode = mode.orEmpty(),
            resolution = resolution.orEmpty(),
            jobUuid = jobUuid,
            expectedGenerationTime = expectedGenerationTime ?: 0L,
            expectedQueuedTime = expectedQueuedTime ?: 0L,
            totalCreditsCost = totalCreditsCost ?: creditLedgerTotals?.credits,
            unlimited = isUnlimited,
            style = extraParameters?.style,
            withSoundEffects = withSoundEffects,
            underHighLoad = isUnderHighLoad ?: false,
        )
    }

    /**
     * Only id and status come from the scheme; every other ClipData field keeps its default.
     */
    private fun CreationScheme.toClip(): ClipData = ClipData(id = id, status = status)

    /** Runs an API call; a thrown error becomes a Failure, except cancellation. */
    private suspend fun <T> apiCall(block: suspend () -> T): ResultWrapper<T> = safeResultCall(block)

    /**
     * No uri is set here, so returned keyframes carry only their type and flags.
     */
    private fun KeyframeDetailsScheme.to(): KeyframeDetails {
        return KeyframeDetails(
            type = type.orEmpty(),
            allowed = allowed,
            required = required,
        )
    }

    /**
     * Accepts a null receiver, which yields a ReferenceProduct with every flag false and a limit
     * of 0. A duration range is kept only when it has a min or a max, so a range with both null
     * becomes null.
     */
    private fun OptionConfigScheme?.to(): ReferenceProduct {
        val durationRange = this?.durationRange
            ?.let { OptionRangeScheme(min = it.min, max = it.max) }
            ?.takeIf { it.min != null || it.max != null }
        return ReferenceProduct(
            allowed = this?.allowed ?: false,
            required = this?.required ?: false,
            limit = this?.limit ?: 0,
            durationRange = durationRange,
            startFrame = this?.startFrame ?: false,
            showShotModeSelector = this?.showShotModeSelector ?: false,
        )
    }

    /**
     * A null path stays null instead of being parsed; a missing size becomes 0 and missing strings
     * become empty.
     */
    private fun UploadVideoDataScheme.to(): UploadVideoReferenceResponse {
        return UploadVideoReferenceResponse(
            path = path?.let { Uri.parse(it) },
            size = size ?: 0L,
            originalName = originalName.orEmpty(),
            videoUploadId = videoUploadId.orEmpty(),
            familyId = familyId.orEmpty(),
            creationId = creationId,
        )
    }

    /**
     * Prefers the creations list: each creation with metadata is mapped and given the creation's
     * own id (0 if null), and creations without metadata are dropped. The legacy video clips are
     * used only when that leaves nothing. The family comes from the first creation, or from the
     * legacy video when that is empty.
     */
    private fun GenerateVideoResponseScheme.to(): VideoGenerated {
        val creations = data?.creations.orEmpty()
        val legacyClips = data?.video?.clips.orEmpty()
        val family = creations.firstOrNull()?.family.orEmpty()

        val parsedCreations = creations.mapNotNull { creation ->
            creation.metadata?.to()?.copy(id = creation.id ?: 0L)
        }
        val fallbackCreations = legacyClips.map { it.to() }

        return VideoGenerated(
            creations = if (parsedCreations.isNotEmpty()) parsedCreations else fallbackCreations,
            success = success ?: false,
            family = family.ifEmpty {
                data?.video?.family.orEmpty()
            },
            message = message.orEmpty(),
        )
    }

    /**
     * The same parsed url fills both uri fields; a null url is parsed from an empty string.
     */
    private fun ImageReferenceScheme.to(): ImageMetadata {
        return ImageMetadata(
            Uri.parse(url ?: ""),
            Uri.parse(url ?: ""),
        )
    }

    /**
     * Builds one reference per catalog item. The type value serves both as the reference type and
     * as the id prefix, the preview url is the url, and the item's id and name fill the last two
     * slots.
     */
    private fun toImageReferences(
        prompt: String,
        inputs: List<CatalogItem>,
    ): List<ImageReferenceScheme> {
        return inputs.mapIndexed { index, editMedia ->
            ImageReferenceScheme(
                prompt,
                editMedia.previewUrl,
                "$prompt-${index + 1}",
                null,
                null,
                null,
                editMedia.id.toString(),
                editMedia.name,
            )
        }
    }

    companion object {

        /**
         * Parses the body as ErrorScheme and treats any parse failure as no body. It then checks
         * the body code before the HTTP status: body codes 429003 to 429006, 402 and the listed
         * 422 codes win, and only then does statusCode decide. For example, HTTP 400 with body
         * code 429003 becomes RateLimited, and HTTP 402 with body code 422037 becomes
         * ServerFailure.
         */
        private fun toErrorResult(statusCode: Int, errorBody: String): ResultWrapper<Nothing> {
            val errorResponse = try {
                Moshi.Builder().build().adapter(ErrorScheme::class.java).fromJson(errorBody)
            } catch (e: Exception) {
                null
            }
            val responseCode = errorResponse?.code
            val responseError = errorResponse?.error.orEmpty()
            val defaultMessage = errorResponse?.message.orEmpty()
            val data = errorResponse?.data

            return when {
                // retryAfter is read from data.limits and converted with toInt; a missing value
                // leaves it null.
                responseCode == 429003 -> ResultWrapper.Failure(
                    ApiError.RateLimited(
                        message = defaultMessage,
                        reason = responseError,
                        retryAfter = data?.limits?.retryAfter?.toInt(),
                    )
                )

                responseCode == 429004 -> ResultWrapper.Failure(
                    ApiError.ContentBlocked(
                        message = defaultMessage,
                        api = data?.api,
                        mode = data?.mode,
                        cause = data?.cause,
                    )
                )

                // 429005 and 429006 differ only in GenerationMode; missing counts become 0, and
                // resetInSeconds is always 0 in both.
                responseCode == 429005 -> ResultWrapper.Failure(
                    ApiError.QuotaExceeded(
                        message = defaultMessage,
                        currentUsage = data?.currentCount ?: 0,
                        limit = data?.maxAllowed ?: 0,
                        resetInSeconds = 0,
                        mode = ApiError.QuotaExceeded.GenerationMode.PerModel,
                    )
                )

                responseCode == 429006 -> ResultWrapper.Failure(
                    ApiError.QuotaExceeded(
                        message = defaultMessage,
                        currentUsage = data?.currentCount ?: 0,
                        limit = data?.maxAllowed ?: 0,
                        resetInSeconds = 0,
                        mode = ApiError.QuotaExceeded.GenerationMode.Global,
                    )
                )

                responseCode == 402 -> ResultWrapper.Failure(ApiError.InsufficientCreditsError)

                responseCode == 422037 || responseCode == 422043 || responseCode == 422053 || responseCode == 422054 -> {
                    ResultWrapper.Failure(ApiError.ServerFailure(code = responseCode, message = defaultMessage))
                }

                // Reached only when the body code matched none of the cases above.
                statusCode == 402 -> ResultWrapper.Failure(ApiError.InsufficientCreditsError)

                statusCode == 458 -> ResultWrapper.Failure(
                    ApiError.UserBanned(
                        message = defaultMessage,
                        requiredSubscriptions = errorResponse?.requiredSubscriptions ?: emptyList(),
                    )
                )

                statusCode == 503 -> {
                    // A non-blank body is only treated as blocked content when it carries no "code"
                    if (errorBody.isNotBlank()) {
                        // hasNoCode is true only when the body parses as a JSON object whose
                        // "code" is absent or null. A parse failure counts as false, so an
                        // unparsable non-blank body becomes ServerFailure with code 503, while a
                        // blank body skips this check and yields ContentBlocked.
                        val hasNoCode = try {
                            val body = Moshi.Builder().build().adapter(Map::class.java).fromJson(errorBody)
                            body != null && body["code"] == null
                        } catch (e: Exception) {
                            false
                        }
                        if (!hasNoCode) {
                            return ResultWrapper.Failure(
                                ApiError.ServerFailure(code = statusCode, message = defaultMessage)
                            )
                        }
                    }
                    ResultWrapper.Failure(
                        ApiError.ContentBlocked(
                            message = defaultMessage,
                            cause = data?.cause,
                        )
                    )
                }

                statusCode == 428 -> ResultWrapper.Failure(
                    ApiError.ValidationError(defaultMessage)
                )

                // Unlike the 429003 body code, a bare 429 status carries no retryAfter.
                statusCode == 429 -> ResultWrapper.Failure(
                    ApiError.RateLimited(
                        message = defaultMessage,
                        reason = errorResponse?.error.orEmpty(),
                    )
                )

                else -> ResultWrapper.Failure(
                    ApiError.ServerFailure(code = statusCode, message = defaultMessage)
                )
            }
        }
    }
}
