package unnamed

/**
 * Kinds of notification. Push messages name theirs in the "type" field as [key]; the inbox kinds
 * (comments, reactions, other) come from the inbox listing. Finished creations are shown first,
 * offers and challenges normally, reminders and updates quietly.
 */
enum class NotificationType(private val priority: NotificationPriority) {
    CREATION_READY(NotificationPriority.CRITICAL),
    GENERATED_IMAGE(NotificationPriority.CRITICAL),
    GENERATED_AUDIO(NotificationPriority.CRITICAL),
    PROMO_CODE(NotificationPriority.NORMAL),
    PAYWALL_PROMO(NotificationPriority.NORMAL),
    CHALLENGE_START(NotificationPriority.NORMAL),
    CHALLENGE_END(NotificationPriority.NORMAL),
    REMINDER_UNFINISHED_PROJECT(NotificationPriority.LOW),
    SOCIAL_UPDATE(NotificationPriority.LOW),
    GENERAL_UPDATE(NotificationPriority.LOW),
    ACCOUNT_UPDATE(NotificationPriority.LOW),
    COMMENT_NEW(NotificationPriority.NORMAL),
    COMMENT_REPLY(NotificationPriority.NORMAL),
    COMMENT_MENTION(NotificationPriority.NORMAL),
    REACTION(NotificationPriority.LOW),
    OTHER(NotificationPriority.LOW);

    /** The wire name, e.g. "creation_ready". */
    fun key(): String = name.lowercase()

    fun priority(): NotificationPriority = priority
}
