package unnamed

/** A graph binding, built as MotionRepositoryImpl. */
interface MotionRepository
