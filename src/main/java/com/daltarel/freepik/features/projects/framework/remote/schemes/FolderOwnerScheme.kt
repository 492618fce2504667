package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.ub7

/**
 * All fields default to null, so an owner with only some fields still builds.
 */
data class FolderOwnerScheme(
    @ub7(name = "user_id") val userId: Long? = null,
    @ub7(name = "avatar") val avatar: String? = null,
    @ub7(name = "display_name") val displayName: String? = null,
    @ub7(name = "email") val email: String? = null
)
