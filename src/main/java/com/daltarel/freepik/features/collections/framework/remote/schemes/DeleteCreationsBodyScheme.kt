/*
 * Body of Long ids, serialized under "ids"; @Keep stops the shrinker from renaming that field.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import android.annotation.SuppressLint
import androidx.annotation.Keep

@Keep
@SuppressLint("UnsafeOptInUsageError")
data class DeleteCreationsBodyScheme(
    val ids: List<Long>
)
