/*
 * Renders ProjectView items as RecyclerView rows through the delegate adapter. createViewHolder
 * inflates a ProjectResourceItemBinding for each row. bindViewHolder then sizes the image to the
 * item's aspect ratio, loads its preview, shows its name and forwards image taps and delete taps
 * to the ProjectEventHandler. The view holder reads the screen width and a fixed margin once, when
 * it is built, so each bind can cap the name width without measuring again.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ProjectResourceAdapter(
    val resourceRepository: (Any?, Any?) -> Any?,
    val eventHandler: ProjectEventHandler
) : DelegateAdapter<ProjectView, ProjectResourceAdapter.ProjectResourceViewHolder>(ProjectView::class.java) {

    class ProjectResourceViewHolder(val binding: ProjectResourceItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        val screenWidth: Int = itemView.resources.displayMetrics.widthPixels
        /**
         * 95dp converted to pixels and truncated, e.g. 285 px at a density of 3.
         */
        val horizontalMargin: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95f, itemView.context.resources.displayMetrics).toInt()
    }

    /** bind() names the first required view (deleteIv, imageResourceIv, playIv, videoTime, videoTimeContainer) that is missing. */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ProjectResourceViewHolder(ProjectResourceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: ProjectView, holder: ProjectResourceViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val binding = holder.binding
        val imageView = binding.imageResourceIv
        val deleteIv = binding.deleteIv
        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams

        val w = item.width
        val h = item.height
        // Height follows width at the item's ratio, e.g. 1080x1920 gives "H,1080:1920"; a zero or
        // negative side falls back to 16:9.
        layoutParams.dimensionRatio = if (w > 0 && h > 0) "H,$w:$h" else "H,16:9"
        imageView.layoutParams = layoutParams

        // Listeners are set on every bind so a recycled row reports the item it now shows.
        imageView.setOnClickListener { eventHandler.onResourceClick(item) }

        val imageLoader = ImageRequestBuilder(imageView)
        // An empty preview sends null to loadImage rather than a normalized URL.
        imageLoader.loadImage(item.preview.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) })

        // Visibility is set on every bind because a recycled row keeps whatever state it last had.
        binding.videoTimeContainer.visibility = View.VISIBLE
        val videoTime = binding.videoTime
        videoTime.text = item.name
        // Half the screen minus the margin, e.g. 1080 px and 285 px give 540 - 285 = 255 px.
        videoTime.maxWidth = holder.screenWidth / 2 - holder.horizontalMargin

        deleteIv.visibility = View.VISIBLE

        deleteIv.setOnClickListener { eventHandler.onDeleteClick(item) }
    }
}
