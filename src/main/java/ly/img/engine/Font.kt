/*
 * Describes one font file, given by URI, with its sub-family, weight and style.
 */
package ly.img.engine

import android.net.Uri

import androidx.annotation.Keep

@Keep
data class Font(
    val uri: Uri,
    val subFamily: String,
    val weight: FontWeight,
    val style: FontStyle,
) {
    /**
     * Picks the FontWeight whose value equals weight, throwing NoSuchElementException if none
     * matches; style is read by ordinal.
     */
    @Keep
    constructor(uri: Uri, subFamily: String, weight: Int, style: Int) : this(uri, subFamily, FontWeight.values().first { it.value == weight }, FontStyle.values()[style])

    // Exposed simple types
    @Keep
    private val weightValue = weight.value

    /**
     * Stores the ordinal, matching how the constructor reads style from FontStyle.values().
     */
    @Keep
    private val styleValue = style.ordinal
}
