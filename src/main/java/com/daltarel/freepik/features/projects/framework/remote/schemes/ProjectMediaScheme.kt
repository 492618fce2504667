package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.ub7

/**
 * url and type are non-null; only uuid may be null.
 */
data class ProjectMediaScheme(
    @ub7(name = "url") val url: String,
    @ub7(name = "type") val type: String,
    @ub7(name = "uuid") val uuid: String?
)
