package unnamed

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the app's bottom sheets. Subclasses pick [screenMode] in onCreate; it is applied to the
 * sheet each time the dialog starts. Added to a container instead of shown as a dialog, the
 * fragment has no sheet and the mode is ignored.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    open var screenMode: ScreenMode = ScreenMode.AUTO

    /**
     * View models come from the application's graph when it builds them (as ThemedActivity's do);
     * this base is also BaseFragment's, so the app's screens get them the same way.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((requireActivity().application as? GeneratedComponentManager<*>)?.generatedComponent() as? ViewModelComponentOwner)
            ?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    override fun onStart() {
        super.onStart()
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        when (screenMode) {
            ScreenMode.AUTO, ScreenMode.EXPANDED -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
            ScreenMode.COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            ScreenMode.HALF_EXPANDED -> behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            ScreenMode.WRAP_CONTENT -> {
                behavior.isFitToContents = true
                behavior.skipCollapsed = true
                sheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            ScreenMode.FULL_SCREEN -> {
                behavior.skipCollapsed = true
                sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            ScreenMode.CUSTOM -> return
        }
        sheet.requestLayout()
    }

    /** Closes the sheet even after the state was saved. */
    fun dismissSheet() = dismissAllowingStateLoss()
}
