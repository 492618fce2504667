/*
 * Wraps an optional success flag; a missing key yields null, neither true nor false.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import android.annotation.SuppressLint
import androidx.annotation.Keep

@Keep
@SuppressLint("UnsafeOptInUsageError")
data class DeleteResponseScheme(
    val success: Boolean? = null
)
