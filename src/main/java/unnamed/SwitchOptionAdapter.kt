/*
 * Shows ImageGeneratorSwitchOptionView items as RecyclerView rows with a switch and a description,
 * acting as the delegate for that item class. createViewHolder inflates the row binding, and
 * bindViewHolder fills the texts and wires the switch so that user toggles reach listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.switchmaterial.SwitchMaterial

/** listener receives the row and the new switch state. */
class SwitchOptionAdapter(val listener: (ImageGeneratorSwitchOptionView, Boolean) -> Unit) :
    DelegateAdapter<ImageGeneratorSwitchOptionView, SwitchOptionAdapter.ViewHolder>(
        ImageGeneratorSwitchOptionView::class.java
    ) {
    inner class ViewHolder(val binding: ImageGeneratorSwitchOptionViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // The binding names the first of descriptionTv / optionSwitch missing from the layout.
        return ViewHolder(ImageGeneratorSwitchOptionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Payloads are ignored, so every bind rewrites all fields.
     */
    override fun bindViewHolder(
        item: ImageGeneratorSwitchOptionView,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) = with(viewHolder.binding) {
        optionSwitch.text = item.title
        descriptionTv.text = item.description
        // Detach the old listener first: the holder may be recycled, and setting isChecked below
        // would otherwise fire the previous item's callback with a state the user never chose.
        optionSwitch.setOnCheckedChangeListener(null)
        optionSwitch.isChecked = item.isActive
        // Attached only after isChecked is set, and captures this item so each toggle reports the
        // row currently bound.
        optionSwitch.setOnCheckedChangeListener { _, isChecked ->
            this@SwitchOptionAdapter.listener(item, isChecked)
        }
    }
}
