package com.daltarel.freepik.data.remote.freepik.common

import unnamed.JsonFieldName
import unnamed.KeywordModel

data class KeywordScheme(
    @JsonFieldName(name = "name")
    var title: String
) {
    /**
     * Read from the JSON "name" field; the title is passed through unchanged.
     */
    fun asDomainModel(): KeywordModel = KeywordModel(title = this.title)
}
