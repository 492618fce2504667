/*
 * Queries the team-member search endpoint and maps each returned member, in API order, to a
 * ChipItem. The items are then wrapped in a result with pagination data.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.SearchUserScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.SearchUsersWrapperScheme

suspend fun ProjectsApiDataSource.searchUsers(
    teamId: String,
    query: String,
    page: Int,
    perPage: Int,
    lang: String,
    userId: Long?,
): SearchUsersResult {
    val response: SearchUsersWrapperScheme = api.searchTeamMembers(
        teamId,
        query,
        page,
        perPage,
        null,
        lang,
        userId,
    )

    val items = response.data.members.map { searchUser: SearchUserScheme ->
        ChipItem(
            id = searchUser.userId,
            name = searchUser.username,
            email = searchUser.email,
            avatarUrl = searchUser.avatar,
        )
    }

    // Missing pagination metadata means a single page: page 1 of 1, with the total taken as the
    // number of members in this response.
    return SearchUsersResult(
        items = items,
        totalPages = response.meta?.pagination?.totalPages ?: 1,
        currentPage = response.meta?.pagination?.currentPage ?: 1,
        total = response.meta?.pagination?.total ?: response.data.members.size,
    )
}
