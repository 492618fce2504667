package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.JsonFieldName

/**
 * invalidEmails defaults to null, so an absent list is null rather than empty.
 */
data class ValidateEmailsResponseScheme(
    @JsonFieldName(name = "invalid_emails")
    val invalidEmails: List<InvalidEmailScheme>? = null,
)
