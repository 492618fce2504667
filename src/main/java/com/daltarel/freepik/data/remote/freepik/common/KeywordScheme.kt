/*
 * Wraps one keyword whose JSON "name" is read into title and copied unchanged into KeywordModel.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json
import unnamed.KeywordModel

data class KeywordScheme(
    @Json(name = "name")
    var title: String
) {
    fun asDomainModel(): KeywordModel = KeywordModel(title = this.title)
}
