/*
 * Binds form fields of type "slider" to a Material Slider row in a delegate-based RecyclerView.
 * createViewHolder inflates the row and looks up its four child views, and fails with the resource
 * name of the first one that is missing. bindViewHolder reads the field's slider config, puts the
 * bounds in order, picks a step that divides the range and snaps the stored or default value onto
 * that grid. It then attaches a change listener built from this adapter and the model. A field
 * without a slider config gets a disabled slider with labels of 0.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.slider.Slider
import kotlin.math.abs
import kotlin.math.round

class SliderDelegateAdapter(
    val listener: TextChangeListener
) : DelegateAdapter<FormFieldView, SliderDelegateAdapter.SliderViewHolder>(FormFieldView::class.java) {

    class SliderViewHolder(
        val binding: ButtonsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setLabelValues(min: Float, max: Float) {
            // Whole numbers are shown without decimals: 5.0 becomes "5", while 2.5 stays "2.5".
            binding.minValueTv.text = min.takeIf { it % 1f != 0f }?.toString() ?: min.toInt().toString()
            binding.maxValueTv.text = max.takeIf { it % 1f != 0f }?.toString() ?: max.toInt().toString()
        }

        companion object {
            // The tick visibility flag is a private field of the slider's superclass, so it is set via reflection.
            fun setTickVisible(slider: Slider, visible: Boolean) {
                try {
                    // The field is looked up on the direct superclass. If it is not found, the
                    // exception is swallowed and the slider is left as it was.
                    val tickVisibleField = slider.javaClass.superclass?.getDeclaredField("tickVisible")
                    if (tickVisibleField != null) {
                        tickVisibleField.isAccessible = true
                        tickVisibleField.setBoolean(slider, visible)
                        slider.invalidate()
                    }
                } catch (e: Exception) { }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewGroupInflater.inflate(parent, R.layout.item_form_field_slider, parent, false)
        // missingId always holds the id currently being looked up, so the exception names the
        // first view that was not found.
        var missingId = R.id.maxValueTv
        val maxValueTv = ViewLookup.findChildViewById(R.id.maxValueTv, view) as TextView?
        if (maxValueTv != null) {
            missingId = R.id.minValueTv
            val minValueTv = ViewLookup.findChildViewById(R.id.minValueTv, view) as TextView?
            if (minValueTv != null) {
                missingId = R.id.slider
                val slider = ViewLookup.findChildViewById(R.id.slider, view) as Slider?
                if (slider != null) {
                    missingId = R.id.titleTv
                    val titleTv = ViewLookup.findChildViewById(R.id.titleTv, view) as TextView?
                    if (titleTv != null) {
                        return SliderViewHolder(
                            ButtonsBinding(view as ConstraintLayout, maxValueTv, minValueTv, slider, titleTv)
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(model: FormFieldView, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val binding = (viewHolder as SliderViewHolder).binding
        val label = model.label

        binding.titleTv.text = label
        // Without a config, the method returns before any range, value or listener is set.
        val config = model.slider ?: run {
            viewHolder.setLabelValues(0f, 0f)
            binding.slider.isEnabled = false
            return
        }

        val (step, cFrom, cTo) = Triple(config.step, config.from, config.to)

        // Orders the bounds and widens an empty range by one.
        val (minT, maxT) = if (cFrom >= cTo) {
            if (cFrom == cTo) cFrom to (cFrom + 1f) else cTo to cFrom
        } else cFrom to cTo

        viewHolder.setLabelValues(minT, maxT)

        val range = maxT - minT

        // Uses the requested step when it divides the range evenly, otherwise the closest even divisor.
        val s = if (step == null || step <= 0f) {
            0.01f
        } else if (step >= range) {
            range
        } else {
            val n = range / step
            if (abs(n - round(n)) < 0.001f) {
                step
            } else {
                (1..50).map { range / it }
                    .filter { it > 0f }
                    .minByOrNull { kotlin.math.abs(it - step) } ?: step
            }
        }

        // The field's stored text is parsed as a float. If it is absent or not a number, the
        // config default is used.
        val initial = model.fieldValue.value?.toFloatOrNull() ?: config.defaultValue

        // Snaps the initial value to the nearest step position when the step is coarse enough.
        val v: Float = if (s <= 0.02f) {
            (minT + round((initial.coerceIn(minT, maxT) - minT) / s) * s).coerceIn(minT, maxT)
        } else {
            // Step positions are counted from minT in increments of s, and the loop stops after at
            // most 1001 entries.
            val positions = mutableListOf<Float>()
            var x = minT
            while (x <= maxT) {
                positions.add(x); x += s
                if (positions.size > 1000) break
            }
            val targetF = initial.coerceIn(minT, maxT)
            positions.minByOrNull { kotlin.math.abs(it - targetF) } ?: minT
        }

        binding.slider.apply {
            isEnabled = true
            valueFrom = minT
            valueTo = maxT

            // Ticks are shown only when the config gives a positive step. Without one, the step is
            // 0.01, the same value s took.
            if (step != null && step > 0f) {
                stepSize = s
                SliderViewHolder.setTickVisible(this, true)
            } else {
                stepSize = 0.01f
                SliderViewHolder.setTickVisible(this, false)
            }

            n.clear()
            m.clear()
            // The value is assigned after valueFrom, valueTo and stepSize, so it is placed within
            // the new range and grid.
            value = v
            b(SliderChangeListener(this@SliderDelegateAdapter, model))
        }
    }

    override fun isFoViewType(model: Any): Boolean {
        // The model must be a FormFieldView, since the unchecked cast throws a ClassCastException
        // for any other type.
        return (model as FormFieldView).type2 == "slider"
    }
}
