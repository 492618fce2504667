/*
 * Metadata for a relight run; the non-defaulted properties must be given, and only previous and
 * previousCreationSqid may be left out.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

data class RelightMetadataScheme(
    val seed: Int,
    val index: Int,
    val prompt: String,
    val previous: Long? = null,
    val previousCreationSqid: String? = null,
    val unlimited: Boolean,
    val relightMode: String,
    val resolution: String,
    val workflowStep: String,
    val lightsCount: Int?,
    val lightTransferRef: String?,
) {
    /**
     * These constants belong to the class, not to instances, so they are not part of each
     * instance's data.
     */
    companion object {
        const val EXPERIMENT = "relight"

        const val INPUT_PROMPT = "Relight"
    }
}
