/*
 * Delegate adapter that shows GeneratorModeItem entries in a RecyclerView: createViewHolder
 * inflates a TitleItemBinding and wraps it in a holder, and bindViewHolder writes the item's title
 * into it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class GeneratorModeDelegateAdapter(
  clazz: Class<out GeneratorModeItem>
) : DelegateAdapter<GeneratorModeItem, GeneratorModeDelegateAdapter.GeneratorModeViewHolder>(clazz) {
  override fun createViewHolder(parent: ViewGroup): GeneratorModeViewHolder {
    // With attachToParent false, the parent only supplies layout params and the RecyclerView
    // attaches the view itself.
    val binding = TitleItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )

    return GeneratorModeViewHolder(binding)
  }

  /**
   * Payloads are ignored, so every bind rewrites the whole title.
   */
  override fun bindViewHolder(item: GeneratorModeItem, viewHolder: GeneratorModeViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
    viewHolder.binding.tvTitle.text = item.title
  }

  inner class GeneratorModeViewHolder(val binding: TitleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
