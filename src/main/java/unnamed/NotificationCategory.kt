package unnamed

/** The inbox section a notification belongs to. */
enum class NotificationCategory { SYSTEM, WORKFLOW, COLLABORATION, CREATION, UNKNOWN }
