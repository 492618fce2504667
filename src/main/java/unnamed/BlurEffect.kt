/*
 * Describes a blur paint value by its two radii and edge treatment. A new RenderEffect is built
 * through RenderEffectFactory each time shader is read. Equality and hashing use only those three
 * fields.
 */
package unnamed

import android.graphics.RenderEffect

class BlurEffect(
    val radiusX: Float,
    val radiusY: Float,
    val edgeTreatment: Int
) : PaintValue() {
    override val shader: RenderEffect
        get() = RenderEffectFactory.create(radiusX, radiusY, edgeTreatment)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BlurEffect) {
            return false
        }
        return radiusX == other.radiusX && radiusY == other.radiusY && edgeTreatment == other.edgeTreatment
    }

    override fun hashCode(): Int {
        var result = radiusX.hashCode()
        result = result * 31 + radiusY.hashCode()
        result = result * 31 + edgeTreatment.hashCode()
        return result
    }

    override fun toString(): String {
        val edge = EdgeTreatments.describe(edgeTreatment)
        // renderEffect always prints as null because no effect is stored on this object.
        return "BlurEffect(renderEffect=null, radiusX=$radiusX, radiusY=$radiusY, edgeTreatment=$edge)"
    }
}
