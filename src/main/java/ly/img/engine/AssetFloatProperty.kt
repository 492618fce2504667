/*
 * Holds a named float asset property's value, default, and min, max and step.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetFloatProperty internal constructor(
    override val property: String,
    val value: Float,
    val defaultValue: Float,
    val min: Float,
    val max: Float,
    val step: Float,
) : AssetProperty
