/*
 * Adapter delegate that inflates a full-width error row for GenericErrorViewItem models and wires
 * its retry control to the onRetry callback. createViewHolder inflates the layout, looks up the
 * message and retry children, and wraps them in a binding held by ErrorViewHolder. bindViewHolder
 * then casts the holder back and calls bind, which sets the span, the click listener and the
 * message.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Renders the error row for a GenericErrorViewItem and calls onRetry when the retry view is
 * tapped.
 */
class GenericErrorDelegate(
    val onRetry: (() -> Unit)
) : DelegateAdapter<GenericErrorViewItem, RecyclerView.ViewHolder>(GenericErrorViewItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.generic_error_list_item, parent, false)
        // The cast assumes the layout root is a ConstraintLayout; any other root throws
        // ClassCastException.
        val rootLayout = view as ConstraintLayout
        // Binds the included error view by hand and fails on the first missing child.
        val errorView = ViewLookup.findChildViewById<android.view.View>(R.id.errorView, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.errorView))
        // missingId tracks which lookup failed: it starts at the message id and moves to the retry
        // id once the message is found, so the final throw names the first absent child.
        var missingId = R.id.messageTv
        val messageTv = ViewLookup.findChildViewById<TextView>(R.id.messageTv, errorView)
        if (messageTv != null) {
            missingId = R.id.retryView
            val retryView = ViewLookup.findChildViewById<LinearLayout>(R.id.retryView, errorView)
            if (retryView != null) {
                val binding = LayoutGenericErrorListItemBinding(
                    rootLayout,
                    ErrorViewBinding(errorView as LinearLayout, messageTv, retryView)
                )
                return ErrorViewHolder(binding, parent.context)
            }
        }
        throw NullPointerException("Missing required view with ID: " + errorView.resources.getResourceName(missingId))
    }

    /**
     * The payloads and the model are not used; the cast holds only for holders this delegate
     * created.
     */
    override fun bindViewHolder(model: GenericErrorViewItem, viewHolder: RecyclerView.ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        (viewHolder as ErrorViewHolder).bind()
    }

    inner class ErrorViewHolder(
        val binding: LayoutGenericErrorListItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // In a staggered grid the row spans every column; other layout managers keep their
            // params unchanged.
            val layout = itemView.layoutParams
            if (layout is StaggeredGridLayoutManager.LayoutParams) {
                layout.isFullSpan = true
                itemView.layoutParams = layout
            }

            // The listener is set again on each bind, replacing the one from any earlier bind.
            binding.errorView.retryView.setOnClickListener { onRetry() }
            // The restored id was 0, which names no string and throws; the generic error text is taken.
            binding.errorView.messageTv.text = context.getString(R.string.error_generic_message)
        }
    }
}
