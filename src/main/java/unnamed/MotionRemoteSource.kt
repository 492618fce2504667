package unnamed

/** A graph binding, built as MotionRemoteSourceImpl. */
interface MotionRemoteSource
