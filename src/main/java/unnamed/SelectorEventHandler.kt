/*
 * Handles four kinds of CharacterSelectorBottomSheet events, chosen by branch. 0 relabels the
 * action button, 1 opens subscriptions, 2 forwards a clicked LoraView, and any other value
 * forwards a LoraTab as a filter change. Each branch casts value to its own type, so a mismatched
 * value throws.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.daltarel.freepik.features.lora.presentation.model.LoraView

class SelectorEventHandler(
    val fragment: CharacterSelectorBottomSheet,
    val branch: Byte,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch.toInt()) {
            0 -> {
                // (selectedCount, cap)
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair2<Int, Int>
                val (count, cap) = pair
                fragment.binding!!.actionButton.setText(
                    if (cap == Int.MAX_VALUE) {
                        fragment.getString(R.string.selector_apply_unlimited, count)
                    } else {
                        fragment.getString(R.string.selector_apply_count, count, cap)
                    },
                )
            }
            1 -> {
                val open = value as Boolean
                if (open) {
                    fragment.requireContext().startActivity(
                        SubscriptionsActivity.callingIntent(fragment.requireContext()),
                    )
                    fragment.viewModel.onAction(FilterViewModel2.FilterAction.OnGoPricingConsumed)
                }
            }
            2 -> {
                val lora = value as LoraView
                fragment.viewModel.onAction(FilterViewModel2.FilterAction.OnLoraClicked(lora))
            }
            else -> {
                val tab = value as LoraTab
                fragment.viewModel.onAction(FilterViewModel2.FilterAction.OnFilterChanged(tab))
            }
        }
    }
}
