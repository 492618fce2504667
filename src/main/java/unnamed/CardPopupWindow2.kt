package unnamed

import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.android.material.card.MaterialCardView

/**
 * [PopupWindow] around the popup card. While the popup is shown and no hide sequence
 * is running, [dismiss] starts the owner's hide sequence instead of closing at once;
 * [finishDismiss] then closes the window.
 *
 * @param popup The owning [ReferencesPopup].
 * @param root The [MaterialCardView] used as the popup's content.
 */
internal class CardPopupWindow2(
    private val popup: ReferencesPopup,
    root: MaterialCardView
) : PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /**
     * A dismiss while shown and not already hiding starts the animated hide. isShown is cleared,
     * so another dismiss during the animation closes at once.
     */
    override fun dismiss() {
        if (popup.isShown && !popup.isMeasured) {
            popup.isShown = false
            popup.isMeasured = true
            popup.hideAnimated(ConditionalAction(popup, this@CardPopupWindow2, 13))
        } else {
            popup.isShown = false
            super.dismiss()
            popup.onDismiss()
        }
    }

    /**
     * Skips the override so that finishing does not start the hide sequence again.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    companion object {
        @JvmStatic
        fun finishDismiss(popup: ReferencesPopup, window: CardPopupWindow2) {
            // Cleared so the next dismiss animates again.
            popup.isMeasured = false
            window.superDismiss()
            popup.onDismiss()
        }
    }
}
