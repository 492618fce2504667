package com.daltarel.freepik.data.remote.freepik.resource

import unnamed.JsonFieldName

data class ResourceDetailWrapperScheme(
    @JsonFieldName(name = "data")
    val data: ResourceDetailScheme? = null,
) {
    /**
     * This empty wrapper holds null data, not ResourceDetailScheme.empty.
     */
    companion object {
        // Empty instance
        val empty = ResourceDetailWrapperScheme()
    }
}
