/*
 * Supplies the RecyclerView delegate for NewElement items. It inflates a layout and checks that
 * three required children are present before building a binding. On bind, it makes the whole row
 * clickable through a DelegateClickListener that holds this delegate.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView

class NewElementDelegate(val listener: TaskDispatcher3) : DelegateAdapter(NewElement::class.java) {

    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast only asserts the item type, and no item data is shown in the row; a different
        // item type routed here throws ClassCastException.
        item as NewElement
        val holder = viewHolder as NewElementViewHolder
        // The listener is set again on every bind, so a recycled holder gets a fresh listener
        // object each time.
        holder.binding.root.setOnClickListener(DelegateClickListener(this, 19))
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_new_element, parent, false)
        val layout = view as ConstraintLayout
        // Id of the first required child view that is missing from the inflated layout
        var missingId = R.id.ivPlus
        // The checks run in the order ivPlus, materialCard, tvNewProduct, and each one that
        // succeeds moves missingId to the next id. For example, if only tvNewProduct is absent,
        // the failure message names tvNewProduct.
        if ((ViewLookup.findChildViewById(R.id.ivPlus, view) as ImageView?) != null) {
            missingId = R.id.materialCard
            if ((ViewLookup.findChildViewById(R.id.materialCard, view) as MaterialCardView?) != null) {
                missingId = R.id.tvNewProduct
                if ((ViewLookup.findChildViewById(R.id.tvNewProduct, view) as TextView?) != null) {
                    val binding = ItemNewElementBinding(layout)
                    return NewElementViewHolder(binding)
                }
            }
        }
        // Reached only when a check fails; since the method must otherwise return a holder, fail
        // cannot return normally.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class NewElementViewHolder(val binding: ItemNewElementBinding) : RecyclerView.ViewHolder(binding.root)
}
