/*
 * Delegate adapter that shows SectionHeaderItem rows as a single MaterialTextView.
 * createViewHolder wraps the inflated view in a binding and passes that same view for both binding
 * arguments. bindViewHolder then writes item.titleRes into subtitleView.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.textview.MaterialTextView

class SectionHeaderAdapter(viewItem: Class<SectionHeaderItem>) : DelegateAdapter<SectionHeaderItem, RecyclerView.ViewHolder>(viewItem) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // A null result throws NullPointerException("rootView"), and a root that is not a
        // MaterialTextView fails the cast.
        val view: MaterialTextView = (ObjectFactory.inflateView(parent, R.layout.item_inbox_section_header, parent, false)
            ?: throw NullPointerException("rootView")) as MaterialTextView
        val binding = TwoTextViewBinding(view, view)
        return SectionHeaderViewHolder(binding)
    }

    override fun bindViewHolder(item: SectionHeaderItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val boundHolder = holder as SectionHeaderViewHolder
        boundHolder.binding.subtitleView.setText(item.titleRes)
    }

    inner class SectionHeaderViewHolder(val binding: TwoTextViewBinding) : RecyclerView.ViewHolder(binding.titleView)
}
