/*
 * Renders a DropdownItem row as a read-only text field that shows the label of the selected option
 * and passes taps on to callbacks. The view holder removes the field's adapter and key input once,
 * when it is created. After that, bindViewHolder only fills in text and sets listeners, and
 * picking a value is left to onSelectionClick. The info icon is shown, and clickable, only when
 * the item has an image URL or a fallback one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * [Delegate][DelegateAdapter] of [DropdownItem]
 */
internal class DropdownDelegate(
    private val onSelectionClick: SwitcherSingleClick,
    private val onIconClick: SwitcherSingleInfoClick,
) : DelegateAdapter<DropdownItem>(DropdownItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = DropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DropdownViewHolder(view)
    }

    override fun bindViewHolder(
        model: DropdownItem,
        vh: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) =
        with(vh as DropdownViewHolder) {
            with(binding) {
                label.text = model.title

                inputLayout.hint = model.hint

                // Shows the label of the first option whose value equals selectedValue, or empty
                // text when none matches. The false argument keeps setText from running the
                // field's filter.
                autoComplete.setText(model.options.firstOrNull { it.value == model.selectedValue }?.label.orEmpty(), false)

                // The same callback is set on the field, its layout and the end icon, so a tap
                // anywhere on the control asks for a selection.
                autoComplete.setOnClickListener {
                    onSelectionClick(model)
                }
                inputLayout.setOnClickListener {
                    onSelectionClick(model)
                }
                inputLayout.setEndIconOnClickListener {
                    onSelectionClick(model)
                }

                // show/hide info icon
                if (model.imageUrl.isNullOrBlank() && model.fallbackImageUrl.isNullOrBlank()) {
                    icon.visibility = View.GONE
                    // Clearing the listener drops the lambda that held an earlier item's model
                    // when the holder is reused.
                    icon.setOnClickListener(null)
                } else {
                    icon.visibility = View.VISIBLE
                    icon.setOnClickListener { onIconClick(model) }
                }
            }
        }

    /**
     * [RecyclerView.ViewHolder] for [DropdownItem]
     */
    private inner class DropdownViewHolder(val binding: DropdownBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            with(binding.autoComplete) {
                // Disable the dropdown
                setAdapter(null)
                // With no key listener the text cannot be typed, so the shown value changes only
                // through binding.
                keyListener = null
            }
        }
    }
}
