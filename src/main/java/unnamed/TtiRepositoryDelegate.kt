/*
 * Adapts the TtiApi client to the Brush interface: every override calls one TtiApi method and,
 * except where noted, returns its result unchanged, so Brush callers see the API's Result2 values
 * directly. Nothing here changes after construction, and the calls may come in any order.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme

internal class TtiRepositoryDelegate(
    private val delegate: TtiApi,
    private val settings: ApiService,
) : Brush {

    override suspend fun updateFilter(
        text: String
    ): Result2<Nothing?> = delegate.observeProgress(text)


    override suspend fun applyChanges(request: CreateLora) = delegate.saveDraft(request)

    override suspend fun setEnabled(enabled: Boolean) = delegate.updateSettings(enabled)

    /**
     * Arguments go through by position, so their order must follow the delegate's parameter list;
     * same-typed neighbours such as lighting and camera, both String?, would still compile if
     * swapped but would send each value in the other's place.
     */
    override suspend fun createTtiRequest(
        prompt: String,
        negativePrompt: String?,
        model: String?,
        style: String?,
        width: Int,
        height: Int,
        sampler: String?,
        steps: Int,
        seed: String?,
        upscale: Boolean?,
        format: String?,
        enhance: Boolean?,
        privateMode: Boolean,
        count: Int,
        quality: Int,
        references: List<ImageRequestObject>?,
        tags: List<String>?,
        aspectRatio: String?,
        lighting: String?,
        camera: String?,
        sfw: Boolean?,
        background: String?,
        cinematographer: CinematographerRequestScheme?,
        duration: Int?,
        presets: List<String>?,
    ) = delegate.createTtiRequest(
        prompt,
        negativePrompt,
        model,
        style,
        width,
        height,
        sampler,
        steps,
        seed,
        upscale,
        format,
        enhance,
        privateMode,
        count,
        quality,
        references,
        tags,
        aspectRatio,
        lighting,
        camera,
        sfw,
        background,
        cinematographer,
        duration,
        presets
    )

    override suspend fun fetchDefaults(): Result2<List<EffectItem>> = delegate.fetchCinematographers()

    override fun clearCache() = delegate.reset()

    /**
     * The block body discards whatever fetchPage returns, so this yields Unit and a returned
     * result never reaches the caller; anything fetchPage throws still propagates.
     */
    override suspend fun markRead(id: Int) {
        delegate.fetchPage(id)
    }

    /**
     * formId is passed as the imageId named argument of fetchImageDetails.
     */
    override suspend fun updateProfile(
        formId: String,

    ): Result2<GeoRect?> = delegate.fetchImageDetails(
        imageId = formId
    )

    override suspend fun fetchStatus(): Result2<List<TtiTag>> = delegate.fetchPresets()

    override suspend fun loadPage(
        page: Int
    ): Result2<TtiGenerationCounts?> = delegate.fetchTemplate(
        page = page
    )

    override suspend fun updateRemote(
        model: String?,
        lighting: String?,
        steps: Int,
        aspectRatio: Boolean,
        referencesImage: ArrayList<ImageRequestObject>,
        reference: MutableItemList,
        prompt: String,
        enabled: Boolean?,
        tab: String?,
        poses: Int?,
        aiResponses: List<EffectItem>
    ): Result2<Generation?> = delegate.generateImage(model,lighting,steps,aspectRatio,referencesImage,reference,prompt,enabled,tab,poses,aiResponses)

    override suspend fun saveSelection(url: String, action: String) = delegate.submitFeedback(url, action)

    override suspend fun submitTtiQuery(prompt: String, count: Int, model: String, style: String, reference: MutableItemList, enabled: Boolean?, tab: String): Result2<AssetImageList?>  = delegate.uploadReference(prompt,count,model,style,reference,enabled,tab)

    override suspend fun sendRequest(
        option: String,
        prompt: Map<String, Any>
    ): Result2<Unit?> = delegate.sendEvent(option, prompt)

    /**
     * Only a Success is rewritten: with a non-null filterId its list keeps the elements whose id
     * equals it, so filterId "b" over ids a, b, c gives a one-element list, and a filterId
     * matching nothing gives an empty Success rather than a Failure. A null filterId returns the
     * whole list, and a Failure is returned as is.
     */
    override suspend fun fetchFilteredList(
        filterId: String?
    ): Result2<TtiMediaWrapper?> = when (val list = delegate.fetchSession()) {
        is Result2.Success -> Result2.Success(
            if (filterId != null) list.value.filter { element -> element.id == filterId } else list.value
        )
        is Result2.Failure -> list
    }

    override suspend fun fetchByKey(
        key: String
    ): Result2<PermissionCheckState?> = delegate.deleteGeneration(generationId = key)

    override suspend fun fetchHistory() = delegate.fetchCameras()

    override suspend fun fetchConfig(): Result2<Map<String, QuotaData?>?>? = delegate.fetchHistory()

    override suspend fun submitForm(): Result2<UiState?>  = delegate.fetchStyles()


}
