/*
 * Immutable credit name with an optional Uri, which may be null.
 */
package ly.img.engine

import android.net.Uri

import androidx.annotation.Keep

@Keep
data class AssetCredits(val name: String, val uri: Uri?)
