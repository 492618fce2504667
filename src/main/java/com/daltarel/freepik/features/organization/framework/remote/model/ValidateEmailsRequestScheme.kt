package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * The list is required but may be empty; nothing here checks email format.
 */
data class ValidateEmailsRequestScheme(
    @ub7(name = "emails") val emails: List<String>
)
