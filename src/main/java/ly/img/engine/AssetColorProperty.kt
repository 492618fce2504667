/*
 * Holds a named color asset property's current and default value.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetColorProperty internal constructor(
    override val property: String,
    val value: Color,
    val defaultValue: Color
) : AssetProperty
