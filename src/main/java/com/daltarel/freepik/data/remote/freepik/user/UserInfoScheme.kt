package com.daltarel.freepik.data.remote.freepik.user

import com.squareup.moshi.Json

//
// Data scheme
//
data class UserInfoScheme
(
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

    @Json(name = "limit")
    val limit: DownloadLimitInfoScheme,

    @Json(name = "wallet_id")
    val walletId: String?
)
