package unnamed

import androidx.activity.OnBackPressedCallback
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity

/**
 * Back on the trash screen: while items are selected it leaves selection mode; otherwise it closes
 * the screen.
 */
class TrashBackCallback(private val activity: TrashActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val fragment = activity.supportFragmentManager.findFragmentByTag("TrashFragment") as? TrashFragment
        if (fragment != null && fragment.viewModel.uiStateFlow.value.isMultipleSelectionActive) {
            fragment.viewModel.handleEvent(TrashFragmentViewModel.UiEvent.MultipleSelectionStateChanged(false))
        } else {
            activity.finish()
        }
    }
}
