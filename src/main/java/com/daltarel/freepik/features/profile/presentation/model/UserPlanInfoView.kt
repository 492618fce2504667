package com.daltarel.freepik.features.profile.presentation.model

/** The plan block of the profile screen: plan title, its subtitle and the optional button label. */
data class UserPlanInfoView(
    val planType: String,
    val description: String,
    val button: String?,
)
