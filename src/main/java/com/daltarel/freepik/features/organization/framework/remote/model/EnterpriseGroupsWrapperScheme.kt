/*
 * Outer envelope of a groups response: the data payload plus organization metadata, each null if
 * absent.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class EnterpriseGroupsWrapperScheme(
    @Json(name = "data") val data: EnterpriseGroupsDataScheme? = null,
    @Json(name = "meta") val meta: OrganizationMetaScheme? = null,
)
