package com.daltarel.freepik.features.explore.presentation.ui

import kotlinx.coroutines.coroutineScope

internal class CreationsLoader(private val viewModel: ExploreFragmentViewModel) {

    suspend operator fun invoke(): List<Creation>? = coroutineScope {
        // Uses the view model seed, the same one sent with OpenCreationDetail.
        val result = viewModel.creationsRepository.remote.fetchCreations(
            query = null,
            limit = 1,
            seed = viewModel.seed
        )

        // Null data yields null, so the previous creations are kept.
        val page = result.data ?: return@coroutineScope null
        val items = page.items

        // At most this many creations are shown in the explore section
        val take = 12

        // Missing externalInfo becomes tagId 0, creatorId 0 and an empty username; creatorAvatar
        // stays null.
        items.take(take).map { dto ->
            Creation(
                dto.id,
                dto.externalInfo?.tagId ?: 0,
                dto.name,
                dto.description,
                dto.thumbnailUrl,
                dto.isLiked,
                dto.likes,
                dto.highlighted,
                dto.creationSqid,
                dto.isFeatured,
                dto.type,
                dto.externalInfo?.creatorId ?: 0,
                dto.externalInfo?.creatorUsername ?: "",
                dto.externalInfo?.creatorAvatar,
                dto.sqid,
                dto.kind,
                dto.url,
                dto.copy
            )
        }
    }
}
