/*
 * Groups image generator modes into one family with display details.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Every property has a default, so no constructor arguments are required.
 */
data class ImageGeneratorFamilyModeScheme(
    val id: String?=null,
    val name: String?=null,
    val logo: String?=null,
    val isDefault: Boolean?=false,
    val localization: TextLocalizationScheme?=null,
    val modes: List<ImageGeneratorModeScheme>?=null
)
