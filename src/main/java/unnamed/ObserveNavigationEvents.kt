/*
 * Sends community navigation events to the fragment's navigator. OpenCreatorDetail opens the
 * creator's detail screen, using the fragment's context, which requireContext needs to be attached
 * to provide.
 */
package unnamed

internal class ObserveNavigationEvents(
    private val fragment: CommunityCreatorsFragment,
) {
    suspend fun execute(event: CommunityNavigationEvent) {
        when (event) {
            is CommunityNavigationEvent.OpenCreatorDetail -> {
                fragment.navigator.navigateToCreatorDetail(
                    context = fragment.requireContext(),
                    creatorId = event.creator.id,
                )
            }
        }
    }
}
