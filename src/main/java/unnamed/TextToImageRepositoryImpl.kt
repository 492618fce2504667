/*
 * Fronts the text-to-image endpoints of the api: it starts generation jobs, uploads references,
 * creates custom models and loads templates, AI features, prompt templates and custom models,
 * turning every outcome into a Result2. Its mutable fields act as in-memory caches shared by the
 * fetch methods. fetchCustomModels is the one loader behind four lists (styles, effects,
 * characters, products), and fetchCameras, fetchSession, fetchHistory and fetchCinematographers
 * each read one of them. initializeCache prefetches templates and custom models in parallel.
 * Changing the filter, or calling reset, clears every cache. HTTP errors are mapped by status code
 * into ApiError failures, several of them read from the JSON error body.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.ColorPaletteItemScheme
import com.daltarel.freepik.features.tti.framework.remote.model.CreateCustomModelRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.CreateImageJobScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ImageReferenceTaggedScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ModifierScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PromptTemplateScheme
import com.daltarel.freepik.features.tti.framework.remote.model.SimulateGenerationConfigScheme
import com.daltarel.freepik.features.tti.framework.remote.model.SimulateGenerationItemScheme
import com.daltarel.freepik.features.tti.framework.remote.model.SimulateGenerationRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.UnlimitedModeUpdateScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import com.daltarel.freepik.features.tti.framework.remote.model.StartImageGeneratorRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ErrorScheme
import com.squareup.moshi.Moshi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import java.util.Locale

/**
 * Every cache lives in this instance's fields, so callers share one repository to benefit from
 * them.
 */
class TextToImageRepositoryImpl(
    val api: FreepikApi,
) {

    /**
     * Null means not loaded yet or the last load failed; when set, it is paired with
     * stylesTimestamp for the 30-minute expiry.
     */
    var cachedStyles: List<AiFeatureScheme>? = null
    /**
     * The filter of the last load; a different value passed to initializeCache or fetchTemplate
     * wipes every cache.
     */
    private var lastFilter: Int = 0
    /**
     * Filled by fetchCustomModels, and saveDraft prepends each newly created model, which keeps
     * the list in a training state until a refetch.
     */
    var characterReferences: List<LoraModel>? = null
    var productReferences: List<LoraModel>? = null
    var stylesTimestamp: Long = 0
    private var modelsTimestamp: Long = 0
    /**
     * Set while initializeCache runs its parallel prefetch, so an overlapping call returns at once
     * instead of starting a second one.
     */
    private var isRefreshing = false
    /**
     * An empty list also means "not loaded", so if the server has no style models, every
     * fetchCameras call asks again.
     */
    var styles: List<LoraModel> = emptyList()
    var customModels: List<LoraModel> = emptyList()
    /**
     * Unlike the others this cache has no timestamp; it is dropped only by reset.
     */
    private var cachedImageItems: List<PromptTemplateScheme>? = null

    companion object {
        private const val TTI = "text-to-image"
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, i.e. thirty minutes.
         */
        private const val CACHE_DURATION_MS = 30 * 60 * 1000L
        /** Custom-model types listed as effects. */
        internal val EFFECT_TYPES = setOf("effect", "lighting", "camera", "color", "framing")
    }

    /** The four custom-model lists of one custom-models response. */
    data class CustomModelsMapped(
        val styles: List<LoraModel>,
        val effects: List<LoraModel>,
        val characters: List<LoraModel>,
        val products: List<LoraModel>,
    )

    /**
     * Prefetches templates and custom models so the later fetch calls can answer from cache;
     * results are discarded here because both loaders fill the fields themselves.
     */
    suspend fun initializeCache(filter: Int) {
        if (lastFilter != filter) {
            reset()
            lastFilter = filter
        }
        // Skip the prefetch while every cache is filled and still fresh
        if (cachedStyles != null && styles.isNotEmpty() && customModels.isNotEmpty() && characterReferences != null) {
            // Both loads must be fresh: styles loaded 10 minutes ago but models 40 minutes ago
            // fails the check, and both are fetched again.
            val currentTime = System.currentTimeMillis()
            if (currentTime - stylesTimestamp <= CACHE_DURATION_MS && currentTime - modelsTimestamp <= CACHE_DURATION_MS) {
                return
            }
        }
        if (isRefreshing) return
        isRefreshing = true
        try {
            // coroutineScope returns only after both fetches finish; since each fetch wraps its
            // errors in Result2, one failing does not cancel the other.
            coroutineScope {
                val templates = async { fetchTemplate(lastFilter) }
                val models = async { fetchCustomModels() }
                templates.await()
                models.await()
            }
        } finally {
            // Cleared in finally so that cancellation or an exception cannot leave the guard set
            // and block every later prefetch.
            isRefreshing = false
        }
    }
    /**
     * Returns the style models; a successful fetchCustomModels already stores all four lists, and
     * a failure clears styles so the next call retries.
     */
    suspend fun fetchCameras(): Result2<List<LoraModel>> {
        if (styles.isNotEmpty()) return Result2.Success(styles)
        val result = fetchCustomModels()
        return when (result) {
            is Result2.Success -> {
                val list = result.value.styles
                styles = list
                Result2.Success(list)
            }
            is Result2.Failure -> {
                styles = emptyList()
                Result2.Failure(result.error)
            }
        }
    }
    /**
     * Returns the product models; on failure productReferences keeps its old value.
     */
    suspend fun fetchHistory(): Result2<List<LoraModel>> {
        // The cache is only reused while none of the models is still training
        productReferences?.let { if (it.none { ref -> ref.isTraining }) return Result2.Success(it) }
        val result = fetchCustomModels()
        return when (result) {
            is Result2.Success -> {
                val models = result.value.products
                productReferences = models
                Result2.Success(models)
            }
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }
    /**
     * Returns the effect models (types in EFFECT_TYPES); a failure empties the cache so the next
     * call retries.
     */
    suspend fun fetchSession(): Result2<List<LoraModel>> {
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
    /** Uploads one reference image (base64 or URL) to temporal storage and returns its stored form. */
    suspend fun uploadReference(request: TemporalStorageRequestScheme) = runCatchingAsync {
        // Errors come back as a Failure through runCatchingAsync rather than being thrown.
        api.storeTemporalFile(request)
    }

    /**
     * Creates a custom model for the device language and puts it at the head of
     * characterReferences, so fetchCinematographers refetches until the server reports it done.
     */
    suspend fun saveDraft(request: CreateLora): Result2<LoraModel> {
        return try {
            val createdModel = api.createCustomModel(Locale.getDefault().language, CreateCustomModelRequestScheme(
                request.name, request.type, request.images.toList(), true, request.quality, request.gender, request.productType)).customModel
                // A model just created is still training.
                .let { LoraModel(it.id, it.name, it.preview, it.premium, request.type, false, false, 1f, false, emptyList(), it.owned, true) }
            val updatedReferences = buildList { add(createdModel); addAll(characterReferences ?: emptyList()) }
            characterReferences = updatedReferences
            Result2.Success(createdModel)
        } catch (e: HttpException) {
            val response = e.response()
            // 422 yields the body's message, 457 the ban payload, and any other status the generic
            // mapping; a missing body is read as an empty string.
            when (response?.code()) {
                422 -> parseErrorScheme(response?.errorBody()?.string() ?: "")
                457 -> Result2.Failure(ErrorMapper.parseBanPayload(response?.errorBody()?.string() ?: ""))
                else -> Result2.Failure(ErrorMapper.mapThrowable(e))
            }
        } catch (e: Exception) {
            Result2.Failure(ErrorMapper.mapThrowable(e))
        }
    }
    /**
     * Starts a text-to-image job (POST start-tti-v2). The job ids to poll come back as the
     * result's requestTokens.
     */
    suspend fun generateImage(
        prompt: String,
        mode: String,
        numImages: Int,
        references: List<ImageReferenceTaggedScheme>?,
        modifiers: List<CreationModifier>?,
        aspectRatio: String?,
        forceCredits: Boolean?,
        colorPalette: List<ColorPaletteItemScheme>?,
        family: String?,
        folderReference: String,
    ): Result2<CreateImageJob> = try {
        // Null modifiers and references are sent as empty lists, while an empty color palette is
        // sent as null.
        api.startImageGeneration(
            StartImageGeneratorRequestScheme(
                mode,
                prompt,
                false,
                numImages,
                modifiers?.map { it.toScheme() } ?: emptyList(),
                references ?: emptyList(),
                aspectRatio, forceCredits,
                colorPalette?.takeIf { it.isNotEmpty() }, null, family
            ), folderReference
        ).let { job -> Result2.Success(job.toJobResult()) }
    } catch (e: HttpException) {
        val response = e.response()
        val responseBody = response?.errorBody()?.string() ?: ""
        when (response?.code()) {
            // A 402 body whose code is 429 means the slot limit, not missing credits; any other
            // code, or an unreadable body, means insufficient credits.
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
            // Reads message and required_subscriptions; for
            // {"message":"m","required_subscriptions":["a",null]} this gives "m" and ["a"], and a
            // body that fails to parse gives the default error.
            458 -> try {
                val json = Moshi.Builder()
                val moshi = json.build()
                val adapter = moshi.adapter(Map::class.java)
                @Suppress("UNCHECKED_CAST")
                val map = adapter.fromJson(responseBody) as? Map<String, Any?>
                Result2.Failure(ApiError.SubscriptionRequiredError(map?.get("message")?.toString() ?: "", (map?.get("required_subscriptions") as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList()))
            } catch (_: Exception) {
                Result2.Failure(ApiError.SubscriptionRequiredError())
            }
            else -> Result2.Failure(ErrorMapper.mapThrowable(e))
        }
    } catch (e: Exception) {
        Result2.Failure(ErrorMapper.mapThrowable(e))
    }
    /**
     * Turns a 422 body into a MessageError with the body's message, or an empty one when the field
     * is absent; a parse exception goes through ErrorMapper instead.
     */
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

    /**
     * Moshi reads JSON numbers as doubles, so each count goes through Number.toInt. For
     * {"limit":3} this gives limit 3, pending 3 (pending falls back to limit), 0 available slots
     * and the default message.
     */
    fun parseConcurrencyError(responseBody: String): Result2.Failure {
        return try {
            val json = Moshi.Builder()
            val moshi = json.build()
            val adapter = moshi.adapter(Map::class.java)
            @Suppress("UNCHECKED_CAST")
            val map = adapter.fromJson(responseBody) as? Map<String, Any?>
            val message = map?.get("message")?.toString() ?: "Too many concurrent image generations"
            val limit = (map?.get("limit") as? Number)?.toInt() ?: 0
            val pending = (map?.get("pending") as? Number)?.toInt() ?: limit
            val availableSlots = (map?.get("available_slots") as? Number)?.toInt() ?: 0
            Result2.Failure(ApiError.SlotLimit(limit, message, pending, availableSlots))
        } catch (_: Exception) {
            // Any parse failure still reports the slot limit, with zero counts.
            Result2.Failure(ApiError.SlotLimit(0, "Too many concurrent image generations", 0, 0))
        }
    }

    /** A non-2xx status of the PUT counts as a failure. */
    suspend fun updateSettings(enabled: Boolean) = runCatchingAsync {
        val response = api.updateUnlimitedStatus(UnlimitedModeUpdateScheme(enabled))
        // Retrofit returns a non-2xx Response without throwing, so the throw here routes it
        // through runCatchingAsync into a Failure.
        if (!response.isSuccessful) throw HttpException(response)
    }
    suspend fun fetchPresets() = runCatchingAsync { api.getUnlimitedStatus() }
    /**
     * Image prompt templates, loaded once.
     */
    suspend fun fetchStyles(): Result2<List<PromptTemplateScheme>> {
        cachedImageItems?.let { return Result2.Success(it) }
        val result = runCatchingAsync { api.getPromptTemplates().image }
        if (result is Result2.Success) cachedImageItems = result.value
        // After a failure the empty list is cached, so later calls return an empty Success until
        // reset.
        if (result is Result2.Failure) cachedImageItems = emptyList()
        return result
    }
    /** The status of one generation job (GET job/{id}/status). */
    suspend fun fetchImageDetails(jobId: String) = runCatchingAsync { api.getJobStatus(jobId) }
    /**
     * The filter decides only whether the caches are reset; it is not sent with the request.
     */
    suspend fun fetchTemplate(filter: Int): Result2<List<AiFeatureScheme>> {
        if (lastFilter != filter) {
            reset()
            lastFilter = filter
        }
        cachedStyles?.let {
            if (System.currentTimeMillis() - stylesTimestamp <= CACHE_DURATION_MS) {
                return Result2.Success(it)
            }
        }

        // Features come from the same tool key used for filtering, and only the filtered list is
        // cached.
        return when (val result = runCatchingAsync { api.getAiModels(TTI) }) {
            is Result2.Success -> {
                // Only visible, enabled features of this tool are kept.
                val list = result.value.filter { it.tool == TTI && it.status != "inactive" && it.disabled != true }
                cachedStyles = list
                stylesTimestamp = System.currentTimeMillis()
                Result2.Success(list)
            }
            is Result2.Failure -> {
                // Cleared on failure so the next call asks the server again.
                cachedStyles = null
                Result2.Failure(result.error)
            }
        }
    }

    /**
     * Returns the character models; on failure characterReferences keeps its old value.
     */
    suspend fun fetchCinematographers(): Result2<List<LoraModel>> {
        // The cache is only reused while none of the models is still training
        characterReferences?.let { if (it.none { ref -> ref.isTraining }) return Result2.Success(it) }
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
     * Restores every field to its initial state, the refresh guard included, so the next calls
     * reload everything.
     */
    fun reset() {
        cachedStyles = null
        styles = emptyList()
        customModels = emptyList()
        cachedImageItems = null
        characterReferences = null
        productReferences = null
        stylesTimestamp = 0
        modelsTimestamp = 0
        isRefreshing = false
    }
    /**
     * The inverse of ModifierScheme.toDomain: styleType 1 marks a LoRA model.
     */
    fun CreationModifier.toScheme() = ModifierScheme(id, name, modelType, styleType == 1)
    /**
     * Null sexual or minors flags become false and a null family becomes an empty string.
     */
    fun CreateImageJobScheme.toJobResult() = CreateImageJob(sexual == true, minors == true, family ?: "", available_slots, limit, request_tokens, force_credits)

    /**
     * One request supplies all four lists: user models first, then public models, split by type.
     * Only a Success updates the four caches and modelsTimestamp, so after a failure the earlier
     * lists remain.
     */
    suspend fun fetchCustomModels(): Result2<CustomModelsMapped> {
        val result = runCatchingAsync { api.getCustomModels(Locale.getDefault().language, null) }
        val mapped = when (result) {
            is Result2.Success -> {
                val response = result.value
                val allModels = (response.userCustomModels ?: emptyList()) + (response.publicCustomModels ?: emptyList())
                // Models with no id are dropped; styles also need a preview.
                fun ofType(match: (String?) -> Boolean) = allModels.filter { match(it.type) }.mapNotNull { it.toCustomModel() }
                // A style with an empty previewUrl is left out, while effects, characters and
                // products are kept without a preview.
                val styles = ofType { it == "style" }.filter { it.previewUrl.isNotEmpty() }
                Result2.Success(CustomModelsMapped(styles, ofType { it in EFFECT_TYPES }, ofType { it == "character" }, ofType { it == "product" }))
            }
            is Result2.Failure -> Result2.Failure(result.error)
        }
        if (mapped is Result2.Success) {
            styles = mapped.value.styles
            customModels = mapped.value.effects
            characterReferences = mapped.value.characters
            productReferences = mapped.value.products
            modelsTimestamp = System.currentTimeMillis()
        }
        return mapped
    }

    /** A picture (base64) described by the service (POST describe, DescribeImageSuspendLambda). */
    suspend fun describe(imageBase64: String) = runCatchingAsync { DescribeImageSuspendLambda(this, imageBase64, TTI)() }

    /** One of the prompt templates (GET prompt-templates, PromptTemplatesSuspendLambda) at random; null when there is none. */
    suspend fun getRandomPrompt(): ApiResult<PromptTemplateItem?> =
        when (val templates = runCatchingAsync { PromptTemplatesSuspendLambda(this)() }) {
            is Result2.Success -> ApiResult.LoadResultSuccess(templates.value.randomOrNull())
            is Result2.Failure -> ApiResult.Failure(templates.error)
        }

    /** The credits a generation of [numberOfImages] images in [mode] would cost (POST v2/ai/simulate-generation). */
    suspend fun simulateCost(mode: String, numberOfImages: Int, imageReferences: List<String>) = runCatchingAsync {
        // The request always holds one item with a count of 1, and an empty reference list is sent
        // as null.
        api.simulateGeneration(SimulateGenerationRequestScheme(listOf(SimulateGenerationItemScheme(mode, 1,
            SimulateGenerationConfigScheme(mode = mode, numberOfImages = numberOfImages, imageReferences = imageReferences.takeIf { it.isNotEmpty() })))))
    }
}

/** Runs [block], turning a thrown error into a Failure mapped by ErrorMapper. */
private suspend fun <T> runCatchingAsync(block: suspend () -> T): Result2<T> = try {
    Result2.Success(block())
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    // Every other exception, including HttpException, becomes a Failure carrying ErrorMapper's
    // mapping.
    Result2.Failure(ErrorMapper.mapThrowable(e))
}
