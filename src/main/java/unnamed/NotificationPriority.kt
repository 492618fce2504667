package unnamed

/** How urgently a push notification is shown. */
enum class NotificationPriority { CRITICAL, NORMAL, LOW }
