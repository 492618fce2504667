package unnamed

/** A folder owner's share role is the project access role. */
typealias ShareRole = Role
