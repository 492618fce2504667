package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class AgentSelectorAdapter(
	private val selectorBinder: ItemBinder
) : DelegateAdapter<AgentCreationSelectorItem, AgentSelectorAdapter.AgentSelectorViewHolder>(AgentCreationSelectorItem::class.java) {
	
	override fun bindViewHolder(
		item: AgentCreationSelectorItem,
		holder: AgentSelectorViewHolder,
		payloads: MutableList<Any>
	) {
		with(holder.binding) {
			agentSelectorPromptTv.text = item.prompt
			// The click passes null as the first argument, followed by the bound item.
			agentSelectorBtn.setOnClickListener { selectorBinder(null, item) }
		}
	}
	
	override fun createViewHolder(group: ViewGroup): AgentSelectorViewHolder {
		val view = LayoutInflater.from(group.context).inflate(R.layout.item_agent_creation_selector, group, false)
		// Id reported in the error when a required child view is missing
		var missingId = R.id.agentSelectorBtn
		val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.agentSelectorBtn)
		if (button != null) {
			// missingId is moved forward before each lookup, so the exception names the first
			// absent view.
			missingId = R.id.agentSelectorPromptTv
			val promptTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.agentSelectorPromptTv)
			if (promptTv != null) {
				// The layout root must be a MaterialCardView, or this cast throws
				// ClassCastException.
				return AgentSelectorViewHolder(
					AgentSelectorBinding(view as MaterialCardView, button, promptTv)
				)
			}
		}
		// Reached only when one of the required child views is absent.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}
	
	class AgentSelectorViewHolder(
		val binding: AgentSelectorBinding
	) : RecyclerView.ViewHolder(binding.root)
}
