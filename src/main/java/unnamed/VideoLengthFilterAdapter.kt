/*
 * Builds and binds the video length filter row for a delegate-based RecyclerView. createViewHolder
 * inflates the row binding and gives each holder a reference to this adapter. bindViewHolder fills
 * the section header, the two length labels and the range slider from a VideoLengthFilterItem.
 * Listeners created during binding get the owning adapter, which exposes lengthListener and
 * filterListener to them.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class VideoLengthFilterAdapter(
    val lengthListener: LengthListener,
    val filterListener: EventDispatcher2
) : DelegateAdapter<VideoLengthFilterItem, VideoLengthFilterAdapter.LengthFilterViewHolder>(
    VideoLengthFilterItem::class.java
) {

    /**
     * Keeping the owning adapter lets click and slider listeners built at bind time reach it.
     */
    class LengthFilterViewHolder(
        val binding: VideoLengthFilterBinding,
        val owner: VideoLengthFilterAdapter
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): LengthFilterViewHolder {
        return LengthFilterViewHolder(
            VideoLengthFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            this
        )
    }

    override fun bindViewHolder(
        item: VideoLengthFilterItem,
        viewHolder: LengthFilterViewHolder,
        payloads: List<Any>
    ) {
        with(viewHolder.binding) {
            sectionEp.sectionTitle.text = item.title
            sectionEp.sectionIcon.setImageResource(R.drawable.ic_video_file)
            sectionEp.deployIcon.setOnClickListener(
                CategoryClickListener(
                    viewHolder.owner,
                    item,
                    17.toByte()
                )
            )
            // INVISIBLE rather than GONE keeps the icon's space in the header, and the click
            // listener set above stays attached.
            sectionEp.deployIcon.visibility = View.INVISIBLE
            val minLength = item.min
            val maxLength = item.max
            minLengthFilterTv.text = MiscUtils.formatMinutesSeconds(minLength)
            maxLengthFilterTv.text = MiscUtils.formatMinutesSeconds(maxLength)

            // Two values give the slider two thumbs: an item with min 30 and max 300 places them
            // at 30f and 300f.
            lengthRs.values = listOf(minLength.toFloat(), maxLength.toFloat())
            // toInt truncates toward zero, so a thumb at 95.7f is labelled from 95.
            lengthRs.setLabelFormatter { MiscUtils.formatMinutesSeconds(it.toInt()) }

            // Registers the listener directly on the slider's listener list
            val lengthListener = RangeSliderListener(this, viewHolder.owner)
            // Holders are recycled, so a RangeSliderListener left from an earlier bind is removed
            // first and rebinding leaves only one.
            lengthRs.n.removeAll { it is RangeSliderListener }
            lengthRs.n.add(lengthListener)
        }

    }
}
