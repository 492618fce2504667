/*
 * Bundles a session snapshot, latest run and event list, each nullable.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class GetSessionResponseScheme(
    val session: SessionSnapshotScheme? = null,
    val latestRun: LatestRunScheme? = null,
    val events: List<EventRecordScheme>? = null,
)
