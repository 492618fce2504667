package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daltarel.freepik.R

/**
 * Has a single view type. Every row is an agent reference with an image, a progress bar and a
 * remove button.
 */
class AgentAdapter(val listener: AgentHandler) :
    ListAdapter<CreationInfo, RecyclerView.ViewHolder>(diffCallback) {

    class AgentReferenceViewHolder(val binding: ViewBindingHolder2) :
        RecyclerView.ViewHolder(binding.root as FrameLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflation.inflate(parent, R.layout.item_agent_reference, parent, false)
        /**
         * missingId follows the child being looked up, so the exception names the first child that
         * is absent.
         */
        var missingId = R.id.agentReferenceImage
        val image = ViewFinder.findChildViewById(R.id.agentReferenceImage, view) as ImageView?
        if (image != null) {
            missingId = R.id.agentReferenceProgress
            val progress = ViewFinder.findChildViewById(R.id.agentReferenceProgress, view) as ProgressBar?
            if (progress != null) {
                missingId = R.id.agentReferenceRemove
                val remove = ViewFinder.findChildViewById(R.id.agentReferenceRemove, view) as ImageView?
                if (remove != null) {
                    val binding = ViewBindingHolder2(view as FrameLayout, image, progress, remove)
                    return AgentReferenceViewHolder(binding)
                }
            }
        }
        /**
         * Reached only when one of the three required children is missing from the inflated
         * layout.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns AgentReferenceViewHolder.
        val viewHolder = holder as AgentReferenceViewHolder
        val item = getItem(position)
        val binding = viewHolder.binding
        val imageView = binding.agentReferenceImage as ImageView
        val removeButton = binding.agentReferenceRemove as ImageView

        Glide.e(imageView).e(item.imageUrl).H(imageView)
        // The progress bar and the remove button are never shown together, so a loading item
        // offers no remove button.
        val progressVisibility = if (item.isLoading) View.VISIBLE else View.GONE
        (binding.agentReferenceProgress as ProgressBar).setVisibility(progressVisibility)
        val removeButtonVisibility = if (item.isLoading) View.GONE else View.VISIBLE
        removeButton.setVisibility(removeButtonVisibility)
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        removeButton.setOnClickListener(MoreClickListener(this, item, 5.toByte()))
    }

    companion object {
        /**
         * Rows match by id. When an item with the same id changes equality, its row is rebound
         * instead of replaced.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CreationInfo>() {
            override fun areItemsTheSame(oldItem: CreationInfo, newItem: CreationInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CreationInfo, newItem: CreationInfo): Boolean {
                return oldItem == newItem
            }
        }
    }
}
