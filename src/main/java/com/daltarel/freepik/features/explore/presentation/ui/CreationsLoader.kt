package com.daltarel.freepik.features.explore.presentation.ui

import kotlinx.coroutines.coroutineScope
import unnamed.Creation
import unnamed.ResultWrapper

internal class CreationsLoader(private val viewModel: ExploreFragmentViewModel) {

    suspend operator fun invoke(): List<Creation>? = coroutineScope {
        // Uses the view model seed, the same one sent with OpenCreationDetail; the community
        // explorer's first page, of every tool, mapped to creations by the data source.
        val result = viewModel.creationsRepository.getCommunityCreations(
            tool = null,
            page = 1,
            seed = viewModel.seed
        )

        // A failure yields null, so the previous creations are kept.
        val page = (result as? ResultWrapper.Success)?.value ?: return@coroutineScope null
        val items = page.data

        // At most this many creations are shown in the explore section
        val take = 12

        items.take(take)
    }
}
