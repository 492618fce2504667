/*
 * Fetches the first page of creations for the view model's user and maps at most the first 12 to
 * view items, or returns null when the fetch yields no value.
 */
package unnamed

import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel

suspend fun exploreCreationsLoadCoroutine(viewModel: ExploreFragmentViewModel): List<CreationViewItem>? {
    val result = viewModel.getCreationsUseCase.repository.getCreations(null, 1, viewModel.userId).value ?: return null
    return result.items.take(12).map { creation ->
        val author = creation.author
        // A missing author falls back to id 0, zero followers and an empty name, with a null
        // avatar URL.
        CreationViewItem(
            creation.id,
            author?.id ?: 0,
            creation.title,
            creation.type,
            creation.imageUrl,
            creation.width,
            creation.height,
            creation.isPremium,
            creation.likes,
            creation.downloads,
            creation.isLiked,
            author?.followers ?: 0,
            author?.name ?: "",
            author?.avatarUrl,
            creation.url,
            creation.createdAt,
            creation.visibility,
            creation.tags
        )
    }
}
