/*
 * Holds a user's id and identity strings, with optional wallet, credit, status, profile, product
 * and permission fields that default to null.
 */
package com.daltarel.freepik.features.profile.domain.model

import unnamed.UserStatus

data class UserInfo(
    val id: Int,
    val login: String,
    val email: String,
    val name: String,
    val avatar: String,
    val walletId: String? = null,
    val creditsAvailable: Int? = null,
    val totalCreditsOfPlan: Int? = null,
    val status: UserStatus? = null,
    val profile: Profile? = null,
    val productNameFriendly: String? = null,
    val permissions: Permissions? = null
) {
    companion object {
        /**
         * Both credit counts here are 0, not the constructor's null default; id is 0 and the
         * strings are blank.
         */
        fun empty() = UserInfo(
            id = 0,
            login = "",
            email = "",
            name = "",
            avatar = "",
            walletId = null,
            creditsAvailable = 0,
            totalCreditsOfPlan = 0,
            status = null,
            profile = null,
            productNameFriendly = null,
            permissions = null
        )
    }
}
