package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.imageview.ShapeableImageView

/**
 * Binds each ProjectView as a tile. Tapping the image and tapping the delete icon report to
 * eventHandler separately.
 */
class ProjectResourceAdapter(
    val resourceRepository: DispatchFunction2,
    val eventHandler: ProjectEventHandler
) : DelegateAdapter<ProjectView, ProjectResourceAdapter.ProjectResourceViewHolder>(ProjectView::class.java) {

    class ProjectResourceViewHolder(val binding: ItemFormFieldSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both values are computed once per holder and reused on every bind to cap the title
         * width.
         */
        val screenWidth: Int = CompatCallbacks.displayMetricsOf(itemView).widthPixels
        val horizontalMargin: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95f, itemView.context.resources.displayMetrics).toInt()
    }

    override fun createViewHolder(parent: ViewGroup): ProjectResourceViewHolder {
        val view = InflateHelpers.inflate(parent, R.layout.project_resource_item, parent, false)
        val layout = view as ConstraintLayout
        // Children are looked up in layout order. missingId always names the first one not found,
        // so the error points at that ID.
        var missingId = R.id.deleteIv
        val deleteIv = ViewLookup.findChildViewById(R.id.deleteIv, view) as ImageView?
        if (deleteIv != null) {
            missingId = R.id.imageResourceIv
            val imageResourceIv = ViewLookup.findChildViewById(R.id.imageResourceIv, view) as ShapeableImageView?
            if (imageResourceIv != null) {
                missingId = R.id.playIv
                // playIv must be present, but it is not kept in the binding.
                if ((ViewLookup.findChildViewById(R.id.playIv, view) as ImageView?) != null) {
                    missingId = R.id.videoTime
                    val videoTime = ViewLookup.findChildViewById(R.id.videoTime, view) as TextView?
                    if (videoTime != null) {
                        missingId = R.id.videoTimeContainer
                        val videoTimeContainer = ViewLookup.findChildViewById(R.id.videoTimeContainer, view) as ConstraintLayout?
                        if (videoTimeContainer != null) {
                            val binding = ItemFormFieldSelectBinding(layout, deleteIv, imageResourceIv, videoTime, videoTimeContainer)
                            return ProjectResourceViewHolder(binding)
                        }
                    }
                }
            }
        }
        ErrorHelpers.nullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        throw IllegalStateException()
    }

    override fun bindViewHolder(item: ProjectView, holder: ProjectResourceViewHolder, extra: List<Any>) {
        val binding = holder.binding
        val imageView = binding.selectText as ShapeableImageView
        val deleteIv = binding.rootView as ImageView
        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams

        val w = item.width
        val h = item.height
        // The "H," prefix makes ConstraintLayout derive the height from the width. If either
        // dimension is zero or negative, 16:9 is used, so a zero ratio never reaches the layout.
        layoutParams.dimensionRatio = if (w > 0 && h > 0) MiscHelpers.buildIndexedString(w, h, "H,", ":") else "H,16:9"
        imageView.layoutParams = layoutParams

        imageView.setOnClickListener { eventHandler.onResourceClick(item) }

        val imageLoader = ImageRequestBuilder(imageView)
        // An empty preview string passes null to loadImage instead of an empty URL.
        imageLoader.loadImage(item.preview.takeIf { it.isNotEmpty() }?.let { TextUtilsKt.normalizeImageUrl(it) })

        binding.titleText.visibility = View.VISIBLE
        val videoTime = binding.textField as TextView
        videoTime.text = item.name
        // For example, on a 1080 px wide screen at density 2.625, 95 dp is 249 px, so the text is
        // capped at 540 - 249 = 291 px.
        videoTime.maxWidth = holder.screenWidth / 2 - holder.horizontalMargin

        deleteIv.visibility = View.VISIBLE

        deleteIv.setOnClickListener { eventHandler.onDeleteClick(item) }
    }
}
