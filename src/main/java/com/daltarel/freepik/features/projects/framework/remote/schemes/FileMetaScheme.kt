package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.FileMeta
import unnamed.ub7

/**
 * Every field defaults to null, so a partial payload still builds an instance.
 */
data class FileMetaScheme(
    @ub7(name = "mode") val mode: String? = null,
    @ub7(name = "tags") val tags: List<String>? = null,
    @ub7(name = "width") val width: Int? = null,
    @ub7(name = "height") val height: Int? = null,
    @ub7(name = "prompt") val prompt: String? = null,
    @ub7(name = "seed") val seed: Long? = null,
    @ub7(name = "aspectRatio") val aspectRatio: String? = null,
    @ub7(name = "status") val status: String? = null,
    @ub7(name = "model") val model: String? = null,
    @ub7(name = "family") val family: String? = null,
    @ub7(name = "duration") val duration: Int? = null,
    @ub7(name = "creation_id") val creationId: Long? = null
) {
    /**
     * Only tags gets a fallback, an empty list; every other absent field stays null.
     */
    fun toDomain(): FileMeta {
        // Arguments are positional, so this order must match FileMeta's constructor parameters.
        return FileMeta(
            mode,
            tags ?: emptyList(),
            width,
            height,
            prompt,
            seed,
            aspectRatio,
            status,
            model,
            family,
            duration,
            creationId
        )
    }
}
