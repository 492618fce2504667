/*
 * Holds a named double asset property's value, default, and min, max and step.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetDoubleProperty internal constructor(
    override val property: String,
    val value: Double,
    val defaultValue: Double,
    val min: Double,
    val max: Double,
    val step: Double
) : AssetProperty
