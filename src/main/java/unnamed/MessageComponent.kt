package unnamed

/** How a message is shown. */
enum class MessageComponent { SNACKBAR, POPUP_WINDOW, TOAST }
