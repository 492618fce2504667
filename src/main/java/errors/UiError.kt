package errors

/** An error as a screen's state carries it, for the screen to show. */
sealed class UiError {
    /** An error with no more specific kind. */
    class Unknown : UiError()
}
