/*
 * Binds the delegate adapter row for choosing between HIGH and ULTRA quality. createViewHolder
 * inflates the row, and each view holder wires the two chips to qualityListener once, at creation.
 * bindViewHolder checks the chip for the item's kind, then writes a line that combines that
 * level's credit cost with its remaining credits. Any other level throws in both the binding and
 * the cost lookup.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import unnamed.QualityItem.QualityLevel

class QualitySelectorDelegateAdapter(
    val qualityListener: (QualityLevel) -> Unit
) : DelegateAdapter<QualityItem, QualitySelectorDelegateAdapter.QualityViewHolder>(QualityItem::class.java) {

    override fun bindViewHolder(
        item: QualityItem,
        holder: QualityViewHolder,
        listItems: List<DelegateAdapterItem.Payload>
    ) {
        val quality = item
        val viewHolder = holder
        viewHolder.bindQuality(quality.kind)
        val context = viewHolder.binding.root.context
        // Cost and remaining credits come from the same level. For example, ULTRA with a cost of 8
        // and 20 remaining formats both strings from those values, joined as "cost. remaining".
        val creditsCost = when (quality.kind) {
            QualityLevel.HIGH -> quality.highQualityCost
            QualityLevel.ULTRA -> quality.ultraQualityCost
            else -> throw NoWhenBranchMatchedException()
        }
        val costString = context.getString(R.string.create_characer_cost_info, creditsCost)
        val remainingCredits = when (quality.kind) {
            QualityLevel.HIGH -> quality.highQualityRemaining
            QualityLevel.ULTRA -> quality.ultraQualityRemaining
            else -> throw NoWhenBranchMatchedException()
        }
        val remainingString = context.getString(R.string.create_remaining_info, remainingCredits)
        // The two formatted strings are joined with a period and a space into the single info
        // line.
        val combined = "$costString. $remainingString"
        viewHolder.binding.costCreditsInfoTV.text = combined
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemQualitySelectorBinding.inflate(inflater, parent, false)
        return QualityViewHolder(binding)
    }

    inner class QualityViewHolder(val binding: ItemQualitySelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are attached once, when the holder is created. A click only reports the level;
         * the chips' checked state changes only when bindQuality runs again.
         */
        init {
            binding.highQualityChip.setOnClickListener {
                qualityListener(QualityLevel.HIGH)
            }
            binding.ultraQualityChip.setOnClickListener {
                qualityListener(QualityLevel.ULTRA)
            }
        }

        /**
         * Both chips and labels are reset first because holders are reused, so a previously
         * selected level does not stay checked.
         */
        fun bindQuality(quality: QualityLevel) {
            binding.highQualityChip.isChecked = false
            binding.ultraQualityChip.isChecked = false
            binding.highQualityText.setTextColor(
                binding.root.context.getColor(R.color.mc_placeholder)
            )
            binding.ultraQualityText.setTextColor(
                binding.root.context.getColor(R.color.mc_placeholder)
            )
            when (quality) {
                QualityLevel.HIGH -> {
                    binding.highQualityChip.isChecked = true
                    binding.highQualityText.setTextColor(
                        binding.root.context.getColor(R.color.mc_text_foreground_1)
                    )
                }

                QualityLevel.ULTRA -> {
                    binding.ultraQualityChip.isChecked = true
                    binding.ultraQualityText.setTextColor(
                        binding.root.context.getColor(R.color.mc_text_foreground_1)
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
