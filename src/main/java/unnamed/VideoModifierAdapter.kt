package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.daltarel.freepik.R

/**
 * Custom Adapter for the array list
 */
class VideoModifierAdapter(
    context: Context,
    private val items: List<ModelInfo>,
    private val formatter: (Double) -> String,
) : ArrayAdapter<ModelInfo>(context, 0, items) {

    /**
     *
     * @param position position of item in list
     * @param parent parent view
     * @return the view of item
     */
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled row is reused when given; attachToRoot is false because the list adds the row
        // itself.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_modifier_model, parent, false)

        return ItemViewBinding.bind(view).run {
            // bind keeps the row's duration group, duration and name in second, third and fourth.
            val labelView = this.second as View
            val item = items[position]
            (this.fourth as TextView).text = item.name
            // Visibility is set in both branches, so a reused row does not keep the previous
            // item's label.
            item.maxDurationSeconds?.let {
                // The duration goes through the formatter before it is put into the string
                // resource.
                (this.third as TextView).text = context.getString(R.string.video_modifier_duration_value, formatter(it))
                labelView.visibility = View.VISIBLE
            } ?: run {
                labelView.visibility = View.GONE
            }

            getRoot()
        }
    }
}
