package unnamed

/** Key-value storage of the session (graph case 5). */
interface SessionPreferences {
    fun read(key: String): String?
    fun write(key: String, value: String?)
    fun clear()

    /** The launcher marks a finished login here (cleared with the session). */
    fun setLoginCompleted() = write("login_completed", "true")

    /** The launcher puts the user in the post-login paywall's control group here. */
    fun setControlPaywall() = write("control_paywall", "true")
}
