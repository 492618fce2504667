package com.daltarel.freepik.data.remote.freepik.user

import com.squareup.moshi.Json

/**
 * @package com.daltarel.freepik.data.remote.freepik.user
 */
data class PermissionsScheme(
    @Json(name = "canAccessToCheckout") val canAccessToCheckout: Boolean = false,
    @Json(name = "canDownloadIconSvg") val canDownloadIconSvg: Boolean = false,
    @Json(name = "canDownloadResourcePremium") val canDownloadResourcePremium: Boolean = false,
    @Json(name = "canUpgradeProduct") val canUpgradeProduct: Boolean = false,
    @Json(name = "canDowngradeProduct") val canDowngradeProduct: Boolean = false,
    @Json(name = "canUseIA") val canUseIA: Boolean = false,
    @Json(name = "canUseProjects") val canUseProjects: Boolean = false
)
