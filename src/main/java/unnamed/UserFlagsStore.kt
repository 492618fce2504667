package unnamed

/** Built by the dependency graph (case 103) from what it passes in. */
class UserFlagsStore(
    val userFlags: UserFlags,
)
