// Written from its callers: GenerationSettingsBuilder's AiPromptItem row and StateEventDispatcher case 2 (the switch's Boolean).
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The AI prompt switch of the options sheet; locked (disabled) while unlimited mode holds it. */
class AiPromptAdapter(val onChecked: (Boolean) -> Unit) :
    DelegateAdapter<AiPromptItem, AiPromptAdapter.ViewHolder>(AiPromptItem::class.java) {

    class ViewHolder(val binding: ImageGeneratorSwitchOptionViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ImageGeneratorSwitchOptionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: AiPromptItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            optionSwitch.setText(R.string.ai_prompt)
            optionSwitch.setOnCheckedChangeListener(null)
            optionSwitch.isChecked = model.isAiPrompt
            optionSwitch.isEnabled = !model.unlimitedLocked
            optionSwitch.setOnCheckedChangeListener { _, isChecked -> onChecked(isChecked) }
        }
    }
}
