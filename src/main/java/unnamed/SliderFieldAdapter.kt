/*
 * Binds form slider fields to recycler rows. createViewHolder inflates the row, and bindViewHolder
 * sets the title, info icon, slider range, step, value and value text, then attaches a value
 * listener built from the holder, field and adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/** Adapter que pinta un slider con su título y su valor para campos de formulario. */
class SliderFieldAdapter(
    val onValueChanged: SliderChangeListener,
    val onInfoClicked: SliderClickListener,
) : DelegateAdapter(AppsSliderField::class.java) {

    inner class SliderViewHolder(
        val binding: ItemFormFieldAppsSliderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /** Muestra el valor sin decimales si es entero y le añade el sufijo, si lo hay. */
        fun formatValue(value: Double, suffix: String?): String {
            val intVal = value.toLong()
            // 5.0 equals its Long and prints as 5, while 2.5 keeps its decimals, so with suffix %
            // the results are 5% and 2.5%.
            val numeric = if (value == intVal.toDouble()) intVal.toString() else value.toString()
            return numeric.plus(suffix.orEmpty())
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemFormFieldAppsSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SliderViewHolder(binding)
    }

    override fun bindViewHolder(
        item: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Throws ClassCastException unless the item is an AppsSliderField and the holder came from
        // createViewHolder.
        val field = item as AppsSliderField
        val holder = viewHolder as SliderViewHolder
        val currentValue = field.value
        with(holder.binding) {
            titleTv.text = field.title
            if (field.infoTitle.isNullOrBlank() && field.infoText.isNullOrBlank()) {
                infoIv.visibility = View.GONE
                infoIv.setOnClickListener(null)
            } else {
                infoIv.visibility = View.VISIBLE
                infoIv.setOnClickListener { onInfoClicked(field) }
            }

            slider.m.clear()
            val resolvedMin = field.min.toFloat()
            // Raising max to min keeps the range from inverting: min 10 and max 5 give 10 to 10.
            val resolvedMax = field.max.toFloat().coerceAtLeast(resolvedMin)
            val resolvedStep = field.step.toFloat().coerceAtLeast(0f)
            slider.valueFrom = resolvedMin
            slider.valueTo = resolvedMax
            // A step of 0, including a negative one coerced to 0, leaves stepSize unchanged.
            if (resolvedStep > 0f) slider.stepSize = resolvedStep
            // The value is clamped for the slider only: 15 in 0 to 10 shows 10 on the slider,
            // while the text shows 15.
            slider.value = currentValue.toFloat().coerceIn(resolvedMin, resolvedMax)
            valueTv.text = holder.formatValue(currentValue, field.suffix)
            slider.b(SliderValueListener(holder, field, this@SliderFieldAdapter))
        }
    }
}
