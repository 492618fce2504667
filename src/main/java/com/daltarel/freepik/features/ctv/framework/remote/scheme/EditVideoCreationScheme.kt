/*
 * Optional creation fields; the domain mapping needs trackedJobId or id, else returns null.
 */
package com.daltarel.freepik.features.ctv.framework.remote.scheme

data class EditVideoCreationScheme(
    val id: Long? = null,
    val trackedJobId: String? = null,
    val family: String? = null
)
