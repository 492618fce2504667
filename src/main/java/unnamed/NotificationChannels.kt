package unnamed

/** A graph binding, built as NotificationChannelsImpl. */
interface NotificationChannels
