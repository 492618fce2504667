package com.daltarel.freepik.features.agent.framework.remote

/** Body for cancelling a run. */
data class CancelRunRequest(
    val runId: String? = null,
)
