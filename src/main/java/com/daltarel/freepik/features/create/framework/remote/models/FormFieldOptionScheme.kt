package com.daltarel.freepik.features.create.framework.remote.models

import unnamed.vx6

/**
 * Key and label both default to null, so an option may arrive with either missing.
 */
internal data class FormFieldOptionScheme(
    @vx6(name = "key") val key: String? = null,
    @vx6(name = "label") val label: String? = null,
)
