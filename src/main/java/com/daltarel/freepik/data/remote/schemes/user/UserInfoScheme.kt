/*
 * Binds the user object's JSON fields and converts them into c_2, handing the nested premium and
 * limit objects to their own asDomainModel mappers.
 */
package com.daltarel.freepik.data.remote.schemes.user

import com.squareup.moshi.Json

import gc.c_2

data class UserInfoScheme(
    @Json(name = "id")
    val id: Int,
    @Json(name = "login")
    val login: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "avatar")
    val avatar: String?,
    @Json(name = "is_premium")
    val isPremium: PremiumInfoScheme,
    @Json(name = "limit")
    val limit: DownloadLimitInfoScheme,
) {
    fun asDomainModel(): c_2 {
        return c_2(
            id = id,
            login = login,
            email = email,
            name = name.orEmpty(),
            avatar = avatar.orEmpty(),
            isPremium = isPremium.asDomainModel(),
            downloadLimit = limit.asDomainModel(),
        )
    }
}
