package com.daltarel.freepik.data.remote.freepik.common

import unnamed.ContentTypeModel
import unnamed.JsonFieldName

data class LicenseScheme(
    @JsonFieldName(name = "type")
    val type: String,
    @JsonFieldName(name = "url")
    val url: String
) {
    /**
     * The license type fills the model's name, and its URL fills the description.
     */
    fun asDomainModel(): ContentTypeModel =
        ContentTypeModel(
            name = this.type,
            description = this.url
        )
}
