package unnamed

/** Built by the dependency graph (case 134) from what it passes in. */
class ApiHealthChecker(
    val apiService: FreepikApi,
)
