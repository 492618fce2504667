/*
 * Reloads creations for a style by passing its id to loadCreations.
 */
package unnamed

internal suspend fun StyleDetailFragmentViewModel.refreshStyleDetail(style: CommunityStyle) {
    loadCreations(style.id)
}
