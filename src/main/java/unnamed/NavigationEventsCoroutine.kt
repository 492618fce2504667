/*
 * Turns CreationListViewModel effects into navigation for CreatorCreationsFragment. The outer
 * coroutine collects viewModel.events only while the fragment's view lifecycle is at least
 * STARTED, cancelling on stop and starting a fresh collection on the next start. For
 * OpenCreationDetail, the collector reads the creator id and content type from the fragment
 * arguments and maps the creation through the presenter. It then builds a detail intent and
 * launches it with creationDetailLauncher.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventsCoroutine(private val fragment: CreatorCreationsFragment) {

    suspend operator fun invoke() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner

        // Suspends until the view lifecycle is destroyed; nothing is collected here while the view
        // is below STARTED.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            NavigationEventsCollectCoroutine(fragment).invoke()
        }
    }

    private class NavigationEventsCollectCoroutine(private val fragment: CreatorCreationsFragment) {

        suspend operator fun invoke() {
            fragment.viewModel.events.collect(
                NavigationEventCollector(fragment)
            )
        }

        private class NavigationEventCollector(private val fragment: CreatorCreationsFragment) : FlowCollector<CreationListViewModel.Effect> {

            override suspend fun emit(event: CreationListViewModel.Effect) {
                when (event) {
                    is CreationListViewModel.Effect.OpenCreationDetail -> {
                        val communityCreation = event.creation
                            // A missing arguments bundle or key yields creator id 0.
                            val creatorId = fragment.arguments?.getInt("freepik:creator_id") ?: 0
                            // A missing content type falls back to IMAGES; a stored name matching
                            // no ContentType makes valueOf throw IllegalArgumentException.
                            val contentKind = when (fragment.arguments?.getString("freepik:content_type")?.let { CreatorCreationsFragment.ContentType.valueOf(it) } ?: CreatorCreationsFragment.ContentType.IMAGES) {
                                CreatorCreationsFragment.ContentType.IMAGES -> ContentKind.CREATOR_IMAGES
                                CreatorCreationsFragment.ContentType.VIDEOS -> ContentKind.CREATOR_VIDEOS
                            }
                        val item = fragment.presenter.toModel(communityCreation)

                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached when the effect arrives.
                        val intent = fragment.navigator.buildCommunityCreationDetailIntent(
                            context = fragment.requireContext(),
                            contentKind = contentKind,
                            item = item,
                            creatorId = creatorId,
                        )
                        fragment.creationDetailLauncher.launch(intent)
                    }
                }
            }
        }
    }
}
