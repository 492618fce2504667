package unnamed

/** A graph binding, built as AvatarRepositoryImpl. */
interface AvatarRepository
