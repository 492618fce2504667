/*
 * Parent-data node that writes value as weight and flag as fill, reusing incoming
 * RowColumnParentData or creating a fresh one.
 */
package unnamed

import androidx.compose.ui.unit.Density

class ValueStateNode : AnimationListenerBase(), ActionHandler3 {
    var value: Float = 0f
    var flag: Boolean = false

    override fun handle(density: Density, parentData: Any?): Any {
        val data = parentData as? RowColumnParentData ?: RowColumnParentData()
        data.weight = value
        data.fill = flag
        return data
    }
}
