/*
 * Holds one fixed set of team-member query parameters. Invoking it fetches that page through the
 * data source's API, always ordered by role ascending.
 */
package unnamed

class OrganizationMembersFetcher(
    private val dataSource: OrganizationApiDataSource,
    private val teamId: String,
    private val page: Int,
    private val perPage: Int,
    private val term: String?,
    private val role: String?,
    private val status: String?,
    private val groupId: String?,
) {
    suspend operator fun invoke() =
        dataSource.api.getTeamMembers(
            teamId = teamId,
            page = page,
            perPage = perPage,
            term = term,
            role = role,
            status = status,
            groupId = groupId,
            orderBy = "role",
            orderDirection = "asc",
        )
}
