/*
 * Holds a named enum asset property's current and default string plus its option list.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetEnumProperty internal constructor(
    override val property: String,
    val value: String,
    val defaultValue: String,
    val options: List<String>
) : AssetProperty
