/*
 * Shows the add-shot chip in a delegate-based RecyclerView list. createViewHolder inflates the
 * chip binding and wraps it in ShotChipViewHolder. bindViewHolder then sets the chip's look and
 * its click target from the item's enabled flag.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

// navigator opens the shot picker; eventSink shows the generate confirmation modal.
internal class ShotChipAdapter(
    private val navigator: () -> Unit,
    private val eventSink: () -> Unit
) : DelegateAdapter<AddShotChipItem, ShotChipAdapter.ShotChipViewHolder>(AddShotChipItem::class.java) {

    override fun bindViewHolder(
        model: AddShotChipItem,
        holder: ShotChipViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val addShotChipItem = model
        val shotChipViewHolder = holder

        // Add shot chip button handling
        shotChipViewHolder.binding.secondLayout.alpha =
            if (addShotChipItem.enabled) 1.0f else 0.4f

        // A disabled chip still takes clicks: they go to eventSink instead of navigator, so the
        // 0.4 alpha only signals the state and does not block input.
        shotChipViewHolder.binding.secondLayout.setOnClickListener(
            View.OnClickListener {
                if (addShotChipItem.enabled) {
                    navigator()
                } else {
                    eventSink()
                }
            }
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflate the chip layout through its generated binding
        val inflater = LayoutInflater.from(parent.context)

        // Passing false keeps the view unattached, because RecyclerView adds the item view to its
        // parent itself.
        val binding: ItemAddShotChipBinding = ItemAddShotChipBinding.inflate(
            inflater,
            parent,
            false
        )
        return ShotChipViewHolder(binding)
    }

    /**
     * The holder keeps the binding so bindViewHolder can reach secondLayout directly on every
     * rebind.
     */
    class ShotChipViewHolder(
        internal val binding: ItemAddShotChipBinding
    ) : RecyclerView.ViewHolder(binding.getRoot())
}
