/*
 * Maps a network shares wrapper to the domain ProjectShares, sending direct users, all group
 * members and, for team projects, excluded users through one shared-user conversion.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.ProjectSharesWrapperScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.SharedUserScheme

/**
 * Mapper de Network Scheme a Domain Model para ProjectShares.
 *
 */
object ProjectSharesMapper {

    /**
     * Convierte ProjectSharesWrapperScheme (Network) a ProjectShares (Domain).
     */
    fun toSharesModel(scheme: ProjectSharesWrapperScheme): ProjectShares {
        // The wrapper's teamId wins; the nested data's teamId is used only when the wrapper's is
        // null.
        val teamId = scheme.teamId ?: scheme.data.teamId
        return ProjectShares(
            teamId = teamId,
            users = scheme.data.users.map { it.toSharedUser() },
            groupMembers = scheme.data.groups.flatMap { it.members }.map { it.toSharedUser() },
            excludedUsers = if (teamId != null) {
                // Without a team id the excluded list stays empty, whatever data holds.
                scheme.data.excludedUsers.map { it.toSharedUser() }
            } else emptyList(),
        )
    }

    /**
     * Convierte SharedUserScheme a SharedUser.
     */
    private fun SharedUserScheme.toSharedUser(): SharedUser {
        // The name is the first non-null of realName, displayName, name and username.
        return SharedUser(
            id = id,
            email = email,
            displayName = realName
                ?: displayName
                ?: name
                ?: username,
            avatarUrl = avatar,
            role = role.toRole(),
            isOwner = false,
        )
    }

    /**
     * Convierte string de rol a Role enum.
     */
    private fun String.toRole(): Role {
        // Lowercasing makes "Editor" map to EDITOR; unknown values also fall to NO_ACCESS.
        return when (lowercase()) {
            "edit", "editor" -> Role.EDITOR
            "view", "viewer" -> Role.VIEWER
            "no_access", "none" -> Role.NO_ACCESS
            else -> Role.NO_ACCESS
        }
    }

}
