/*
 * Latest run's id, status and trigger reference, all defaulting to null.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class LatestRunScheme(
    val id: String? = null,
    val status: String? = null,
    val triggerRef: String? = null,
)
