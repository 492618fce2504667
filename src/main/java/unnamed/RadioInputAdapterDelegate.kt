package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * An app form's field offering its options as radio buttons, each tagged with its option's value;
 * [RadioSelectionListener] reports a newly checked value with the field's input id.
 */
class RadioInputAdapterDelegate(
    val listener: (String, String) -> Unit,
    private val infoListener: (FormRadioFieldView) -> Unit,
) : DelegateAdapter<FormRadioFieldView, RadioInputAdapterDelegate.RadioViewHolder>(FormRadioFieldView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RadioViewHolder(ItemFormFieldRadioInputBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: FormRadioFieldView, holder: RadioViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.apply {
            titleTv.text = item.label
            // The old listener goes first, so checking this item's value reports nothing.
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.removeAllViews()
            item.options.forEach { option ->
                val button = RadioButton(root.context).apply {
                    id = View.generateViewId()
                    text = option.label
                    tag = option.value
                    isEnabled = option.enabled
                }
                radioGroup.addView(button)
                if (option.value == item.selectedValue) radioGroup.check(button.id)
            }
            radioGroup.setOnCheckedChangeListener(RadioSelectionListener(item, this@RadioInputAdapterDelegate))
            if (!item.description.isNullOrBlank() || !item.descriptionImageUrl.isNullOrBlank()) {
                infoIv.visibility = View.VISIBLE
                infoIv.setOnClickListener { infoListener(item) }
            } else {
                infoIv.visibility = View.GONE
                infoIv.setOnClickListener(null)
            }
        }
    }

    inner class RadioViewHolder(val binding: ItemFormFieldRadioInputBinding) : RecyclerView.ViewHolder(binding.root)
}
