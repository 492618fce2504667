package com.daltarel.freepik.features.profile.presentation.model

import unnamed.UserStatus

/** The signed-in user as the profile screen shows it; missing credit counts are 0. */
data class UserInfoView(
    val id: Int,
    val login: String,
    val email: String,
    val name: String,
    val avatar: String,
    val creditsAvailable: Int,
    val totalCreditsOfPlan: Int,
    val status: UserStatus?,
)
