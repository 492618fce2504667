/*
 * Sealed, so every implementation, such as CMYKColor, must share this module and package.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
sealed interface Color {
    companion object
}
