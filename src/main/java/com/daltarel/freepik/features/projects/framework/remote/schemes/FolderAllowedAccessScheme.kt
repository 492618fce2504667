package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.ub7

/**
 * Both flags are nullable, so an absent flag stays null rather than false.
 */
data class FolderAllowedAccessScheme(
    @ub7(name = "has_access") val hasAccess: Boolean? = null,
    @ub7(name = "role") val role: String? = null,
    @ub7(name = "can_manage_access") val canManageAccess: Boolean? = null
)
