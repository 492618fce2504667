/*
 * Parcelable project permission flags; creating projects requires both canUseProjects and
 * canCreate.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectPermissions(
    val canUseProjects: Boolean,
    val canCreate: Boolean,
    val canShareInternally: Boolean,
    val isTeams: Boolean,
    val isEnterprise: Boolean,
) : Parcelable {

    val canCreateProjects: Boolean get() = canUseProjects && canCreate
}
