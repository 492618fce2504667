/*
 * Maps organisation remote schemes to Group and Pagination models, replacing missing values with
 * defaults. toGroup returns null for a group with no id. Absent permissions become false.
 */
package unnamed

import com.daltarel.freepik.features.organization.framework.remote.model.EnterpriseGroupScheme
import com.daltarel.freepik.features.organization.framework.remote.model.OrganizationPaginationScheme

object OrganizationMappers {

    fun toGroup(scheme: EnterpriseGroupScheme): Group? {
        val id = scheme.id ?: return null
        // A member's name falls back to the email when the username is null or blank, and to an
        // empty string when the email is also null. A blank avatar becomes null.
        val users = scheme.users.orEmpty().map { user ->
            GroupMember(
                    id = user.id,
                    name = user.username?.ifBlank { null } ?: user.email.orEmpty(),
                    email = user.email.orEmpty(),
                    avatar = user.avatar?.ifBlank { null }
            )
        }

        return Group(
                id = id,
                name = scheme.name.orEmpty(),
                totalUsers = scheme.totalUsers ?: users.size,
                users = users,
                permissions = GroupPermissions(
                        canEditName = scheme.permissions?.canEditName ?: false,
                        canEdit = scheme.permissions?.canEdit ?: false,
                        canDelete = scheme.permissions?.canDelete ?: false
                )
        )
    }

    fun toPagination(
            scheme: OrganizationPaginationScheme?,
            defaultPage: Int
    ): Pagination {
        return Pagination(
                currentPage = scheme?.currentPage ?: defaultPage,
                totalPages = scheme?.lastPage ?: defaultPage,
                total = scheme?.total ?: 0
        )
    }

}
