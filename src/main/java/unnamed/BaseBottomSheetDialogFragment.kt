/*
 * Serves as a base for bottom-sheet fragments. onCreateDialog builds the BottomSheetDialog, hands
 * styling to a show listener and routes back presses. onStart resets the dismissing flag and
 * applies sheetMode through applySheetMode. applySheetMode and attachSlideDismiss both reach the
 * design_bottom_sheet view and its BottomSheetBehavior, so they have no effect before the dialog
 * has that view. attachSlideDismiss slides the sheet away while fading the window dim, and the
 * flag stops it from running twice until the next onStart.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.activity.OnBackPressedCallback
import com.daltarel.freepik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /** View models come from the application's graph when it builds them, as BaseBottomSheetFragment's do. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? GeneratedComponentManager<*>)?.generatedComponent() as? ViewModelComponentOwner)
            ?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /**
     * Set by attachSlideDismiss so that a second call returns early; onStart sets it back to
     * false.
     */
    var dismissing = false

    /**
     * Read by the back callback: while it returns false, a back press starts attachSlideDismiss;
     * when it returns true, that call is skipped.
     */
    open fun canDismissOnBack(): Boolean = false

    /**
     * Applied on every onStart; a later change takes effect only through a call to applySheetMode.
     */
    open var sheetMode: ScreenMode = ScreenMode.AUTO

    val defaultHeight = ViewGroup.LayoutParams.MATCH_PARENT


    /**
     * Returns without change when the dialog is not a BottomSheetDialog or has no sheet view yet.
     * Modes that resize the sheet change its existing layoutParams in place, which is why
     * requestLayout runs at the end.
     */
    fun applySheetMode(mode: ScreenMode) {
        val dialog = dialog as? BottomSheetDialog ?: return
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)

        when (mode) {
            ScreenMode.COLLAPSED -> {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            ScreenMode.EXPANDED -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheet.layoutParams.height = defaultHeight
            }

            ScreenMode.HALF_EXPANDED -> {
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }

            // Fits the sheet to its contents and skips the collapsed state, so the sheet opens at
            // the height of its content.
            ScreenMode.WRAP_CONTENT -> {
                behavior.isFitToContents = true
                behavior.skipCollapsed = true
                sheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            ScreenMode.FULL_SCREEN -> {
                behavior.skipCollapsed = true
                sheet.layoutParams.height = defaultHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // CUSTOM: the fragment sizes the sheet itself.
            ScreenMode.CUSTOM -> Unit

            ScreenMode.AUTO -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.setPeekHeight(defaultHeight)
            }
        }
        sheet.requestLayout()
    }

    /**
     * The back callback is bound to this fragment's lifecycle, so it is removed when the fragment
     * is destroyed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheetDialog = BottomSheetDialog(requireContext(), theme)

        sheetDialog.setOnShowListener(BottomSheetStyleShowListener(this, sheetDialog))

        sheetDialog.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (canDismissOnBack().not()) {
                    attachSlideDismiss()
                }
            }
        })

        return sheetDialog
    }

    /**
     * Returns early if a dismissal is already running or the fragment is detached. Without a sheet
     * view it falls back to dismissAllowingStateLoss. Otherwise it swaps the window animation,
     * adds a callback that fades the dim and sets STATE_HIDDEN, so the behavior slides the sheet
     * away.
     */
    fun attachSlideDismiss() {
        if (dismissing) return
        if (isAdded.not()) return

        val sheet: View = dialog?.findViewById(R.id.design_bottom_sheet) ?: run {
            dismissAllowingStateLoss()
            return
        }
        dismissing = true

        // Captured before the slide starts, so the fade scales from the window's current dim; it
        // is 0 when there is no window.
        val oldDim = dialog?.window?.attributes?.dimAmount ?: 0f
        val behavior = BottomSheetBehavior.from(sheet)
        val window = dialog?.window
        window?.setWindowAnimations(android.R.style.Animation)



        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                // The dim follows t = (slideOffset + 0.9) / 0.9, clamped to 0..1. At offset 0 the
                // dim is unchanged, at -0.45 it is halved, and from -0.9 down it is 0.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset: 0 → fully open, -1 → fully closed.
                    val t = ((slideOffset + 0.9f) / 0.9f).coerceIn(0f, 1f)
                    window?.setDimAmount(oldDim * t)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Limpieza: quitar el callback
                        behavior.removeBottomSheetCallback(this)
                    }
                }
            }
        )
        behavior.state = BottomSheetBehavior.STATE_HIDDEN

    }

    /**
     * Runs after super.onStart so that the dialog and its sheet view exist when the mode is
     * applied; resetting dismissing lets a restarted sheet be dismissed again.
     */
    override fun onStart() {
        super.onStart()
        dismissing = false
        applySheetMode(this.sheetMode)
    }


    companion object {
        /**
         * Does nothing once the fragment is detached; otherwise the !! throws if the dialog has no
         * sheet view. Clipping to the background outline gives the sheet its background's shape,
         * and the shadow colors are set only on API 28 and up.
         */
        @JvmStatic
        fun styleBottomSheet(fragment: BaseBottomSheetDialogFragment, sheetDialog: BottomSheetDialog) {
            if (fragment.isAdded.not()) return

            val sheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!

            sheet.elevation = 70f
            sheet.clipToOutline = true
            sheet.outlineProvider = ViewOutlineProvider.BACKGROUND

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                sheet.setOutlineSpotShadowColor(fragment.requireContext().getColor(R.color.white))
                sheet.setOutlineAmbientShadowColor(fragment.requireContext().getColor(R.color.white))
            }
        }
    }

}
