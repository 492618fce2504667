package unnamed

/**
 * Suspend block that lists the given creations again, tagged as "stale-recovery".
 */
internal fun VideoEditRepositoryImpl.refreshCreationsRequest(
    identifiers: List<String>,
) = suspend {
    // Requests exactly as many creations as identifiers given.
    api
        .listCreations(identifiers, identifiers.size, "stale-recovery")
        .toDomain()
        .items
}
