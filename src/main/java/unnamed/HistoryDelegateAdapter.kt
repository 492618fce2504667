package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class HistoryDelegateAdapter(
    val callback: TtiUiEventHandler
) : DelegateAdapter<InspirationViewItem, HistoryDelegateAdapter.HistoryViewHolder>(
    vieTypeClazz = InspirationViewItem::class.java
) {

    override fun bindViewHolder(model: InspirationViewItem, viewHolder: HistoryViewHolder, payloads: MutableList<Any>) = with(viewHolder.binding) {
        // Line breaks become spaces and carriage returns are dropped, so "a\r\nb" shows as "a b".
        inspirationText.text = model.text
            .replace("\n", " ")
            .replace("\r", "")

        inspirationIcon.setImageResource(
            when (model.type) {
                InspirationContentType.DICE -> R.drawable.ic_dice
                // ENHANCE shares the history icon.
                InspirationContentType.ENHANCE -> R.drawable.ic_history_16
                InspirationContentType.HISTORY -> R.drawable.ic_history_16
                InspirationContentType.TEMPLATE -> R.drawable.ic_templates
                InspirationContentType.UPLOAD -> R.drawable.ic_upload_image
            }
        )

        // Tapping anywhere on the row hands this model to the callback.
        root.setOnClickListener {
            callback.onIncorporateIdea(model, suggest = true)
        }
    }

    override fun createViewHolder(parent: ViewGroup): HistoryViewHolder {
        val viewBinding = TtiInspirationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        return HistoryViewHolder(viewBinding)
    }

    inner class HistoryViewHolder(
        val binding: TtiInspirationItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
