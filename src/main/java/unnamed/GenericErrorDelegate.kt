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

/**
 * Renders the error row for a GenericErrorView item and calls onRetry when the retry view is
 * tapped.
 */
class GenericErrorDelegate(
    val onRetry: (() -> Unit)
) : DelegateAdapter<GenericErrorView, RecyclerView.ViewHolder>(GenericErrorView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.generic_error_list_item, parent, false)
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        val rootLayout = view as ConstraintLayout
        // Binds the included error view by hand and fails on the first missing child.
        val errorView = ViewLookup.findChildViewById(R.id.errorView, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.errorView))
        // Holds the ID of the next child to look up, so the final throw names the view that was
        // missing.
        var missingId = R.id.messageTv
        val messageTv = ViewLookup.findChildViewById(R.id.messageTv, errorView) as TextView?
        if (messageTv != null) {
            missingId = R.id.retryView
            val retryView = ViewLookup.findChildViewById(R.id.retryView, errorView) as LinearLayout?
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
     * The model and payloads are ignored, so every bind sets the listener and text again in full.
     */
    override fun bindViewHolder(model: GenericErrorView, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (viewHolder as ErrorViewHolder).bind()
    }

    inner class ErrorViewHolder(
        val binding: LayoutGenericErrorListItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val layout = itemView.layoutParams
            if (layout is StaggeredGridLayoutManager.LayoutParams) {
                // In a staggered grid the error row spans all columns instead of sitting in one.
                layout.isFullSpan = true
                // Assigning the params back makes the new span setting take effect.
                itemView.layoutParams = layout
            }

            binding.errorView.retryView.setOnClickListener { onRetry() }
            binding.errorView.messageTv.text = context.getString(0)
        }
    }
}
