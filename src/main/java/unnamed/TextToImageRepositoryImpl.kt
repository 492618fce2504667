package unnamed

import android.net.Uri
import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ColorPaletteItemScheme
import com.daltarel.freepik.features.tti.framework.remote.model.CreateCustomModelRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.CreateImageJobScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ImageReferenceTaggedScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ModifierScheme
import com.daltarel.freepik.features.tti.framework.remote.model.StartImageGeneratorRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ErrorScheme
import com.squareup.moshi.Moshi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import java.util.Locale

class TextToImageRepositoryImpl(
    private val api: FreepikApi,
    fetchPresetsUseCase: FetchPresetsUseCase,
    customModelResponseMapper: CustomModelResponseMapper,
    private val authProvider: AuthProvider,
    private val featureAvailabilityService: FeatureAvailabilityService,
    private val faceReferenceService: FaceReferenceService,
    customModelMapper: CustomModelMapper
) : TtiApi {

    private var cachedStyles: List<FeatureAvailabilityServiceImpl>? = null
    private var lastFilter: Int = 0
    private var characterReferences: List<LoraModel>? = null
    private var productReferences: List<LoraModel>? = null
    private var stylesTimestamp: Long = 0
    private var modelsTimestamp: Long = 0
    private var isRefreshing = false
    private var styles: List<VideoResponse> = emptyList()
    private var customModels: List<EffectItem> = emptyList()
    private var cachedImageItems: List<ImageItem>? = null

    companion object {
        private const val TTI = "text-to-image"
        /**
         * 30 min × 60 s × 1000 ms = 1,800,000 ms.
         */
        private const val CACHE_DURATION_MS = 30 * 60 * 1000L
    }

    override suspend fun createImage(
        prompt: String,
        model: String,
        mode: String,
        aspectRatio: String,
        width: Int,
        height: Int,
        style: String,
        numImages: Int,
        styleReference: String,
        enhance: Boolean?,
        lighting: String,
        fixedGeneration: Boolean?,
        isPublic: Boolean,
        creativity: Int,
        structure: Int,
        references: List<TaggedImageReference>?,
        modifiers: List<CreationModifier>?,
        negativePrompt: String,
        characterId: String,
        productId: String,
        premium: Boolean?,
        requestId: String,
        cinematographer: CinematographerRequestScheme,
        seed: Int?,
        colorPalette: List<ColorPaletteColor>?
    ) = runCatchingAsync {
        api.createImage(
            prompt, model, mode, aspectRatio, width, height, style, numImages, styleReference, enhance, lighting,
            fixedGeneration, isPublic, creativity, structure, references, modifiers, negativePrompt, characterId,
            productId, premium, requestId, cinematographer, seed, colorPalette
        )
    }

    /**
     * Changing the filter clears every cache before the freshness check, so a new filter always
     * triggers a full refetch.
     */
    override suspend fun fetchPage(filter: Int) {
        if (lastFilter != filter) {
            reset()
            lastFilter = filter
        }
        // Skip the prefetch while every cache is filled and still fresh
        if (cachedStyles != null && styles.isNotEmpty() && customModels.isNotEmpty() && characterReferences != null) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - stylesTimestamp <= CACHE_DURATION_MS && currentTime - modelsTimestamp <= CACHE_DURATION_MS) {
                return
            }
        }
        // A second caller returns at once while a refresh is running; it does not wait for that
        // refresh to finish.
        if (isRefreshing) return
        isRefreshing = true
        try {
            coroutineScope {
                // Passes lastFilter, which already matches, so fetchTemplate does not reset the
                // caches a second time.
                val templates = async { fetchTemplate(lastFilter) }
                val models = async { fetchCustomModels() }
                // Results are discarded; both calls are made only to fill the caches.
                templates.await()
                models.await()
            }
        } finally {
            // Cleared in finally so a thrown error or cancellation cannot leave later refreshes
            // skipped for good.
            isRefreshing = false
        }
    }
    override suspend fun fetchCameras(): Result2<List<VideoResponse>> {
        // An empty list means not loaded, so an empty result is fetched again on the next call.
        if (styles.isNotEmpty()) return Result2.Success(styles)
        val result = fetchCustomModels()
        return when (result) {
            is Result2.Success -> {
                val list = result.value.styles
                styles = list
                Result2.Success(list)
            }
            is Result2.Failure -> {
                // fetchCustomModels leaves styles untouched on failure, so the list is cleared
                // here.
                styles = emptyList()
                Result2.Failure(result.error)
            }
        }
    }
    override suspend fun fetchHistory(): Result2<List<LoraModel>> {
        // The cache is only reused while none of the models is still training
        productReferences?.let { if (it.none { ref -> ref.isTraining() }) return Result2.Success(it) }
        val result = fetchCustomModels()
        return when (result) {
            is Result2.Success -> {
                val models = result.value.products
                // fetchCustomModels has already stored this list, so this assignment repeats it.
                productReferences = models
                Result2.Success(models)
            }
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }
    override suspend fun fetchSession(): Result2<List<EffectItem>> {
        if (customModels.isNotEmpty()) return Result2.Success(customModels)
        val result = fetchCustomModels()
        return when (result) {
            is Result2.Success -> {
                val models = result.value.effects
                customModels = models
                Result2.Success(models)
            }
            is Result2.Failure -> {
                customModels = emptyList()
                Result2.Failure(result.error)
            }
        }
    }
    override suspend fun uploadReference(
        name: String,
        index: Int,
        contentType: String,
        type: String,
        images: List<String>?,
        logoImage: Boolean?,
        requestId: String
    ) = runCatchingAsync {
        api.uploadReference(name, index, contentType, type, images, logoImage, requestId)
    }

    override suspend fun saveDraft(request: CreateLora): Result2<CreatedCustomModel> {
        return try {
            // The request is tagged with the device's default language.
            val createdModel = CustomModelResponseMapper.toCreatedModel(api.createCustomModel(Locale.getDefault().language, CreateCustomModelRequestScheme(
                request.name, request.type, request.images.toList(), true, toApiValue(request.quality), toApiValue(request.gender), request.productType)))
            // The new model is put first, ahead of any already cached references.
            val updatedReferences = buildList { add(createdModel.reference); addAll(characterReferences ?: emptyList()) }
            characterReferences = updatedReferences
            Result2.Success(createdModel)
        } catch (e: HttpException) {
            val response = e.response()
            when (response?.code()) {
                422 -> parseErrorScheme(response?.errorBody()?.string() ?: "")
                // 457 carries a ban payload, which ErrorMapper parses.
                457 -> Result2.Failure(ErrorMapper.parseBanPayload(response?.errorBody()?.string() ?: ""))
                else -> Result2.Failure(ErrorMapper.mapThrowable(e))
            }
        } catch (e: Exception) {
            Result2.Failure(ErrorMapper.mapThrowable(e))
        }
    }
    override suspend fun generateImage(
        prompt: String,
        model: String,
        numImages: Int,
        isPublic: Boolean,
        references: List<TaggedImageReference>?,
        modifiers: List<CreationModifier>?,
        aspectRatio: String?,
        enhance: Boolean?,
        requestId: String?,
        seed: Int?,
        styling: List<ColorPaletteColor>?
    ): Result2<CreateImageJob> = try {
        api.startImageGeneration(
            StartImageGeneratorRequestScheme(
                prompt,
                model,
                isPublic,
                numImages,
                modifiers?.map { it.toScheme() } ?: emptyList(),
                references?.map { ImageReferenceTaggedScheme(it.imageId ?: "", it.tag, it.count, it.title) } ?: emptyList(),
                aspectRatio, enhance,
                styling?.map { ColorPaletteItemScheme(it.repeat, it.language) }?.takeIf { it.isNotEmpty() }, seed
            ), requestId
        ).let { job -> val familyName = job.family; if (familyName != null) Result2.Success(job.toJobResult()) else Result2.Failure(ApiError.MessageError(0)) }
    } catch (e: HttpException) {
        val response = e.response()
        // The error body is read once, up front, and shared by every branch below.
        val responseBody = response?.errorBody()?.string() ?: ""
        when (response?.code()) {
            // A 402 whose JSON code is 429 is a concurrency limit. Any other code, or a body that
            // fails to parse, means insufficient credits.
            402 -> {
                try {
                    val json = Moshi.Builder()
                    val moshi = json.build()
                    val adapter = moshi.adapter(ErrorScheme::class.java)
                    when (adapter.fromJson(responseBody)?.code) { 429 -> parseConcurrencyError(responseBody); else -> Result2.Failure(ApiError.InsufficientCreditsError) }
                } catch (_: Exception) { Result2.Failure(ApiError.InsufficientCreditsError) }
            }
            422 -> parseErrorScheme(responseBody)
            429 -> parseConcurrencyError(responseBody)
            457 -> Result2.Failure(ErrorMapper.parseBanPayload(responseBody))
            451 -> Result2.Failure(mapContentViolation(parseJson(responseBody)))
            458 -> try {
                val json = Moshi.Builder()
                val moshi = json.build()
                val adapter = moshi.adapter(Map::class.java)
                @Suppress("UNCHECKED_CAST")
                val map = adapter.fromJson(responseBody) as? Map<String, Any?>
                // Nulls in required_subscriptions are dropped and other entries are turned into
                // strings. A missing list gives an empty one.
                Result2.Failure(ApiError.SubscriptionRequiredError(map?.get("message")?.toString() ?: "", (map?.get("required_subscriptions") as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList()))
            } catch (_: Exception) {
                Result2.Failure(ApiError.SubscriptionRequiredError())
            }
            else -> Result2.Failure(ErrorMapper.mapThrowable(e))
        }
    } catch (e: Exception) {
        Result2.Failure(ErrorMapper.mapThrowable(e))
    }
    fun parseErrorScheme(body: String): Result2.Failure {
        return try {
            val json = Moshi.Builder()
            val moshi = json.build()
            val adapter = moshi.adapter(ErrorScheme::class.java)
            val message = adapter.fromJson(body)?.message ?: ""
            Result2.Failure(ApiError.MessageError(message))
        } catch (e: Exception) {
            Result2.Failure(ErrorMapper.mapThrowable(e))
        }
    }

    fun parseConcurrencyError(responseBody: String): Result2.Failure {
        return try {
            val json = Moshi.Builder()
            val moshi = json.build()
            val adapter = moshi.adapter(Map::class.java)
            @Suppress("UNCHECKED_CAST")
            val map = adapter.fromJson(responseBody) as? Map<String, Any?>
            val message = map?.get("message")?.toString() ?: "Too many concurrent image generations"
            // Moshi reads JSON numbers into a Map as Double, hence the cast through Number.
            val limit = (map?.get("limit") as? Number)?.toInt() ?: 0
            // A missing pending falls back to limit. For example, {"limit":4} gives limit 4,
            // pending 4 and 0 available slots.
            val pending = (map?.get("pending") as? Number)?.toInt() ?: limit
            val availableSlots = (map?.get("available_slots") as? Number)?.toInt() ?: 0
            Result2.Failure(ApiError.UnknownError(limit, message, pending, availableSlots))
        } catch (_: Exception) {
            Result2.Failure(ApiError.UnknownError(0, "Too many concurrent image generations", 0, 0))
        }
    }

    override suspend fun updateSettings(enabled: Boolean) = runCatchingAsync { api.toggleUnlimitedMode(enabled) }
    override suspend fun fetchPresets() = runCatchingAsync { api.getUnlimitedStatus() }
    override suspend fun sendEvent(name: String, params: Map<String, Any?>) = runCatchingAsync { api.sendEvent(name, params) }
    override suspend fun observeProgress(taskId: String) = runCatchingAsync { faceReferenceService.uploadFaceReference(taskId, TTI) }
    override suspend fun fetchStyles(): Result2<List<ImageItem>> {
        cachedImageItems?.let { return Result2.Success(it) }
        val result = runCatchingAsync { api.v1ServiceAndroidSessionStartImagePrompt().prompts }
        // Failure caches an empty list, so later calls return an empty success without retrying
        // until reset.
        if (result is Result2.Success) cachedImageItems = result.value
        if (result is Result2.Failure) cachedImageItems = emptyList()
        return result
    }
    /**
     * Both values are percent-encoded first, so a space becomes %20.
     */
    override suspend fun submitFeedback(imageId: String, feedback: String) = runCatchingAsync { api.getImageStatus(Uri.encode(imageId), Uri.encode(feedback)) }
    override suspend fun fetchImageDetails(imageId: String) = runCatchingAsync { api.getGeneration(imageId) }
    /**
     * Reports true only when cancelled is explicitly true; null counts as false.
     */
    override suspend fun deleteGeneration(generationId: String) = runCatchingAsync { api.cancelGeneration(generationId).cancelled == true }
    override suspend fun fetchTemplate(filter: Int): Result2<List<FeatureAvailabilityServiceImpl>> {
        if (lastFilter != filter) {
            reset()
            lastFilter = filter
        }
        cachedStyles?.let {
            // Styles are reused for up to CACHE_DURATION_MS after they were fetched.
            if (System.currentTimeMillis() - stylesTimestamp <= CACHE_DURATION_MS) {
                return Result2.Success(it)
            }
        }

        return when (val result = featureAvailabilityService.fetchFeatures(TTI)) {
            is Result2.Success -> {
                val list = FaceReferenceService.featuresForTool(TTI, result.value)
                cachedStyles = list
                stylesTimestamp = System.currentTimeMillis()
                Result2.Success(list)
            }
            is Result2.Failure -> {
                // A failure clears the cache so the next call retries.
                cachedStyles = null
                Result2.Failure(result.error)
            }
        }
    }

    override suspend fun fetchCinematographers(): Result2<List<LoraModel>> {
        // The cache is only reused while none of the models is still training
        characterReferences?.let { if (it.none { ref -> ref.isTraining() }) return Result2.Success(it) }
        val result = fetchCustomModels()
        return when (result) {
            is Result2.Success -> {
                val models = result.value.characters
                characterReferences = models
                Result2.Success(models)
            }
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }

    /**
     * Also clears isRefreshing and the feature service cache for this tool, so the next fetchPage
     * starts from scratch.
     */
    override fun reset() {
        cachedStyles = null
        styles = emptyList()
        customModels = emptyList()
        cachedImageItems = null
        characterReferences = null
        productReferences = null
        stylesTimestamp = 0
        modelsTimestamp = 0
        isRefreshing = false
        featureAvailabilityService.clearCache(TTI)
    }
    /**
     * A null or 0 enabled maps to false. A missing weight defaults to 1.
     */
    fun CreationModifier.toScheme() = ModifierScheme(id, type, value, (enabled ?: 0) != 0, label, weight ?: 1f)
    /**
     * Null flags become false and a null family becomes an empty string.
     */
    fun CreateImageJobScheme.toJobResult() = CreateImageJob(sexual == true, minors == true, family ?: "", available_slots, limit, request_tokens, force_credits)

    suspend fun fetchCustomModels(): Result2<CustomModelMapper.CustomModelsMapped> {
        val result = runCatchingAsync { api.getCustomModels() }
        val mapped = when (result) {
            is Result2.Success -> {
                val response = result.value
                // User models come before public ones, and duplicates between the two lists are
                // kept.
                val allModels = (response.userCustomModels ?: emptyList()) + (response.publicCustomModels ?: emptyList())
                // Styles with no id or an empty preview are dropped, since VideoResponse needs
                // both.
                val styles = allModels.filter { it.type == "style" }.mapNotNull { m -> val id = m.id ?: return@mapNotNull null; if (m.preview.isNullOrEmpty()) return@mapNotNull null; VideoResponse(id, m.preview ?: "", m.label ?: m.name ?: "", m.premium == true, m.isFeatured == true, m.isFavorited == true, m.owned == true, m.isLora == true, CustomModelMapper.promptKeys(m), m.category ?: "", m.availableInRestyle == true) }
                val effects = allModels.filter { it.type in CustomModelMapper.EFFECT_TYPES }.mapNotNull { m -> val id = m.id ?: return@mapNotNull null; EffectItem(id, m.label ?: m.name ?: "", m.name ?: "", m.preview ?: "", m.premium == true, m.isFeatured == true, m.isFavorited == true, m.owned == true, m.type ?: "", m.isLora == true, CustomModelMapper.promptKeys(m)) }
                val chars = allModels.filter { it.type == "character" }.mapNotNull { CustomModelMapper.toLoraModel(it) }
                val prods = allModels.filter { it.type == "product" }.mapNotNull { CustomModelMapper.toLoraModel(it) }
                Result2.Success(CustomModelMapper.CustomModelsMapped(styles, effects, chars, prods))
            }
            is Result2.Failure -> Result2.Failure(result.error)
        }
        // Only a successful fetch replaces the caches; on failure the previously cached lists stay
        // as they were.
        if (mapped is Result2.Success) {
            styles = mapped.value.styles
            customModels = mapped.value.effects
            characterReferences = mapped.value.characters
            productReferences = mapped.value.products
            modelsTimestamp = System.currentTimeMillis()
        }
        return mapped
    }
}
