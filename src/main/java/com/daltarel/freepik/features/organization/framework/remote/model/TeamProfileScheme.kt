package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * isSharedPool defaults to null, so absent stays distinct from false.
 */
data class TeamProfileScheme(
    @ub7(name = "is_shared_pool") val isSharedPool: Boolean? = null
)
