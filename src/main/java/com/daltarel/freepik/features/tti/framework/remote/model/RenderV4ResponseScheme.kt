package com.daltarel.freepik.features.tti.framework.remote.model

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme

/**
 * Response of a v4 render request
 * Wraps the Creation object in a "creation" envelope
 */
data class RenderV4ResponseScheme(
    val creation: CreationScheme
)
