/*
 * Shows a list of agent reference items, each with an image, a progress indicator and a remove
 * button, and passes remove taps to the caller's listener. Lists are diffed through diffCallback,
 * so items keep their identity by id and are rebound only when their data differs. Binding loads
 * the thumbnail, or the media URL when there is none, and shows either the progress indicator or
 * the remove button depending on isLoading.
 */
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
import com.daltarel.freepik.databinding.ItemAgentReferenceBinding
import android.view.LayoutInflater

class AgentAdapter(val listener: (AgentCreation) -> Unit) :
    ListAdapter<AgentCreation, RecyclerView.ViewHolder>(diffCallback) {

    class AgentReferenceViewHolder(val binding: ItemAgentReferenceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // bind throws naming the first of the three required children missing from the layout.
        return AgentReferenceViewHolder(ItemAgentReferenceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AgentReferenceViewHolder.
        val viewHolder = holder as AgentReferenceViewHolder
        val item = getItem(position)
        val binding = viewHolder.binding
        val imageView: ImageView = binding.agentReferenceImage
        val removeButton: ImageView = binding.agentReferenceRemove

        Glide.with(imageView).load(item.thumbnailUrl ?: item.mediaUrl).into(imageView)
        // Progress and remove button take opposite visibilities, so the remove button can't be
        // tapped while an item is still loading.
        val progressVisibility = if (item.isLoading) View.VISIBLE else View.GONE
        binding.agentReferenceProgress.visibility = progressVisibility
        val removeButtonVisibility = if (item.isLoading) View.GONE else View.VISIBLE
        removeButton.setVisibility(removeButtonVisibility)
        // The listener gets the item captured at this bind; a changed item is rebound, which
        // replaces the captured value.
        removeButton.setOnClickListener { listener(item) }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<AgentCreation>() {
            override fun areItemsTheSame(oldItem: AgentCreation, newItem: AgentCreation): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AgentCreation, newItem: AgentCreation): Boolean {
                // Uses AgentCreation's equality, so any differing field triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
