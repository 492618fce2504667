package unnamed

import com.daltarel.freepik.features.community.framework.remote.model.CommunityCreationsResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PromptForUseCaseResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PromptImageRequestScheme
import java.util.Locale

/**
 * Fetches one page of creations from the community data source; a sibling of StyleCreationsFetcher
 * without the style filter.
 */
class CreationsFetcher(val dataSource: CommunityApiDataSource) {
    suspend operator fun invoke(page: Int): ResultWrapper<CommunityCreationsResponseScheme> =
        dataSource.getCreationsByPage(page)

    /** Asks the service for a prompt that describes [image] (base64) for the use case [useCaseId]. */
    suspend fun generatePromptFromImage(useCaseId: String, image: String): Result2<PromptForUseCaseResponseScheme> =
        tryPikasoCall { dataSource.api.getPromptForUseCase(useCaseId, PromptImageRequestScheme(image)) }

    /**
     * The effects offered by the styles filter: the custom models of the effect types
     * (GET custom-models), user models first; with [filterType] only that type. Models without an
     * id are dropped, and a failed call gives an empty list.
     */
    suspend fun fetchEffects(filterType: String?): List<EffectItem> {
        val response = when (val result = tryPikasoCall { dataSource.api.getCustomModels(Locale.getDefault().language, null) }) {
            is Result2.Success -> result.value
            is Result2.Failure -> return emptyList()
        }
        val models = response.userCustomModels.orEmpty() + response.publicCustomModels.orEmpty()
        return models
            .filter { it.type in TextToImageRepositoryImpl.EFFECT_TYPES && (filterType == null || it.type.equals(filterType, ignoreCase = true)) }
            .mapNotNull { model ->
                val id = model.id ?: return@mapNotNull null
                EffectItem(
                    id = id.toString(),
                    name = model.name.orEmpty(),
                    label = model.label.orEmpty(),
                    description = model.description.orEmpty(),
                    type = model.type.orEmpty(),
                    category = model.category ?: model.type.orEmpty(),
                    url = model.preview,
                    previewUrl = model.preview,
                    isPremium = model.premium == true,
                )
            }
    }
}
