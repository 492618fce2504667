package com.daltarel.freepik.features.icons.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import unnamed.ThumbnailInfo

/**
 * One icon as the icon grids and the icon detail show it. The first thumbnail is its preview;
 * isFree tells whether its SVG is free.
 */
data class IconView(
    val id: Int,
    val name: String,
    val isFree: Boolean,
    val thumbnails: List<ThumbnailInfo>,
) : DelegateAdapterItem {
    override fun id(): Any = id

    override fun content(): Any = this
}
