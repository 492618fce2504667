/*
 * A delegate adapter that shows SearchResult2 items as reference-type cards in a RecyclerView.
 * createViewHolder inflates the item layout and wraps its four required children in a binding held
 * by the view holder. bindViewHolder fills the icon and label, sets the dimmed and locked state,
 * and attaches a click dispatcher that carries this adapter and the item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView

class ReferenceTypeDelegate(val callbacks: StateObserver) :
    DelegateAdapter(SearchResult2::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        val view = ViewInflater.inflate(parent, R.layout.item_reference_type_normal, parent, false)
        // id always holds the view being looked up, so the failure message names the first missing
        // child.
        var id = R.id.iconIv
        val iconView = ViewFinder.findChildView(R.id.iconIv, view) as ImageView?
        if (iconView != null) {
            id = R.id.labelTv
            val labelView = ViewFinder.findChildView(R.id.labelTv, view) as TextView?
            if (labelView != null) {
                id = R.id.lockIv
                val lockView = ViewFinder.findChildView(R.id.lockIv, view) as ImageView?
                if (lockView != null) {
                    id = R.id.rootCard
                    val cardView = ViewFinder.findChildView(R.id.rootCard, view) as MaterialCardView?
                    if (cardView != null) {
                        val rootLayout = view as ConstraintLayout
                        val binding = ReferencesSelectorBottomBinding(
                            iconView, labelView, lockView, rootLayout, cardView
                        )
                        return ReferenceTypeViewHolder(binding)
                    }
                }
            }
        }
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun bindViewHolder(model: Any, viewHolder: RecyclerView.ViewHolder, payload: List<*>) {
        val item = model as SearchResult2
        val holder = viewHolder as ReferenceTypeViewHolder
        // The binding's field names differ from the views: counterTv holds the icon, handleBar the
        // label, recyclerView the lock and rootObject the card. The card is dimmed to 0.4 when
        // disabled or plus, and the lock shows only for plus. For example, isPlus true and
        // isDisabled false give a dimmed card with the lock visible.
        val isPlus = item.isPlus
        (holder.binding.counterTv as ImageView).setImageResource(item.iconRes)
        (holder.binding.handleBar as TextView).setText(item.label)
        (holder.binding.rootObject as MaterialCardView).setAlpha(
            if (item.isDisabled || isPlus) 0.4f else 1.0f
        )
        (holder.binding.recyclerView as ImageView).visibility = if (isPlus) View.VISIBLE else View.GONE
        (holder.binding.rootObject as MaterialCardView).setOnClickListener(
            ClickDispatcher4(
                this,
                item,
                18.toByte()
            )
        )
    }

    /**
     * Inner, so each holder keeps a reference to the adapter; its item view is the binding's root
     * layout.
     */
    inner class ReferenceTypeViewHolder(val binding: ReferencesSelectorBottomBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout)
}
