/*
 * Binds the image-picker cell of a form list; the delegate takes only items whose itemId is -1. On
 * each bind it sizes the image from the item's aspect ratio and picks the empty or filled state by
 * whether sourceUri is Uri.EMPTY. It marks selection with a check icon and a 2 dp card stroke. A
 * filled cell reports removal or selection through imageActions, while an empty cell asks
 * navigationHandler to open the upload sheet.
 */
package unnamed

import android.net.Uri
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class PickImageSelectorDelegate(
    val imageActions: UploadImageSelectorFormView.ImageActions,
    val resourceProvider: ResourceProvider,
    val navigationHandler: ViewHolderClickHandler,
) : DelegateAdapter<FormImageSelectorItem, PickImageSelectorDelegate.PickImageViewHolder>(FormImageSelectorItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): PickImageViewHolder? {
        val binding = FormPickImageSelectorItemBinding.inflate(parent.inflater, parent, false)

        return PickImageViewHolder(binding)
    }

    override fun bindViewHolder(
        model: FormImageSelectorItem,
        viewHolder: PickImageViewHolder,
        payloads: List<Any>,
    ) {
        val isSelected = model.isSelected
        val imageMetadata = model.imageMetadata
        val binding = viewHolder.binding

        binding.imageIv.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // The W prefix makes ConstraintLayout derive the width from the height. With no aspect
            // ratio, the cell falls back to a square, 1:1.
            layoutParams.dimensionRatio =
                if (imageMetadata.aspectRatio.isNullOrEmpty())
                    "W,1:1"
                else
                    "W," + imageMetadata.aspectRatio

            // Assigning layoutParams back makes the view apply the changed ratio on its next
            // layout pass.
            this.layoutParams = layoutParams
        }

        // Switch between the empty and the available image states
        binding.apply {
            availableImageGroup.isVisibleIf(imageMetadata.sourceUri != Uri.EMPTY)
            emptyGroup.isVisibleIf(imageMetadata.sourceUri == Uri.EMPTY)
        }

        if (imageMetadata.sourceUri != Uri.EMPTY) {
            binding.imageIv.createImageViewTarget().load(imageMetadata.sourceUri)
        }

        binding.apply {
            selectedCheckIv.isVisibleIf(isSelected)
            card.strokeWidth =
                if (isSelected) {
                    // Converts 2 dp to pixels with the holder's display metrics; for example, at
                    // density 2 the stroke is 4 px.
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, viewHolder.displayMetrics).toInt()
                } else {
                    0
                }
        }

        // Handle clicks
        if (imageMetadata.sourceUri != Uri.EMPTY) {
            binding.removeIv.setOnClickListener {
                imageActions.onImageRemoved()
            }
            binding.card.setOnClickListener {
                imageActions.onImageSelected(imageMetadata)
            }
        } else {
            // Holders are recycled, so listeners are set on every bind. Clearing the listener here
            // stops a previous filled item's remove action from firing on an empty cell.
            binding.removeIv.setOnClickListener(null)
            binding.card.setOnClickListener {
                navigationHandler.onClick(FormUploadBottomSheetDialogFragment)
            }
        }
    }

    override fun isFoViewType(model: Any): Boolean = (model as FormImageSelectorItem).itemId == -1

    inner class PickImageViewHolder(val binding: FormPickImageSelectorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.context.resources
        }

        /**
         * The metrics are read once, when the holder is created, and reused for every later bind.
         */
        val displayMetrics: DisplayMetrics = itemView.displayMetrics
    }
}
