package com.daltarel.freepik.features.common.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A stock resource whose like was changed on a screen, handed back to the screen that opened it. */
@Parcelize
data class ResourceLikedView(val id: Int, val isLiked: Boolean) : Parcelable
