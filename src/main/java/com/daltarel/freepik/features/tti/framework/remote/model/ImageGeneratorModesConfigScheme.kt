/*
 * Groups optional lists of image generator families, styles, loras, effects and products; each
 * list defaults to null, and products reuse the lora type.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.daltarel.freepik.features.lora.framework.remote.model.LoraScheme

data class ImageGeneratorModesConfigScheme(
    val families: List<ImageGeneratorFamilyModeScheme>? = null,
    val styles: List<ImageStyleScheme>? = null,
    val loras: List<LoraScheme>? = null,
    val effects: List<ImageEffectScheme>? = null,
    val products: List<LoraScheme>? = null
)
