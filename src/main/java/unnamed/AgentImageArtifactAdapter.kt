package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemAgentImageArtifactBinding

/** An image artifact of the agent chat: the picture at [AgentImageArtifactItem.url]. */
class AgentImageArtifactAdapter(itemClass: Class<out AgentImageArtifactItem>) :
    DelegateAdapter<AgentImageArtifactItem, AgentImageArtifactAdapter.ArtifactViewHolder>(itemClass) {

    class ArtifactViewHolder(val binding: ItemAgentImageArtifactBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ArtifactViewHolder(ItemAgentImageArtifactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: AgentImageArtifactItem,
        holder: ArtifactViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        ImageRequestBuilder(holder.binding.agentImageArtifactIv).loadImage(model.url)
    }
}
