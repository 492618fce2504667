package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.daltarel.freepik.R
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialogFragment

/**
 * The generated-video screen's toolbar menu (the creation detail menu): share asks the view model for
 * the share sheet, report opens the report reasons. Other items are left to other handlers.
 */
class VideoGeneratedMenuProvider(private val fragment: VideoGeneratedFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.creation_detail_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.report_item -> {
            ReportDialogFragment { reason -> fragment.showReportResult(reason) }
                .show(fragment.videoGeneratedState.fragmentManager, "ReportDialog")
            true
        }
        R.id.action_share_social -> {
            fragment.viewModel.onEvent(VideoGeneratedViewModel.VideoGeneratedEvent.ShareEventRequested)
            true
        }
        else -> false
    }
}
