/*
 * Turns the style detail view model's navigation events into screen changes.
 * observeNavigationEvents collects events only while the fragment's view is at least STARTED. The
 * collector maps each event to an Intent. NavigateToTti starts text-to-image with the style
 * identifier. OpenCreationDetail launches community creation detail through the fragment's
 * launcher, but only when the current UI state holds a style.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import kotlinx.coroutines.flow.FlowCollector

internal class StyleDetailNavigationCollector(private val fragment: StyleDetailFragment) {
    suspend fun observeNavigationEvents() {
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so events
        // that arrive while stopped are not handled here.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@StyleDetailNavigationCollector.fragment.viewModel.navigationEvents.collect(NavigationEventCollector(this@StyleDetailNavigationCollector.fragment))
        }
    }

    private class NavigationEventCollector(val fragment: StyleDetailFragment) : FlowCollector<StyleDetailViewModel.NavigationEvent> {
        override suspend fun emit(value: StyleDetailViewModel.NavigationEvent) {
            val navigationEvent = value
            when (navigationEvent) {
                is StyleDetailViewModel.NavigationEvent.NavigateToTti -> {
                    // Fails when the navigator is not initialized yet
                    this@NavigationEventCollector.fragment.navigator
                    val requireContext = this@NavigationEventCollector.fragment.requireContext()
                    val styleId = navigationEvent.styleIdentifier
                    val intent = Intent(requireContext, TextToImageActivity::class.java).apply {
                        // The receiving activity must read this same extra key.
                        putExtra("freepik:style_identifier", styleId)
                    }
                    requireContext.startActivity(intent)
                }

                is StyleDetailViewModel.NavigationEvent.OpenCreationDetail -> {
                    val creation = navigationEvent.creation
                    // Reads the state's current value at emit time; the cast requires it to be a
                    // UiState.
                    val uiState = this@NavigationEventCollector.fragment.viewModel.uiStateFlow.value as StyleDetailViewModel.UiState
                    val style = uiState.style
                    // With no style loaded, the event is dropped without any navigation.
                    if (style != null) {
                        // Fails when the presenter is not initialized yet
                        this@NavigationEventCollector.fragment.presenter
                        val finishedItem = FeedItemMapper2.toFinishedItem(creation)
                        // Fails when the navigator is not initialized yet
                        this@NavigationEventCollector.fragment.navigator
                        val requireContext2 = this@NavigationEventCollector.fragment.requireContext()
                        val styleId = style.id
                        val intent2 = AppNavigator.buildCommunityCreationDetailIntent(requireContext2, CreationOrigin.STYLE_CREATIONS, finishedItem, styleId, null)
                        // Launching through the fragment's launcher sends any result back to the
                        // fragment.
                        this@NavigationEventCollector.fragment.launcher.launch(intent2)
                    }
                }
            }
        }
    }
}
