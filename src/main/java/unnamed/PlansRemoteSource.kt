package unnamed

/** A graph binding, built as PlansRemoteSourceImpl. */
interface PlansRemoteSource
