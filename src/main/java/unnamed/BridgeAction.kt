/*
 * Maps each bridge action to the fixed message string that identifies it. Code matching incoming
 * messages must compare against these exact strings, colons and case included.
 */
package unnamed

enum class BridgeAction(val message: String) {
    DOWNLOAD_ACTION("pikaso:download"),
    CLOSE_MODAL_ACTION("pikaso:close-modal"),
    OPEN_DIALOG("openDialog"),
    CLOSE_DIALOG("closeDialog"),
    GO_PREMIUM("goPremium"),
    LIMIT_REACHED("limitReached"),
    SHARE_ACTION("share"),
    APP_READY("app:ready"),
    APP_READY_NEW("appReady"),
    REIMAGINE_USE("reimagineUsed"),
    TTI_USE("textToImageUsed"),
    SKETCH_USE("sketchImageUsed"),
    TTI_OPEN_DIALOG("detailPageOpened"),
    POSTHOG("posthog")
}
