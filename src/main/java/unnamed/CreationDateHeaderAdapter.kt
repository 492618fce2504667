/*
 * Delegate adapter for CreationDateHeader rows in a RecyclerView. It inflates the header layout,
 * builds a PreviewViews binding from the two required text views and wraps it in a ViewHolder. On
 * bind, it shows the title and a select-all toggle whose label follows the item's selection state,
 * and it forwards toggle clicks to the listener.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class CreationDateHeaderAdapter(
    val clickListener: CreationDateClickListener
) : DelegateAdapter<CreationDateHeader>(CreationDateHeader::class.java) {

  override fun createViewHolder(
      parent: ViewGroup
  ): RecyclerView.ViewHolder {
    val view = ViewInflater.inflate(parent, R.layout.item_creation_date_header, parent, false)
    // missingId follows the lookup in progress, so the exception names whichever view was absent
    // first: selectAllTv is checked before titleTv.
    var missingId = R.id.selectAllTv
    val selectAllTv = ViewFinder.findChildViewById(R.id.selectAllTv, view) as TextView?
    if (selectAllTv != null) {
      missingId = R.id.titleTv
      val titleTv = ViewFinder.findChildViewById(R.id.titleTv, view) as TextView?
      if (titleTv != null) {
        val bItemCreationDateHeaderBinding =
            PreviewViews(view as ConstraintLayout, selectAllTv, titleTv)
        return ViewHolder(bItemCreationDateHeaderBinding)
      }
    }
    // Reached only when either view is absent, for example when the layout lacks titleTv.
    throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun bindViewHolder(
      item: CreationDateHeader,
      holder: RecyclerView.ViewHolder,
      payloads: List<Any>
  ) {
    val viewHolder = holder as ViewHolder
    val itemBinding = viewHolder.binding
    (itemBinding.titleTv as TextView).setText(item.title)
    (itemBinding.selectAllTv as TextView).apply {
      // allSelected true shows the deselect label; false shows the select label.
      setText(if (item.allSelected) R.string.deselect_all else R.string.select_all)
      // The listener is set again on every bind, so a recycled holder reports its current item.
      setOnClickListener {
            clickListener.onSelectAll(item)
          }
    }
  }

  inner class ViewHolder(val binding: PreviewViews) :
      RecyclerView.ViewHolder(binding.root as ConstraintLayout)
}
