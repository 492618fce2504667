package unnamed

import com.daltarel.freepik.features.originals.presentation.ui.OriginalsDetailViewModel

/**
 * Function reference that forwards each event to [OriginalsDetailViewModel.onEvent].
 */
class OriginalsControlsBridge(private val receiver: OriginalsDetailViewModel) :
    Function1<OriginalsDetailViewModel.Event, Unit> {
    /**
     * Passes each event through unchanged; nothing is filtered or transformed here.
     */
    override fun invoke(event: OriginalsDetailViewModel.Event) {
        receiver.onEvent(event)
    }
}
