/*
 * Describes one image generator mode: its amount limits, feature flags, localized text,
 * references, aspect ratios, experiment, and allowed models and resolutions.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ReferencesScheme

data class ImageGeneratorModeScheme(
    val name: String?,
    val mode: String?,
    val features: List<String>,
    val defaultAmount: Int?,
    val maxAmount: Int?,
    val averageTime: Int,
    val premium: Boolean?=null,
    val premiumPlus: Boolean?=null,
    val new: Boolean?=null,
    val highres: Boolean?=null,
    val beta: Boolean?=null,
    val visible: Boolean?=null,
    val isDefault: Boolean?=false,
    val localization: TextLocalizationScheme?=null,
    val forcedModifiers: List<String>?=null,
    val references: ReferencesScheme?=null,
    val aspectRatios:List<AspectRatioScheme>?=null,
    val experiment: ModeExperimentScheme?=null,
    val models: List<String>?=null,
    val resolutions: List<String>?=null
) {
}
