/*
 * Turns an AI tool id into the matching analytics event and passes it to the view model's
 * analytics tracker.
 */
package unnamed

import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragmentViewModel

internal suspend fun AiToolsFragmentViewModel.notifyAiToolClickedBody(
    aiToolId: Int
) {
    // Ids with no case of their own fall to OPEN_UNKNOWN_TOOL. These include 7, 14 through 18, 20,
    // and anything below 1 or above 23.
    val event = when (aiToolId) {
        1 -> AnalyticsEvent.OPEN_SKETCH
        2 -> AnalyticsEvent.OPEN_TTI
        3 -> AnalyticsEvent.OPEN_REIMAGINE
        4 -> AnalyticsEvent.OPEN_PHOTO_EDITOR
        5 -> AnalyticsEvent.OPEN_REMOVE_BG
        6 -> AnalyticsEvent.OPEN_DESIGNER
        8 -> AnalyticsEvent.OPEN_UPSCALE
        9 -> AnalyticsEvent.OPEN_RETOUCH
        10 -> AnalyticsEvent.OPEN_EXPAND
        11 -> AnalyticsEvent.OPEN_VIDEO_GENERATOR
        12 -> AnalyticsEvent.OPEN_VIDEO_EXTENDER
        13 -> AnalyticsEvent.OPEN_VIDEO_EDITOR
        19 -> AnalyticsEvent.OPEN_VIDEO_MODIFY
        21 -> AnalyticsEvent.OPEN_VOICE_GENERATOR
        22 -> AnalyticsEvent.OPEN_SFX_GENERATOR
        23 -> AnalyticsEvent.OPEN_CLONE_VOICE
        else -> AnalyticsEvent.OPEN_UNKNOWN_TOOL
    }
    analyticsTracker.trackEvent(event)
}
