package unnamed

import android.view.ViewTreeObserver

/**
 * Used by the options sheet when it shows its search bar: after the first layout of the full list
 * it fixes the list's height, so filtering does not shrink the sheet under the keyboard. Runs once.
 */
internal class AppBottomSheetSearchLayoutListener(
    private val fragment: OptionsBottomSheetFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val list = fragment.optionsList() ?: return
        list.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (list.height > 0) {
            list.layoutParams = list.layoutParams.apply { height = list.height }
        }
    }
}
