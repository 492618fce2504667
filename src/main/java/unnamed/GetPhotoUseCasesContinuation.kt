/*
 * Builds the use-case sections for an uploaded image. The first function sends the Base64 image
 * with the stored locale and 9, and the second turns the response into an ordered list of
 * UseCasesSectionItem.
 */
package unnamed

import com.daltarel.freepik.data.remote.users.common.WrapperScheme
import com.daltarel.freepik.features.home.framework.remote.toDomain
import com.daltarel.freepik.features.tti.framework.remote.model.PhotoUseCaseBodyScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PhotoUseCaseWrapperScheme

suspend fun ImageGeneratorPikasoApiDataSource.getPhotoUseCases(imageBase64: String): List<UseCasesSectionItem> {
    val wrappedResult = remoteDataSource.createUseCaseFromImage(PhotoUseCaseBodyScheme(imageBase64), dataStore.getLocale(), 9)
    return getPhotoUseCases(wrappedResult)
}
suspend fun ImageGeneratorPikasoApiDataSource.getPhotoUseCases(wrappedResult: WrapperScheme<PhotoUseCaseWrapperScheme>): List<UseCasesSectionItem> {
    // The AI-recommended list becomes the leading section only when it is non-empty; null data or
    // an empty list yields no featured section.
    val featuredItem = wrappedResult.data?.aiRecommended
        ?.map { it.toDomain() }
        ?.takeIf { list -> list.isNotEmpty() }
        ?.let { list -> UseCasesSectionItem(60, list) }
    val categories = wrappedResult.data?.categories?.mapNotNull { scheme ->
        // Keep only the use cases whose version range includes 9
        val filteredUseCases = scheme.useCases.orEmpty().filter { useCaseScheme ->
            val fromVersion = useCaseScheme.fromVersion ?: 1
            // A missing fromVersion counts as 1 and a missing toVersion as no upper limit, so a
            // use case with neither is kept, while one with a range of 5 to 8 is dropped.
            val toVersion = useCaseScheme.toVersion
            if (toVersion != null) {
                9 in fromVersion..toVersion
            } else {
                9 >= fromVersion
            }
        }
        // Categories left with no use cases are dropped, and null data gives an empty result.
        if (filteredUseCases.isNotEmpty()) {
            scheme.copy(useCases = filteredUseCases).toDomain()
        } else {
            null
        }
    }
    return buildList {
        if (featuredItem != null) add(
            featuredItem
        )
        addAll(categories.orEmpty())
    }
}
