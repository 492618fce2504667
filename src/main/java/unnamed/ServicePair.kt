package unnamed

/**
 * Value holder for two dependencies.
 */
class ServicePair(
    val repository: SchemeSource,
    val timeSource: ChatRepository
)
