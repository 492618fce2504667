/*
 * Builds and fills the cells of the creation picker grid. createViewHolder inflates
 * item_creation_picker_cell, finds each required child and wraps them in a
 * CreationPickerCellBinding. bindViewHolder loads the cell's thumbnail, shows either the selected
 * or the unselected marks, and routes card taps to the listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView

/**
 * Delegate adapter for the creation-picker grid cells.
 *
 * @property listener Notified when a cell is clicked.
 */
internal class CreationPickerAdapter(
  private val listener: CreationPicker.Listener,
) : DelegateAdapter(CreationCellItem::class.java) {

  /**
   * missingId is set before each lookup, so the exception names the first absent child.
   */
  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = ViewInflater.inflate(parent, R.layout.item_creation_picker_cell, parent, false)
    // Id of the first required child view that could not be found.
    var missingId = R.id.cellCard
    val cellCard = ViewFinder.findChild(R.id.cellCard, view) as MaterialCardView?
    if (cellCard != null) {
      missingId = R.id.scrimView
      val scrimView = ViewFinder.findChild(R.id.scrimView, view)
      if (scrimView != null) {
        missingId = R.id.selectionSelected
        val selectionSelected = ViewFinder.findChild(R.id.selectionSelected, view) as FrameLayout?
        if (selectionSelected != null) {
          missingId = R.id.selectionUnselected
          val selectionUnselected = ViewFinder.findChild(R.id.selectionUnselected, view)
          if (selectionUnselected != null) {
            missingId = R.id.thumbnailIv
            val thumbnailIv = ViewFinder.findChild(R.id.thumbnailIv, view) as ImageView?
            if (thumbnailIv != null) {
              val root = view as ConstraintLayout
              // The arguments are positional, so this order has to match
              // CreationPickerCellBinding's parameter order.
              val binding = CreationPickerCellBinding(
                cellCard,
                selectionUnselected,
                thumbnailIv,
                root,
                scrimView,
                selectionSelected,
              )
              return CreationPickerViewHolder(binding)
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun bindViewHolder(
    itemView: Any,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>,
  ) {
    // Both casts throw if another item type or holder type is passed. Payloads are never read, so
    // each bind redraws the whole cell.
    val item = itemView as CreationCellItem
    val vh = holder as CreationPickerViewHolder
    val binding = vh.binding

    ImageLoader.from(binding.thumbnailIv).load(item.imageUrl)

    // Selected cells hide the scrim and the empty mark and show the selected frame, and unselected
    // cells get the reverse, so a recycled cell never keeps stale marks.
    if (item.isSelected) {
      binding.scrimView.visibility = View.GONE
      binding.selectionUnselected.visibility = View.GONE
      binding.selectionSelected.visibility = View.VISIBLE
    } else {
      binding.scrimView.visibility = View.VISIBLE
      binding.selectionUnselected.visibility = View.VISIBLE
      binding.selectionSelected.visibility = View.GONE
    }

    // The listener is replaced on each bind, so the toggle reports the item now shown.
    binding.cellCard.setOnClickListener { listener.onCreationToggled(item) }
  }

  /**
   * View holder for a creation-picker cell.
   *
   * @property binding View binding bag for the item row.
   */
  inner class CreationPickerViewHolder(
    val binding: CreationPickerCellBinding,
  ) : RecyclerView.ViewHolder(binding.root)
}
