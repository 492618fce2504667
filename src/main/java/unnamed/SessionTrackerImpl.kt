package unnamed

class SessionTrackerImpl(val trackingDao: TrackingDao, val reader: ResourceReader) : SessionTracker
