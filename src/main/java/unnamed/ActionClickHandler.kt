/*
 * Callback that reacts to a Boolean on a PaywallFragment according to its type byte: a nonzero
 * type opens the subscriptions screen on true, while type zero shows the progress indicator over
 * hidden content on true or closes on false.
 */
package unnamed

import android.view.View
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import kotlinx.coroutines.flow.update

class ActionClickHandler(
    private val owner: PaywallFragment,
    private val type: Byte,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        when {
            type != 0.toByte() -> with(owner) {
                if (value) {
                    requireContext().startActivity(
                        SubscriptionsActivity.callingIntent(
                            context = requireContext()
                        )
                    )

                    // The dialog flag is cleared only after launching, so for a nonzero type false
                    // does nothing.
                    viewModel.uiState.update { it.copy(dialog = false) }
                }
            }

            else -> with(owner) {
                if (value) with(binding!!) {
                    innerContent.container.visibility = View.INVISIBLE

                    progressbar.indicator.show()
                } else close()
            }
        }
    }
}
