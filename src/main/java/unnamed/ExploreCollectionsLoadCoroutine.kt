/*
 * Builds one collection view item per FrameType entry from a single fetch of all entry ids, and
 * returns null when the fetch yields no value.
 */
package unnamed

import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragmentViewModel

suspend fun exploreCollectionsLoadCoroutine(viewModel: ExploreFragmentViewModel): List<CollectionViewItem?>? {
    val ids = FrameType.entries.map {
        it.id()
    }
    val value = if (ids.isEmpty()) {
        Response.ResponseEmpty(emptyList())
    } else {
        viewModel.getCollectionsUseCase.repository.getCollections(ids)
    }.value ?: return null

    // Entries with no matching id or no image URL become null and are dropped, so the output keeps
    // FrameType.entries order.
    return FrameType.entries.map { type ->
        val item = (value.find {
            it.id == type.id()
        } ?: return@map null)

        item.imageUrl?.let {
            CollectionViewItem(
                type.id(),
                viewModel.mapper.context.getString(type.titleResId()),
                it
            )
        }
    }.filterNotNull()
}
