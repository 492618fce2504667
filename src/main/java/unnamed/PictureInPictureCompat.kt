/*
 * Collapses a PictureInPictureUiState into two booleans so callers need no API level checks.
 */
package unnamed

import android.app.PictureInPictureUiState
import android.os.Build

/**
 * Reads the [PictureInPictureUiState] flags that the running API level provides.
 */
internal class PictureInPictureCompat(
    val isStashed: Boolean,
    val isTransitioningToPip: Boolean,
) {
    companion object {
        fun from(pip: PictureInPictureUiState): PictureInPictureCompat {
            // Branches run newest level first: from VANILLA_ICE_CREAM both flags are read, from S
            // only isStashed, and below S both are false.
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> pip.let {
                    PictureInPictureCompat(
                        isStashed               = it.isStashed,
                        isTransitioningToPip    = it.isTransitioningToPip,
                    )
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> pip.run {
                    PictureInPictureCompat(
                        isStashed               = isStashed,
                        isTransitioningToPip    = false,
                    )
                }
                else -> {
                    // Below S the pip argument is not read at all.
                    PictureInPictureCompat(
                        isStashed               = false,
                        isTransitioningToPip    = false,
                    )
                }
            }
        }
    }
}
