package unnamed

/** A graph binding, built as AvatarRemoteSourceImpl. */
interface AvatarRemoteSource
