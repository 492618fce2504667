/*
 * Turns AgentCreationSelectorItem entries into RecyclerView rows through the DelegateAdapter base,
 * which is handed the item class. createViewHolder inflates the selector row binding without
 * attaching it to the parent. bindViewHolder fills in the prompt text and wires the button to the
 * constructor's selectorBinder, passing null and the bound item. Payloads are ignored, so every
 * bind refreshes the whole row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemAgentCreationSelectorBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class AgentSelectorAdapter(
	private val selectorBinder: (Any?, AgentCreationSelectorItem) -> Unit
) : DelegateAdapter<AgentCreationSelectorItem, AgentSelectorAdapter.AgentSelectorViewHolder>(AgentCreationSelectorItem::class.java) {
	
	override fun bindViewHolder(
		item: AgentCreationSelectorItem,
		holder: AgentSelectorViewHolder,
		payloads: List<DelegateAdapterItem.Payload>
	) {
		with(holder.binding) {
			agentSelectorPromptTv.text = item.prompt
			// The listener is set again on each bind, so a recycled holder reports the item it
			// currently shows.
			agentSelectorBtn.setOnClickListener { selectorBinder(null, item) }
		}
	}
	
	override fun createViewHolder(group: ViewGroup): AgentSelectorViewHolder {
		// bind throws naming the first required child view missing from the layout.
		return AgentSelectorViewHolder(
			ItemAgentCreationSelectorBinding.inflate(LayoutInflater.from(group.context), group, false)
		)
	}
	
	class AgentSelectorViewHolder(
		val binding: ItemAgentCreationSelectorBinding
	) : RecyclerView.ViewHolder(binding.root)
}
