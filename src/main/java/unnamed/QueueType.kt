package unnamed

/**
 * Priority of the generation queue the user's wallet profile grants (read by QueueTypeRepository).
 */
enum class QueueType {
    QUEUE_TYPE_HIGH,
    QUEUE_TYPE_MID,
    QUEUE_TYPE_LOW,
    QUEUE_TYPE_NONE,
}
