/*
 * Wraps a single metadata scheme, which may be null.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

internal data class RenderMetadataResponseScheme(
    val metadata: MetadataScheme?
)
