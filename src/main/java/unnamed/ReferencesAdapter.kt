package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The references a creation was made from, as a row of square thumbnails with their label (start
 * frame, end frame, a modifier's name). Tapping one hands it to [onItemClick].
 */
class ReferencesAdapter(
    private val onItemClick: (ImageLink) -> Unit,
) : ListAdapter<ImageLink, ReferencesAdapter.ViewHolder>(Diff) {

    class ViewHolder(val frame: FrameLayout, val image: ImageView, val label: TextView) : RecyclerView.ViewHolder(frame)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val size = (72 * context.resources.displayMetrics.density).toInt()
        val frame = FrameLayout(context).apply { layoutParams = RecyclerView.LayoutParams(size, size) }
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val label = TextView(context)
        frame.addView(image, FrameLayout.LayoutParams(size, size))
        frame.addView(label, FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        return ViewHolder(frame, image, label)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A direct URL is its own image; creations and modifiers show their resolved thumbnail.
        val url = item.smallThumbnailUrl ?: item.previewUrl ?: item.value.takeIf { item.type == ImageLink.Type.DIRECT_URL }
        ImageRequestBuilder(holder.image).loadImage(url)
        holder.label.text = item.name.orEmpty()
        holder.frame.setOnClickListener { onItemClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<ImageLink>() {
        override fun areItemsTheSame(oldItem: ImageLink, newItem: ImageLink): Boolean =
            oldItem.value == newItem.value && oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: ImageLink, newItem: ImageLink): Boolean = oldItem == newItem
    }
}
