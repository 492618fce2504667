/*
 * One TextWatcher serves six screens, selected by type together with a matching target. Only
 * afterTextChanged does any work; the other callbacks ignore every type. Each branch casts target
 * to the class it expects, so a mismatched pair throws ClassCastException on the first edit. A
 * null Editable is read as an empty string.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity
import com.daltarel.freepik.features.inbox.presentation.ui.InboxViewModel

/**
 * type 0 to 4 each select one target class; any other value is handled as the voices modal.
 */
class InputTextWatcher(val target: Any, val type: Byte) : TextWatcher {

    private fun noopHook1(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook2(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook3(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook4(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook5(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook6(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook7(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook8(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook9(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook10(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook11(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun noopHook12(start: Int, before: Int, count: Int, s: CharSequence?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            0.toByte() -> {}
            1.toByte() -> {}
            2.toByte() -> {}
            3.toByte() -> {}
            4.toByte() -> {}
            else -> {}
        }
    }
    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            0.toByte() -> {}
            1.toByte() -> {}
            2.toByte() -> {}
            3.toByte() -> {}
            4.toByte() -> {}
            else -> {}
        }
    }
    override fun afterTextChanged(editable: Editable?) {

        when (type) {
            0.toByte() -> {
                val frag1 = target as BrandKitIntakeSheetFragment
                frag1.viewModel.dispatch(BrandKitIntakeViewModel.Action.TextChanged(editable?.toString() ?: ""))
                return
            }
            1.toByte() -> {
                val h1 = target as SearchFieldHolder
                // The text is not read here. A PostedAction is posted to the holder's view, so
                // that work runs after this callback returns.
                h1.view.post(PostedAction(h1, 0.toByte()))
                return
            }
            2.toByte() -> {
                val act2 = target as InboxActivity
                act2.viewModel().onEvent(InboxViewModel.Event.Query(editable?.toString() ?: ""))
                return
            }
            3.toByte() -> {
                val h4 = target as ProfileFieldHolder
                // The text is stored first because the clear button check and render read it.
                h4.text = editable?.toString() ?: ""
                val clearBtn4 = h4.binding.selectedImage as ImageView
                // GONE takes the clear button out of the layout while the field is empty.
                clearBtn4.visibility = if (h4.text.length > 0) android.view.View.VISIBLE else android.view.View.GONE
                h4.render()
                return
            }
            4.toByte() -> {
                val f5 = target as SearchFragment
                f5.viewModel.onEvent(SearchViewModel.Event.Query(editable?.toString() ?: ""))
                return
            }
            else -> {
                val f = target as VoicesModalFragment
                val q = editable?.toString() ?: ""
                f.viewModel.onEvent(VoicesModalViewModel.Event.Query(q))
                val k = f.toolbarSearch.clearButton as ImageView
                // INVISIBLE keeps the clear button's space while hidden, unlike the GONE used for
                // the profile field.
                k.visibility = if (q.length > 0) android.view.View.VISIBLE else android.view.View.INVISIBLE
                return
            }
        }
    }

}
