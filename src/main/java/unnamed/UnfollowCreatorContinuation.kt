package unnamed

import com.daltarel.freepik.features.community.framework.remote.model.CommunityFollowRequestScheme

/**
 * Sends an unfollow request for the given creator ID through the remote data source, together with
 * the values of getGroup and getDesktopMetric.
 */
internal suspend fun CommunityApiDataSource.unfollowCreatorBody(creatorId: Int) {
    remoteDataSource.unfollowUser(getGroup(), getDesktopMetric(), CommunityFollowRequestScheme(creatorId))
}
