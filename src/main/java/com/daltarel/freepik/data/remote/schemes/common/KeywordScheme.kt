/*
 * Wraps one keyword, read from the JSON key name into title, for KeywordModel.
 */
package com.daltarel.freepik.data.remote.schemes.common

import com.squareup.moshi.Json
import unnamed.KeywordModel

data class KeywordScheme(
    @Json(name = "name")
    var title: String
) {
    fun asDomainModel() = KeywordModel(this.title)
}
