package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchOptionAdapter(val listener: DispatchLambda<ImageGeneratorSwitchOptionView>) :
    DelegateAdapter<ImageGeneratorSwitchOptionView, SwitchOptionAdapter.ViewHolder>(
        ImageGeneratorSwitchOptionView::class.java
    ) {
    inner class ViewHolder(val binding: PreviewViews) : RecyclerView.ViewHolder(binding.layout)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_generator_switch_option_view, parent, false)
        /**
         * Tracks the lookup in progress so the exception names the first view that is missing.
         */
        var missingId = R.id.descriptionTv
        val descriptionTv = ViewLookup.findChildViewById<TextView>(missingId, view)
        if (descriptionTv != null) {
            missingId = R.id.optionSwitch
            val optionSwitch = ViewLookup.findChildViewById<SwitchMaterial>(missingId, view)
            if (optionSwitch != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                val layout = view as ConstraintLayout
                return ViewHolder(PreviewViews(layout, descriptionTv, optionSwitch))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        item: ImageGeneratorSwitchOptionView,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) = with(viewHolder.binding) {
        optionSwitch.text = item.title
        descriptionTv.text = item.description
        // The listener is cleared first, so setting isChecked on a recycled holder does not report
        // a change to the previous item.
        optionSwitch.setOnCheckedChangeListener(null)
        optionSwitch.isChecked = item.isActive
        // The lambda captures the item bound now, so a toggle reports the row's current item.
        optionSwitch.setOnCheckedChangeListener { _, isChecked ->
            this@SwitchOptionAdapter.listener.onOptionChanged(item, isChecked)
        }
    }
}
