/*
 * Renders GeneratorDividerItem models as a static divider row in a delegate-based RecyclerView
 * adapter, tied to the base class by the item's Java class.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.databinding.GeneratorDividerSectionItemBinding

class GeneratorDividerDelegate : DelegateAdapter<GeneratorDividerItem, GeneratorDividerDelegate.GeneratorDividerViewHolder>(
    modelClass = GeneratorDividerItem::class.java
) {

    override fun createViewHolder(
        parent: ViewGroup
    ): GeneratorDividerViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout parameters.
        return GeneratorDividerViewHolder(
            view = GeneratorDividerSectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    /**
     * Nothing to bind: the row shows no model data, so payloads are ignored too.
     */
    override fun bindViewHolder(
        model: GeneratorDividerItem,
        viewHolder: GeneratorDividerViewHolder,
        payloads: MutableList<Any>
    ) = Unit

    class GeneratorDividerViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)
}
