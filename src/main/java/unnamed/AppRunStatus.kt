package unnamed

/** Where one app run (a family of creations) stands, as its polling last saw it. */
sealed interface AppRunStatus {
    data class Running(val primaryRun: Creation, val allRuns: List<Creation>) : AppRunStatus
    data class Completed(val runs: List<Creation>) : AppRunStatus
    data class Failed(val error: String) : AppRunStatus
}
