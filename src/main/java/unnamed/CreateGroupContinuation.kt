/*
 * Creates a named group in a team through the API and returns the group that the response carries.
 */
package unnamed

import com.daltarel.freepik.features.organization.framework.remote.model.EnterpriseGroupScheme
import com.daltarel.freepik.features.organization.framework.remote.model.GroupNameRequestScheme

internal suspend fun createGroup(
    api: FreepikApi,
    teamId: String,
    name: String,
): EnterpriseGroupScheme? {
    val response = api.createTeamGroup(
        teamId,
        GroupNameRequestScheme(name),
    )
    // If the response holds no group, the problem goes to StateErrors.raise and null is the
    // fallback result, so callers must handle null.
    return response.group ?: run {
        StateErrors.raise("Group creation returned no group")
        null
    }
}
