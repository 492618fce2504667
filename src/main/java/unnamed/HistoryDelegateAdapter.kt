/*
 * Renders InspirationView items as inspiration rows. createViewHolder inflates a
 * TtiInspirationItemBinding and wraps it in a HistoryViewHolder. bindViewHolder then fills that
 * binding's text and icon and sends taps to callback. Payloads are ignored, so every bind redraws
 * the whole row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class HistoryDelegateAdapter(
    // The screen's inspiration handler (the prompt chips' click), given the tapped chip.
    val callback: (InspirationView) -> Unit
) : DelegateAdapter<InspirationView, HistoryDelegateAdapter.HistoryViewHolder>(
    InspirationView::class.java
) {

    override fun bindViewHolder(model: InspirationView, viewHolder: HistoryViewHolder, payloads: List<DelegateAdapterItem.Payload>): Unit = with(viewHolder.binding) {
        // Newlines become spaces and carriage returns are dropped, so "a\r\nb" first becomes "a\r
        // b" and then "a b".
        inspirationText.text = model.text
            .replace("\n", " ")
            .replace("\r", "")

        // The when has no else, so a new InspirationType value will not compile until it is given
        // an icon here.
        inspirationIcon.setImageResource(
            when (model.type) {
                InspirationType.RandomPrompt -> R.drawable.ic_dice
                InspirationType.ReusePrompt -> R.drawable.ic_history_16
                InspirationType.CreateFromTemplates -> R.drawable.ic_templates
                InspirationType.UploadImage -> R.drawable.ic_upload_image
            }
        )

        // The listener is set again on every bind, so a recycled row reports the model it now
        // shows.
        root.setOnClickListener {
            callback(model)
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
