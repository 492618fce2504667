package com.daltarel.freepik.data.remote.freepik.user

import unnamed.JsonFieldName

//
// Data scheme
//
data class UserInfoScheme
(
    @JsonFieldName(name = "id")
    val id: Int,

    @JsonFieldName(name = "login")
    val login: String,

    @JsonFieldName(name = "email")
    val email: String,

    @JsonFieldName(name = "name")
    val name: String?,

    @JsonFieldName(name = "avatar")
    val avatar: String?,

    @JsonFieldName(name = "limit")
    val limit: DownloadLimitInfoScheme,

    @JsonFieldName(name = "wallet_id")
    val walletId: String?
)
