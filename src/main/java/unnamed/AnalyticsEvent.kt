/*
 * Lists analytics events, each carrying two integer weights, weightFeedback and weightReview,
 * which default to zero when an entry passes none.
 */
package unnamed

enum class AnalyticsEvent(
    val weightFeedback: Int = 0,
    val weightReview: Int = 0
) {
    SAVE_COLLECTION,
    CLICK_MICRO_FUNNEL,
    LIKE,
    SEARCH,
    MENU_NAVIGATION,
    CLICK_HOME_CONTENT,
    DOWNLOAD,
    /**
     * Only this entry and DOWNLOAD_FROM_REMOVE_BG set weightReview; every other entry keeps it at
     * zero.
     */
    DOWNLOAD_FROM_TOOL(weightFeedback = 5, weightReview = 1),
    DOWNLOAD_FROM_REMOVE_BG(weightFeedback = 5, weightReview = 3),
    DOWNLOAD_FROM_IMAGE_GENERATION(weightFeedback = 5),
    DOWNLOAD_FROM_CTI(weightFeedback = 5),
    OPEN_VIDEO_GENERATOR(weightFeedback = 1),
    OPEN_VIDEO_EXTENDER(weightFeedback = 1),
    OPEN_VIDEO_EDITOR(weightFeedback = 1),
    OPEN_VIDEO_MODIFY(weightFeedback = 1),
    OPEN_VOICE_GENERATOR(weightFeedback = 1),
    OPEN_SFX_GENERATOR(weightFeedback = 1),
    OPEN_CLONE_VOICE(weightFeedback = 1),
    OPEN_TTI(weightFeedback = 1),
    OPEN_CTI(weightFeedback = 1),
    OPEN_REIMAGINE(weightFeedback = 1),
    OPEN_EXPAND(weightFeedback = 1),
    OPEN_REMOVE_BG(weightFeedback = 1),
    OPEN_UPSCALE(weightFeedback = 1),
    OPEN_RETOUCH(weightFeedback = 1),
    OPEN_SKETCH(weightFeedback = 1),
    OPEN_DESIGNER,
    OPEN_PHOTO_EDITOR,
    OPEN_UNKNOWN_TOOL,
    VIDEO_GENERATION(weightFeedback = 5),

    /**
     * The lone semicolon ends the entry list; the enum declares no further members.
     */
    ;
}
