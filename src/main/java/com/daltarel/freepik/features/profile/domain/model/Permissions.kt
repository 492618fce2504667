/*
 * Holds seven permission flags whose defaults allow checkout, SVG icons, premium resources and IA,
 * but deny upgrade, downgrade and projects, so an argument-less instance is permissive.
 */
package com.daltarel.freepik.features.profile.domain.model

data class Permissions(
    val canAccessToCheckout: Boolean = true,
    val canDownloadIconSvg: Boolean = true,
    val canDownloadResourcePremium: Boolean = true,
    val canUpgradeProduct: Boolean = false,
    val canDowngradeProduct: Boolean = false,
    val canUseIA: Boolean = true,
    val canUseProjects: Boolean = false,
) {
    companion object {
        // Uses the default value of every permission.
        fun empty(): Permissions {
            return Permissions()
        }
    }
}
