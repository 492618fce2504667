// Written from its callers: the stock screens' showAttributionDialog (newInstance(type, id, screen),
// then show). Its layout and content are declared nowhere in the tree, so the dialog draws nothing.
package attribution

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class AttributionDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(type: Int, id: Int, screen: String): AttributionDialogFragment =
            AttributionDialogFragment().apply {
                arguments = bundleOf("freepik:type" to type, "freepik:id" to id, "freepik:screen" to screen)
            }
    }
}
