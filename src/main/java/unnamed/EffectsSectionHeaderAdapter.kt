/*
 * Delegate adapter for effects section header items. It inflates a layout whose root is a TextView
 * and wraps it in a holder, then on bind writes the item's title into it.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class EffectsSectionHeaderAdapter(
  modelClass: Class<EffectsSectionHeaderItem>,
) : DelegateAdapter<EffectsSectionHeaderItem, EffectsSectionHeaderAdapter.ViewHolder>(modelClass) {

  override fun bindViewHolder(
    viewType: EffectsSectionHeaderItem,
    holder: ViewHolder,
    payloads: List<Any>,
  ) {
    // Payloads are ignored, so partial updates still rebind the full title.
    holder.binding.titleView.text = viewType.title
  }

  override fun createViewHolder(parent: ViewGroup): ViewHolder {
    val view = Outlines.inflate(parent, R.layout.effects_section_header_view, parent, false)
    // When inflation yields null, the method ends in a null-pointer failure that names rootView,
    // and no holder is returned.
    if (view != null) {
      // The root view is itself the title view, so it is passed as both the root and the title.
      val titleView = view as TextView
      return ViewHolder(TextViewHolder(titleView, titleView))
    }
    Failures.nullPointer("rootView")
  }

  inner class ViewHolder(@JvmField val binding: TextViewHolder) : RecyclerView.ViewHolder(binding.root)
}
