package com.daltarel.freepik.features.create.framework.remote.models

import unnamed.vx6

/**
 * form holds the pages. Both fields are null unless given.
 */
data class FormUseCaseInfoScheme(
    @vx6(name = "pages")
    val form: List<UseCaseFormPageScheme>? = null,
    @vx6(name = "credits")
    val credits: Int? = null
)
