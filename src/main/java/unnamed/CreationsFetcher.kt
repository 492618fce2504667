package unnamed

import com.daltarel.freepik.features.community.framework.remote.model.CommunityCreationsResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PromptForUseCaseResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PromptImageRequestScheme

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
}
