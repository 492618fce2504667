package com.daltarel.freepik.data.remote.schemes.user

import fk.j_2

import gc.c_2

/**
 * The premium and limit objects are non-null and are mapped by their own schemes.
 */
data class UserInfoScheme(
    @j_2(name = "id")
    val id: Int,
    @j_2(name = "login")
    val login: String,
    @j_2(name = "email")
    val email: String,
    @j_2(name = "name")
    val name: String?,
    @j_2(name = "avatar")
    val avatar: String?,
    @j_2(name = "is_premium")
    val isPremium: PremiumInfoScheme,
    @j_2(name = "limit")
    val limit: DownloadLimitInfoScheme,
) {
    /**
     * A null name or avatar becomes an empty string, so the mapped result never holds null for
     * them.
     */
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
