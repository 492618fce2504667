/*
 * Binds a counter item to a number display with minus and plus buttons for a delegate RecyclerView
 * adapter. Each bind reads the item's resolved amount and enables or dims each button against the
 * item's bounds. A click reports the proposed new count through callback. The adapter keeps no
 * count of its own, so the display changes only when an item with the new amount is bound again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class CounterAdapter(
    /** Receives the new count. */
    private val callback: (Int) -> Unit
) : DelegateAdapter<ImageCounterItem, CounterAdapter.CounterViewHolder>(ImageCounterItem::class.java) {

    inner class CounterViewHolder(val binding: ImageGeneratorCounterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ImageGeneratorCounterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CounterViewHolder(binding)
    }

    override fun bindViewHolder(
        item: ImageCounterItem, viewHolder: CounterViewHolder, payloads: List<DelegateAdapterItem.Payload>
    ) {
        val vh = viewHolder
        val imX = item

        val desiredAmt = imX.resolveAmount()

        vh.binding.apply {
        
            numberDisplay.text = desiredAmt.toString()

            buttonMinus.apply {
                // The lower bound is never below 1: with minAmount 0 and an amount of 1, minus
                // stays disabled.
                val canDecrement = desiredAmt > kotlin.math.max(imX.minAmount, 1)

                isEnabled = canDecrement
                // A disabled button is dimmed to 30% opacity as well as made unclickable.
                alpha = if (canDecrement) 1f else 0.3f

                val onDecrement: View.OnClickListener? = if (canDecrement) {
                    View.OnClickListener { callback(desiredAmt - 1) }
                } else null
                // Passing null clears any listener left over from an earlier bind of this recycled
                // holder.
                setOnClickListener(onDecrement)
            }

            buttonPlus.apply {
                // With maxAmount 4, an amount of 4 disables plus, while an amount of 3 sends 4.
                val canIncrement = desiredAmt < imX.maxAmount

                isEnabled = canIncrement
                alpha = if (canIncrement) 1f else 0.3f

                val onIncrement: View.OnClickListener? = if (canIncrement) {
                    View.OnClickListener { callback(desiredAmt + 1) }
                } else null
                setOnClickListener(onIncrement)
            }
        }
    }
}
