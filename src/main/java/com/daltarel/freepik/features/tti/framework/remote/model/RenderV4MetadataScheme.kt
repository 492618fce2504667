package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Metadata object sent with v4 render requests
 */
data class RenderV4MetadataScheme(
    val inputPrompt: String,

    val aspectRatio: String,

    val mode: String,

    val unlimited: Boolean,

    val smartPrompt: Boolean,

    val previous: Long? = null,

    val previous_creation_sqid: String? = null,

    val pad_top: Int? = null,

    val pad_bottom: Int? = null,

    val pad_left: Int? = null,

    val pad_right: Int? = null,

    val replaceMode: String? = null,

    val magnificSubmode: String? = null,

    val magnificOneVariationSeed: Int? = null,

    val magnificOneStyleClassification: Map<String, Any>? = null,

    val gridSplitAction: String? = null,

    val gridRows: Int? = null,

    val gridCols: Int? = null,

    val gridSplitPreview: Boolean? = null,

    val magnificOneQualitySourceTile: String? = null,

    val magnificOneQualitySourceUntouched: Boolean? = null,
)
