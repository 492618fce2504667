/*
 * One version entry of the remote config; Moshi uses the property names as JSON keys.
 */
package com.daltarel.freepik.framework.remote.config.schemes

data class AppVersionScheme(
    val version: String? = null,
    val version_code: Int? = null,
    val update_priority: Int? = null,
)
