package com.daltarel.freepik.data.remote.schemes.common

import fk.j_2
import unnamed.KeywordModel

/**
 * The property is named title, while its annotation name is "name".
 */
data class KeywordScheme(
    @j_2(name = "name")
    var title: String
) {
    fun asDomainModel() = KeywordModel(this.title)
}
