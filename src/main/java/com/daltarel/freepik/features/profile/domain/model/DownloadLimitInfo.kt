/*
 * Holds a single download count as an immutable value compared by content.
 */
package com.daltarel.freepik.features.profile.domain.model

data class DownloadLimitInfo(
    val downloads: Int
)
