package unnamed

/** The host screen's start-up checks (built by the graph for each host screen). */
interface MainState {
    /** Calls [onOnboardingRequired] when the user still has to go through the onboarding. */
    suspend fun checkOnboarding(onOnboardingRequired: () -> Unit)
}
